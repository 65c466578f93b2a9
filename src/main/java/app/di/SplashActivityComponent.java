/*
 * Dagger injector for SplashActivity, with a Builder that extends the injector's Factory
 * interface.
 */
package app.di;

import com.ss.baseApp.ui.activities.SplashActivity;

public interface SplashActivityComponent extends dagger.android.AndroidInjector<SplashActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<SplashActivity> {

    }
}
