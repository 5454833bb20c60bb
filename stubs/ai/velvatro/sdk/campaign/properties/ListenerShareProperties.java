// Stand-in for the VelvaTro campaign SDK's ListenerShareProperties: what a campaign page asks to share
// (target app scheme, texts, campaign, link); each setter returns the same object.
package ai.velvatro.sdk.campaign.properties;

/**
 * All six strings start empty rather than null; each setter stores its argument, null included,
 * with no check, and the matching getter returns it as stored.
 */
public class ListenerShareProperties {
    private String targetScheme = "";
    private String sharingText = "";
    private String noInstallPrompt = "";
    private String campaignId = "";
    private String shareLink = "";
    private String shareText = "";

    public String getTargetScheme() {
        return targetScheme;
    }

    public ListenerShareProperties setTargetScheme(String targetScheme) {
        this.targetScheme = targetScheme;
        return this;
    }

    public String getSharingText() {
        return sharingText;
    }

    public ListenerShareProperties setSharingText(String sharingText) {
        this.sharingText = sharingText;
        return this;
    }

    public String getNoInstallPrompt() {
        return noInstallPrompt;
    }

    public ListenerShareProperties setNoInstallPrompt(String noInstallPrompt) {
        this.noInstallPrompt = noInstallPrompt;
        return this;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public ListenerShareProperties setCampaignId(String campaignId) {
        this.campaignId = campaignId;
        return this;
    }

    public String getShareLink() {
        return shareLink;
    }

    public ListenerShareProperties setShareLink(String shareLink) {
        this.shareLink = shareLink;
        return this;
    }

    public String getShareText() {
        return shareText;
    }

    public ListenerShareProperties setShareText(String shareText) {
        this.shareText = shareText;
        return this;
    }
}
