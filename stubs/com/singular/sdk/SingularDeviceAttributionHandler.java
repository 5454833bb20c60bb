// Stand-in for the Singular attribution SDK's device attribution handler: given the attribution
// Singular found for this install (network, campaign...). The stand-in finds none and never calls
// it.
package com.singular.sdk;

import java.util.Map;

public interface SingularDeviceAttributionHandler {
    void onSingularDeviceAttribution(Map<String, Object> attributes);
}
