package app.di;

import app.fragments.TrackFragment;

/**
 * Targets TrackFragment; the nested Builder must name the same type.
 */
public interface ProfileDataComponent extends n.a.a<TrackFragment> {
    interface Builder extends n.a.a.a_2<TrackFragment> {

    }
}
