/*
 * Dagger injector for MainActivity, with a Builder that extends the injector's Factory interface.
 */
package app.di;

import com.ss.baseApp.ui.activities.MainActivity;

public interface MainActivityComponent extends dagger.android.AndroidInjector<MainActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<MainActivity> {

    }
}
