// Stand-in for the VelvaTro campaign SDK's RewardInfoProperties: the reward of a campaign, a title and
// key-value lines; each setter returns the same object.
package ai.velvatro.sdk.campaign.properties;

import ai.velvatro.sdk.deeplink.LinkDataProperties;
import java.util.ArrayList;

public class RewardInfoProperties {
    private String title = "";
    private ArrayList<LinkDataProperties> kvData = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public RewardInfoProperties setTitle(String title) {
        this.title = title;
        return this;
    }

    public ArrayList<LinkDataProperties> getKvData() {
        return kvData;
    }

    public RewardInfoProperties setKvData(ArrayList<LinkDataProperties> kvData) {
        this.kvData = kvData;
        return this;
    }
}
