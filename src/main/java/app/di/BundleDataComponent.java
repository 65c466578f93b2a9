package app.di;

import app.fragments.CompassFragment;

/**
 * Targets CompassFragment; the nested Builder must name the same type.
 */
public interface BundleDataComponent extends n.a.a<CompassFragment> {
    interface Builder extends n.a.a.a_2<CompassFragment> {

    }
}
