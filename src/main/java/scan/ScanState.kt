package scan

/**
 * The handler that include_virus_warn holds as its state; its remove button hands it back.
 */
interface ScanState
