// Stand-in for the AnyThink (TopOn) SDK's ATAdInfo: what the SDK tells about a shown ad. The
// stand-in network never fills, so no instance reaches the app; the fields are what it reads.
package com.anythink.core.api;

public class ATAdInfo {
    private final double publisherRevenue;
    private final int dismissType;

    public ATAdInfo(double publisherRevenue, int dismissType) {
        this.publisherRevenue = publisherRevenue;
        this.dismissType = dismissType;
    }

    public double getPublisherRevenue() {
        return publisherRevenue;
    }

    public int getDismissType() {
        return dismissType;
    }
}
