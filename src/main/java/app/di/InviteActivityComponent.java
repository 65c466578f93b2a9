package app.di;

import com.ss.baseApp.ui.activities.InviteActivity;

/**
 * Builder is typed to InviteActivity; keep both type arguments the same.
 */
public interface InviteActivityComponent extends n.a.a<InviteActivity> {
    interface Builder extends n.a.a.a_2<InviteActivity> {

    }
}
