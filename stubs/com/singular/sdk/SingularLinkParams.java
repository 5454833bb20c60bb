// Stand-in for the Singular attribution SDK's SingularLinkParams: a resolved deep link, as given
// to SingularLinkHandler. The stand-in resolves no links, so none is made.
package com.singular.sdk;

public final class SingularLinkParams {
    private final String deeplink;

    public SingularLinkParams(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
