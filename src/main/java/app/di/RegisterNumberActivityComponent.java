/*
 * Dagger injector for RegisterNumberActivity, with a Builder that extends the injector's Factory
 * interface type.
 */
package app.di;

import com.ss.baseApp.ui.activities.RegisterNumberActivity;

public interface RegisterNumberActivityComponent extends dagger.android.AndroidInjector<RegisterNumberActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<RegisterNumberActivity> {

    }
}
