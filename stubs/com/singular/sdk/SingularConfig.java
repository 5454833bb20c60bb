// Stand-in for the Singular attribution SDK's SingularConfig: the keys and options Singular.init
// takes. The stand-in sends nothing, so it keeps none of them (the handlers are never called);
// each with* method returns the same config.
package com.singular.sdk;

import android.content.Intent;

public final class SingularConfig {
    public SingularConfig(String apiKey, String secret) {
    }

    public SingularConfig withDDLTimeoutInSec(long timeoutSec) {
        return this;
    }

    public SingularConfig withSingularDeviceAttribution(SingularDeviceAttributionHandler handler) {
        return this;
    }

    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler) {
        return this;
    }
}
