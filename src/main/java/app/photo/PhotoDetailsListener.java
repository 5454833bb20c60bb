/*
 * Feeds photo-compression progress into the PhotoDetailsAc view model. Each progress value becomes
 * the compress ratio, and the saved size is recomputed as the total size times that ratio.
 * Stopping clears compressEnabled. Completion first updates the reward state and then shows the
 * confirm dialog.
 */
package app.photo;

import pro.clean.greatful.cleaner.ui.img.PhotoDetailsAc;

import scan.PhotoListener;

public final class PhotoDetailsListener implements PhotoListener {
    public final PhotoDetailsAc activity;

    public PhotoDetailsListener(PhotoDetailsAc photoDetailsAc) {
        this.activity = photoDetailsAc;
    }

    @Override
    public final void onProgress(double progress) {
        activity.mViewModel.compressRatio.set(progress);
        Number l = activity.mViewModel.totalSize.get();
        // A missing total counts as zero, which makes the saved size zero.
        if (l == null) {
            l = 0L;
        }
        double longValue = l.longValue();
        Number d = activity.mViewModel.compressRatio.get();
        // Uses 0.5 if the ratio just set reads back as null. For example, a total of 1,000,000 and
        // a ratio of 0.3 give 300,000, and the long cast truncates any fraction.
        if (d == null) {
            d = 0.5;
        }
        activity.mViewModel.savedSize.set((long) (longValue * d.doubleValue()));
    }

    @Override
    public final void onStopped() {
        activity.mViewModel.compressEnabled.set(false);
    }

    @Override
    public final void onComplete() {
        activity.updateRewardState();
        PhotoDetailsAc.showConfirmDialog(activity);
    }
}
