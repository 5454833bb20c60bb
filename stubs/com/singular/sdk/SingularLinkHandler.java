// Stand-in for the Singular attribution SDK's link handler: given the (deferred) deep link the app
// was opened with. The stand-in resolves no links and never calls it.
package com.singular.sdk;

public interface SingularLinkHandler {
    void onResolved(SingularLinkParams params);
}
