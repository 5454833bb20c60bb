// Stand-in for the VelvaTro campaign SDK's ListenerPointProperties: a points event a campaign page posts
// (campaign, user, position); each setter returns the same object.
package ai.velvatro.sdk.campaign.properties;

/**
 * Every string starts empty and position starts at 0; each setter stores its argument, null
 * included, with no check, and the getter returns it as stored.
 */
public class ListenerPointProperties {
    private String campaignTitle = "";
    private String campaignLang = "";
    private String campaignUrl = "";
    private String user = "";
    private int position = 0;

    public String getCampaignTitle() {
        return campaignTitle;
    }

    public ListenerPointProperties setCampaignTitle(String campaignTitle) {
        this.campaignTitle = campaignTitle;
        return this;
    }

    public String getCampaignLang() {
        return campaignLang;
    }

    public ListenerPointProperties setCampaignLang(String campaignLang) {
        this.campaignLang = campaignLang;
        return this;
    }

    public String getCampaignUrl() {
        return campaignUrl;
    }

    public ListenerPointProperties setCampaignUrl(String campaignUrl) {
        this.campaignUrl = campaignUrl;
        return this;
    }

    public String getUser() {
        return user;
    }

    public ListenerPointProperties setUser(String user) {
        this.user = user;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public ListenerPointProperties setPosition(int position) {
        this.position = position;
        return this;
    }
}
