// Stand-in for the Singular attribution SDK's SingularAdData: one ad revenue report (network,
// currency, revenue, placement, ad type) for Singular.adRevenue. The stand-in sends nothing, so it
// keeps none of them; each with* method returns the same object.
package com.singular.sdk;

public final class SingularAdData {
    public SingularAdData(String adPlatform, String currency, double revenue) {
    }

    public SingularAdData withAdPlacementName(String adPlacementName) {
        return this;
    }

    public SingularAdData withAdType(String adType) {
        return this;
    }
}
