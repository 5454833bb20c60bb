/*
 * Progress callback that forwards onDone to the held CompleteAc's onBackPressed, so finishing
 * behaves like a back press.
 */
package ui.complete;

import pro.clean.greatful.cleaner.ui.complete.CompleteAc;

import scan.ProgressModel;

public final class CompleteBackHandler implements ProgressModel {
    public final CompleteAc activity;

    public CompleteBackHandler(CompleteAc activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        activity.onBackPressed();
    }
}
