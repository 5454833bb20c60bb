package convert;

/**
 * Makes the handling for one input class and one output class; TypeBinding links it to both.
 */
public interface TypeFactory {
}
