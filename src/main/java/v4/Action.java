package v4;

import payload.Payload;

/**
 * Work that PendingTask runs with its payload.
 */
public interface Action {
    void handle(Payload payload);
}
