/*
 * Dagger injector for OnBoardingActivity, with a Builder that extends the injector's Factory
 * interface type.
 */
package app.di;

import com.ss.baseApp.ui.activities.OnBoardingActivity;

public interface OnBoardingActivityComponent extends dagger.android.AndroidInjector<OnBoardingActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<OnBoardingActivity> {

    }
}
