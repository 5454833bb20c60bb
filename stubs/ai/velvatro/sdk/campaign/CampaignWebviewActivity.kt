// Stand-in for the VelvaTro campaign SDK's CampaignWebviewActivity: the screen that shows a
// campaign page. The stand-in facade opens no campaign page, so if started it closes at once.
package ai.velvatro.sdk.campaign

import android.app.Activity
import android.os.Bundle

class CampaignWebviewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
