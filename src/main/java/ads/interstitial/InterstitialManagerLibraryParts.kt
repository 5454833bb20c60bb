package ads.interstitial

import logging.LogRecordData
import logging.LogRecordSource
import logging.LoggerHolder

/**
 * Library members that R8 had merged into InterstitialManager; nothing in the app calls them. Kept apart
 * because they need classes that no package holds (obfuscated SDK internals, or parts of the
 * library that were never in the tree), so this file stays out of the build.
 */
abstract class InterstitialManagerLibraryParts {

        // The operation is left-aligned and padded to 22 characters so messages line up, and a
        // null operation prints as "null".
        fun logFine(logRecord: LogRecordData, recordSouce: LogRecordSource, operation: String?) {
            LoggerHolder.logger.fine(recordSouce.tag + " " + String.format("%-22s", *arrayOf<Any?>(operation)) + ": " + logRecord.message)
        }

}
