/*
 * Dagger injector for HistoryFragment, with a Builder extending the injector Factory.
 */
package app.di;

import app.fragments.HistoryFragment;

public interface ContactDataComponent extends dagger.android.AndroidInjector<HistoryFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<HistoryFragment> {

    }
}
