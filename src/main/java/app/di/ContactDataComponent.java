package app.di;

import app.fragments.HistoryFragment;

/**
 * Targets HistoryFragment; the nested Builder must name the same type.
 */
public interface ContactDataComponent extends n.a.a<HistoryFragment> {
    interface Builder extends n.a.a.a_2<HistoryFragment> {

    }
}
