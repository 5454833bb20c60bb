/*
 * Lists the three ad formats: interstitial, rewarded and banner.
 */
package ads2;

public enum AdFormat2 {
    INTERSTITIAL,
    REWARDED,
    BANNER
}
