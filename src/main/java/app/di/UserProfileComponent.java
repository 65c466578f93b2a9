package app.di;

import app.fragments.MapFragment;

/**
 * Targets MapFragment; the nested Builder must name the same type.
 */
public interface UserProfileComponent extends n.a.a<MapFragment> {
    interface Builder extends n.a.a.a_2<MapFragment> {

    }
}
