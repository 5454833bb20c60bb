/*
 * Receives the result of an ads SDK query-info request for one placement id and passes it to an
 * AdRequestHandler. On success, the query string and the QueryInfo go to onSignal together with
 * the pid. On failure, the error text is stored on the handler's result and the handler's callback
 * is decremented. Every requestId branch runs the same code, so the id does not change the
 * outcome.
 */
package app.ads2;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import app.image.ImageTaskHandler;

import signal.AdResponse;

import request.AdRequestHandler;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    public final int requestId;
    public final AdRequestHandler adRequestHandler;
    public final String pid;

    public QueryInfoCallback(String pid, AdRequestHandler adRequestHandler, int requestId) {
        this.requestId = requestId;
        this.pid = pid;
        this.adRequestHandler = adRequestHandler;
    }

    /**
     * The handler's result must be an AdResponse and its callback an ImageTaskHandler, or the
     * casts throw ClassCastException. The error is stored before the decrement, so it is already
     * set when the count drops.
     */
    @Override
    public final void onFailure(String error) {
        switch (requestId) {
            case 0:
                ((AdResponse) this.adRequestHandler.result).errorMessage = error;
                ((ImageTaskHandler) this.adRequestHandler.callback).decrement();
                return;
            case 1:
                ((AdResponse) this.adRequestHandler.result).errorMessage = error;
                ((ImageTaskHandler) this.adRequestHandler.callback).decrement();
                return;
            default:
                ((AdResponse) this.adRequestHandler.result).errorMessage = error;
                ((ImageTaskHandler) this.adRequestHandler.callback).decrement();
                return;
        }
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        switch (requestId) {
            case 0:
                this.adRequestHandler.onSignal(this.pid, queryInfo.getQuery(), queryInfo);
                return;
            case 1:
                this.adRequestHandler.onSignal(this.pid, queryInfo.getQuery(), queryInfo);
                return;
            default:
                this.adRequestHandler.onSignal(this.pid, queryInfo.getQuery(), queryInfo);
                return;
        }
    }
}
