/*
 * Wraps one Event; the static initializer constructs a MultiCallback once, when the class loads.
 */
package messaging;

import util.MultiCallback;

public final class EventHolder {
    public static final int DEFAULT_FLAGS = 0;

    public final Event event;

    static {
        // The instance is not kept.
        new MultiCallback(13);
    }

    public EventHolder(Event event) {
        this.event = event;
    }
}
