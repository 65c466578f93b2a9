/*
 * Dagger injector for InviteActivity, with a Builder that extends the injector's Factory
 * interface.
 */
package app.di;

import com.ss.baseApp.ui.activities.InviteActivity;

public interface InviteActivityComponent extends dagger.android.AndroidInjector<InviteActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<InviteActivity> {

    }
}
