package app.di;

import app.fragments.ShareFragment;

/**
 * Targets ShareFragment; the nested Builder must name the same type.
 */
public interface LocationDataComponent extends n.a.a<ShareFragment> {
    interface Builder extends n.a.a.a_2<ShareFragment> {

    }
}
