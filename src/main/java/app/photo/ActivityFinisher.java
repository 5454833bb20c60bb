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

    @Override
    public final void onAction() {
        // Id 0 re-runs initParams, so the ref must be a PhotoDetailsAc in that case. Any other id
        // finishes the activity.
        switch (requestId) {
            case 0:
                ((PhotoDetailsAc) activity).initParams();
                return;
            default:
                activity.finish();
                return;
        }
    }

    @Override
    public final void onBack() {
        // Back does nothing for id 0 and finishes otherwise. Errors are ignored.
        switch (requestId) {
            case 0:
                break;
            default:
                activity.finish();
                break;
        }
    }

    @Override
    public final void onError() {
    }
}
