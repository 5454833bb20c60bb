/*
 * Wraps one initialization request builder in a final field that the constructor sets once.
 */
package app.gateway;

public final class InitializationRequestBuilderHolder {
    public final InitializationRequestBuilder builder;

    public InitializationRequestBuilderHolder(InitializationRequestBuilder builder) {
        this.builder = builder;
    }
}
