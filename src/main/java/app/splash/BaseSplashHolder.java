/*
 * Holds one BaseSplashActivity reference, fixed at construction and read through the public field.
 */
package app.splash;

import pro.clean.greatful.cleaner.ui.splash.BaseSplashActivity;

public final class BaseSplashHolder {

    public final BaseSplashActivity activity;
    public BaseSplashHolder(BaseSplashActivity activity) {
        this.activity = activity;
    }
}
