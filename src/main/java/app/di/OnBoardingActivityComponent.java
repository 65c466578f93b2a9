package app.di;

import com.ss.baseApp.ui.activities.OnBoardingActivity;

/**
 * Builder is typed to OnBoardingActivity; keep both type arguments the same.
 */
public interface OnBoardingActivityComponent extends n.a.a<OnBoardingActivity> {
    interface Builder extends n.a.a.a_2<OnBoardingActivity> {

    }
}
