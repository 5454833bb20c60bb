/*
 * Holds one OperativeEventRequestBuilder in a final public field, set once by the constructor.
 */
package app.gateway;

public final class ComponentHolder {
   public final OperativeEventRequestBuilder builder;

   public ComponentHolder(OperativeEventRequestBuilder builder) {
      this.builder = builder;
   }
}
