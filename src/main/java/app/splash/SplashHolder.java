/*
 * Keeps one SplashActivity reference, set once by the constructor.
 */
package app.splash;

import pro.clean.greatful.cleaner.ui.splash.SplashActivity;

public final class SplashHolder {

    public final SplashActivity activity;

    public SplashHolder(SplashActivity activity) {
        this.activity = activity;
    }
}
