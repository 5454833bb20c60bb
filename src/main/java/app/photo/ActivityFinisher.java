package app.photo;

import pro.clean.greatful.cleaner.ui.img.PhotoDetailsAc;

import ui.ActivityRef;

import callback.ActivityCallback;

public final class ActivityFinisher implements ActivityCallback {
    public final int requestId;
    public final ActivityRef activity;

    public ActivityFinisher(ActivityRef activity, int requestId) {
        this.requestId = requestId;
        this.activity = activity;
    }

    /**
     * The ad is done. Id 0 re-runs initParams, so the ref must be a PhotoDetailsAc in that case.
     * Any other id finishes the activity.
     */
    @Override
    public final void onAdClosed() {
        switch (requestId) {
            case 0:
                ((PhotoDetailsAc) activity).initParams();
                return;
            default:
                activity.finish();
                return;
        }
    }

    /**
     * No ad came (none loaded, or it failed to show): the flow goes on as after a closed one.
     */
    @Override
    public final void onAdFailed() {
        onAdClosed();
    }

    @Override
    public final void onAdShown() {
    }
}
