/*
 * Reacts to each new history list posted to an observed LiveData. It switches between the recycler
 * view and the empty-state view depending on whether the list has items. It then hands the list to
 * the HistoryAdapter and redraws all rows.
 */
package app.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.adapter.HistoryAdapter;

public final class HistoryObserver implements Observer {
    public final HistoryFragment presenter;

    public HistoryObserver(HistoryFragment historyFragment) {
        this.presenter = historyFragment;
    }

    @Override
    public void onChanged(Object o) {
        // The value is cast without a check; a value that is not a List fails here, and a null one
        // fails at the check below.
        List list = (List) o;
        HistoryFragment historyFragment = this.presenter;
        Intrinsics.checkNotNullParameter(list, "it");
        if (historyFragment == null) {
            throw new NullPointerException();
        } else if (list.isEmpty()) {
            ViewGroup viewGroup = historyFragment.getBinding().historyRecyclerView;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.historyRecyclerView");
            viewGroup.setVisibility(View.GONE);
            LinearLayout linearLayout = historyFragment.getBinding().emptyView;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.emptyView");
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            ViewGroup viewGroup = historyFragment.getBinding().historyRecyclerView;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.historyRecyclerView");
            viewGroup.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = historyFragment.getBinding().emptyView;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.emptyView");
            linearLayout.setVisibility(View.GONE);
        }
        HistoryAdapter historyAdapter = this.presenter.historyAdapter;
        if (historyAdapter != null) {
            historyAdapter.items.clear();
            // The adapter keeps this list object itself, so later changes to it show up in the
            // adapter's items.
            historyAdapter.items = list;
            // notifyDataSetChanged redraws every row, because no per-item difference is computed.
            historyAdapter.notifyDataSetChanged();
        } else {
            // Throws if the fragment has not set up its adapter yet.
            Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
            throw null;
        }
    }
}
