/*
 * Dagger injector for ShareFragment, with a Builder extending the injector Factory.
 */
package app.di;

import app.fragments.ShareFragment;

public interface LocationDataComponent extends dagger.android.AndroidInjector<ShareFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ShareFragment> {

    }
}
