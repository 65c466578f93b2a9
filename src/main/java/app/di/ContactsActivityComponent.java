/*
 * Dagger injector for ContactsActivity, with a Builder that extends the injector's Factory
 * interface.
 */
package app.di;

import com.ss.baseApp.ui.activities.ContactsActivity;

public interface ContactsActivityComponent extends dagger.android.AndroidInjector<ContactsActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ContactsActivity> {

    }
}
