// Stand-in for the VelvaTro campaign SDK's LinkDataProperties: one key-value line of link or reward
// data; each setter returns the same object.
package ai.velvatro.sdk.deeplink;

public class LinkDataProperties {
    private String key = "";
    private String value = "";

    public String getKey() {
        return key;
    }

    public LinkDataProperties setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public LinkDataProperties setValue(String value) {
        this.value = value;
        return this;
    }
}
