/*
 * Dagger injector for ViewLocationActivity, with a Builder that extends the injector's Factory
 * interface type.
 */
package app.di;

import com.ss.baseApp.ui.activities.ViewLocationActivity;

public interface ViewLocationActivityComponent extends dagger.android.AndroidInjector<ViewLocationActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ViewLocationActivity> {

    }
}
