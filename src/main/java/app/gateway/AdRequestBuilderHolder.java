/*
 * Wraps one ad request builder in a final field set once at construction.
 */
package app.gateway;

public final class AdRequestBuilderHolder {
    public final AdRequestBuilder builder;

    public AdRequestBuilderHolder(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
