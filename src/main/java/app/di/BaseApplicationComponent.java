/*
 * Dagger injector interface for BaseApplication, declaring no members of its own.
 */
package app.di;

import com.ss.baseApp.BaseApplication;

public interface BaseApplicationComponent extends dagger.android.AndroidInjector<BaseApplication> {}
