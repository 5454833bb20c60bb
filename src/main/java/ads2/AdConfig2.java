/*
 * Immutable holder of one ad unit's settings: id, title, subtitle, placement and a boxed priority
 * that may be null. Each field is set once in the constructor.
 */
package ads2;

public final class AdConfig2 {
    public final String adUnitId;
    public final String title;
    public final String subtitle;
    public final String placement;
    public final Integer priority;

    public AdConfig2(String adUnitId, String title, String subtitle, String placement, Integer priority) {
        this.adUnitId = adUnitId;
        this.title = title;
        this.subtitle = subtitle;
        this.placement = placement;
        this.priority = priority;
    }

    public String getPlacement() {
        return placement;
    }
}
