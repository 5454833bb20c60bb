// Stand-in for the VelvaTro campaign SDK's ListenerEventProperties: an event a campaign page posts
// to the app (arguments, scheme, campaign URL, extra parameter); each setter returns the same
// object.
package ai.velvatro.sdk.campaign.properties;

public class ListenerEventProperties {
    private String arguments = "";
    private String scheme = "";
    private String campaignUrl = "";
    private String additionalParam = "";

    public String getArguments() {
        return arguments;
    }

    public ListenerEventProperties setArguments(String arguments) {
        this.arguments = arguments;
        return this;
    }

    public String getScheme() {
        return scheme;
    }

    public ListenerEventProperties setScheme(String scheme) {
        this.scheme = scheme;
        return this;
    }

    public String getCampaignUrl() {
        return campaignUrl;
    }

    public ListenerEventProperties setCampaignUrl(String campaignUrl) {
        this.campaignUrl = campaignUrl;
        return this;
    }

    public String getAdditionalParam() {
        return additionalParam;
    }

    public ListenerEventProperties setAdditionalParam(String additionalParam) {
        this.additionalParam = additionalParam;
        return this;
    }
}
