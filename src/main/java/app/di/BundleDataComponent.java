/*
 * Dagger injector for CompassFragment, with a Builder extending the injector Factory.
 */
package app.di;

import app.fragments.CompassFragment;

public interface BundleDataComponent extends dagger.android.AndroidInjector<CompassFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<CompassFragment> {

    }
}
