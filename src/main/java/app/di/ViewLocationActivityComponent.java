package app.di;

import com.ss.baseApp.ui.activities.ViewLocationActivity;

/**
 * Builder is typed to ViewLocationActivity; keep both type arguments the same.
 */
public interface ViewLocationActivityComponent extends n.a.a<ViewLocationActivity> {
    interface Builder extends n.a.a.a_2<ViewLocationActivity> {

    }
}
