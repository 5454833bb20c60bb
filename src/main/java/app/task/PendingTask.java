/*
 * Runnable that passes its stored payload to its Action when run. Both requestId branches make the
 * same call, so the id does not affect the result. Because the payload is fixed at construction,
 * running the task again repeats the same call.
 */
package app.task;

import payload.Payload;

import v4.Action;

public final class PendingTask implements Runnable {
    public final int requestId;
    public final Action action;
    public final Payload payload;

    public PendingTask(Action action, Payload payload, int requestId) {
        this.requestId = requestId;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (requestId) {
            case 0:
                this.action.handle(this.payload);
                return;
            default:
                this.action.handle(this.payload);
                return;
        }
    }
}
