package app.di;

import com.ss.baseApp.ui.activities.MainActivity;

/**
 * Builder is typed to MainActivity; keep both type arguments the same.
 */
public interface MainActivityComponent extends n.a.a<MainActivity> {
    interface Builder extends n.a.a.a_2<MainActivity> {

    }
}
