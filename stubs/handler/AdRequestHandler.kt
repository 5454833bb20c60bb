// Stand-in for the Lorlebex clean-cache SDK's request sink: what the app hands a
// LorlebexCloudClient (its context, the region it was built for and the app's scan callbacks),
// read back when the client's first message arrives.
package handler

import android.content.Context

class AdRequestHandler(
    @JvmField val context: Context?,
    @JvmField val config: Any?,
    @JvmField val callbacks: Any?
)
