// Stand-in for the VelvaTro campaign SDK's ListenerRedirectProperties: a redirect a campaign page asks for
// (campaign, user, type, app URL, reward); each setter returns the same object.
package ai.velvatro.sdk.campaign.properties;

/**
 * Strings start empty, type starts at 1 and rewardInfo at null, so getRewardInfo gives null until
 * setRewardInfo is called; setters store any argument, null included, without a check.
 */
public class ListenerRedirectProperties {
    private String campaignId = "";
    private String campaignTitle = "";
    private String campaignLang = "";
    private String campaignUrl = "";
    private String user = "";
    private int type = 1;
    private String appUrl = "";
    private RewardInfoProperties rewardInfo = null;

    public String getCampaignId() {
        return campaignId;
    }

    public ListenerRedirectProperties setCampaignId(String campaignId) {
        this.campaignId = campaignId;
        return this;
    }

    public String getCampaignTitle() {
        return campaignTitle;
    }

    public ListenerRedirectProperties setCampaignTitle(String campaignTitle) {
        this.campaignTitle = campaignTitle;
        return this;
    }

    public String getCampaignLang() {
        return campaignLang;
    }

    public ListenerRedirectProperties setCampaignLang(String campaignLang) {
        this.campaignLang = campaignLang;
        return this;
    }

    public String getCampaignUrl() {
        return campaignUrl;
    }

    public ListenerRedirectProperties setCampaignUrl(String campaignUrl) {
        this.campaignUrl = campaignUrl;
        return this;
    }

    public String getUser() {
        return user;
    }

    public ListenerRedirectProperties setUser(String user) {
        this.user = user;
        return this;
    }

    public int getType() {
        return type;
    }

    public ListenerRedirectProperties setType(int type) {
        this.type = type;
        return this;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public ListenerRedirectProperties setAppUrl(String appUrl) {
        this.appUrl = appUrl;
        return this;
    }

    public RewardInfoProperties getRewardInfo() {
        return rewardInfo;
    }

    public ListenerRedirectProperties setRewardInfo(RewardInfoProperties rewardInfo) {
        this.rewardInfo = rewardInfo;
        return this;
    }
}
