package shell

/**
 * Result of a shell run: the exit code and what the commands printed to stdout (output) and
 * stderr (error); both are null when the shell could not be started.
 */
class CleanRequest(
    val exitCode: Int,
    val output: String?,
    val error: String?
)
