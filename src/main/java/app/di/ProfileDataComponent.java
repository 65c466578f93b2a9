/*
 * Dagger injector for TrackFragment, with a Builder extending the injector Factory.
 */
package app.di;

import app.fragments.TrackFragment;

public interface ProfileDataComponent extends dagger.android.AndroidInjector<TrackFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<TrackFragment> {

    }
}
