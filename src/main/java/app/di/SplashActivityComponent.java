package app.di;

import com.ss.baseApp.ui.activities.SplashActivity;

/**
 * Builder is typed to SplashActivity; keep both type arguments the same.
 */
public interface SplashActivityComponent extends n.a.a<SplashActivity> {
    interface Builder extends n.a.a.a_2<SplashActivity> {

    }
}
