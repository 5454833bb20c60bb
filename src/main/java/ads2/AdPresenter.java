/*
 * Single-method contract for showing something on a given Android Activity.
 */
package ads2;

import android.app.Activity;

public interface AdPresenter {
    void show(Activity activity);
}
