/*
 * Dagger injector for MapFragment, with a Builder extending the injector Factory.
 */
package app.di;

import app.fragments.MapFragment;

public interface UserProfileComponent extends dagger.android.AndroidInjector<MapFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<MapFragment> {

    }
}
