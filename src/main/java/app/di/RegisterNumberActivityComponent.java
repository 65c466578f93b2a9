package app.di;

import com.ss.baseApp.ui.activities.RegisterNumberActivity;

/**
 * Builder is typed to RegisterNumberActivity; keep both type arguments the same.
 */
public interface RegisterNumberActivityComponent extends n.a.a<RegisterNumberActivity> {
    interface Builder extends n.a.a.a_2<RegisterNumberActivity> {

    }
}
