/*
 * Wraps one InitializationCompletedEventRequestBuilder in a final public field fixed at
 * construction.
 */
package app.gateway;

public final class InitializationCompletedHolder {
   public final InitializationCompletedEventRequestBuilder builder;

   public InitializationCompletedHolder(InitializationCompletedEventRequestBuilder builder) {
      this.builder = builder;
   }
}
