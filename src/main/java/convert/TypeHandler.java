package convert;

/**
 * Handles values of the class it is registered for; TypeHandlerPair pairs it with that class.
 */
public interface TypeHandler {
}
