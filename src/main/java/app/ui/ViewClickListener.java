/*
 * Routes a click to one of two static BaseCommonViewActivity methods, chosen by an action index
 * fixed at construction. Action 0 calls f, and any other value calls e; each receives the stored
 * activity and the clicked view.
 */
package app.ui;

import android.view.View;

import com.anythink.debug.activity.base.BaseCommonViewActivity;

public final class ViewClickListener implements View.OnClickListener {

    public final int action;
    public final BaseCommonViewActivity activity;

    public ViewClickListener(BaseCommonViewActivity view, int index) {
        super();
        this.action = index;
        this.activity = view;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> BaseCommonViewActivity.f(activity, view);

            default -> BaseCommonViewActivity.e(activity, view);
        }
    }
}
