// Stand-in for the Lorlebex clean-cache SDK's clean request: the session it runs in, the listener
// the scan reports to and the largest hash distance that still counts as similar.
package request

import presenter.PresenterBase
import session.CleanSession

class CleanRequest {
    @JvmField
    var session: CleanSession? = null

    @JvmField
    var listener: PresenterBase? = null

    @JvmField
    var hashThreshold = 0
}
