/*
 * Holds shared lambdas: notScannedFilter and notSelectedFilter both keep entries that are not
 * apps, selectedFilter keeps apps, and two callbacks do nothing.
 */
package virus.scan

import kotlinx.coroutines.CoroutineScope
import pro.clean.greatful.cleaner.data.bean.virus.VirusInfo

object VirusFilter {



    val notScannedFilter: (VirusInfo) -> Boolean = { !it.isApp }


    val notSelectedFilter: (VirusInfo) -> Boolean = { !it.isApp }

    val selectedFilter: (VirusInfo) -> Boolean = { it.isApp }

    val scopeNoOpCallback: (CoroutineScope) -> Unit = { }

    val stringNoOpCallback: (String) -> Unit = { str: String ->
        // no-op
    }
}
