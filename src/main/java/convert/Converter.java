package convert;

/**
 * Converts a value of the class it is registered for; ClassBinding pairs it with that class.
 */
public interface Converter {
}
