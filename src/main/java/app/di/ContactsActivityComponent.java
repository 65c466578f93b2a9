package app.di;

import com.ss.baseApp.ui.activities.ContactsActivity;

/**
 * Builder is typed to ContactsActivity; keep both type arguments the same.
 */
public interface ContactsActivityComponent extends n.a.a<ContactsActivity> {
    interface Builder extends n.a.a.a_2<ContactsActivity> {

    }
}
