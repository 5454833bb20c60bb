package app.net;

/**
 * Holds the class that subclasses work on.
 */
public class BaseAccessor {
    public final Class cls;

    public BaseAccessor(Class cls) {
        this.cls = cls;
    }
}
