/*
 * Takes the loaded list of followed numbers for the track screen. It switches between
 * trackRecyclerView and the empty view, then puts the list into the adapter and redraws.
 */
package app.fragments;

import android.view.View;

import java.util.List;

import app.ui.adapter.FollowingAdapter;
import app.location.sharing.FirestoreRepository;

public final class FollowingsListObserver implements FirestoreRepository.ListCallback {

    public final TrackFragment fragment;

    @Override
    public void onListLoaded(List list) {

        // The list must not be null. An empty list hides trackRecyclerView and shows emptyView.
        if (list.isEmpty()) {
            // Both the binding and each view are null-checked, so a missing binding or view is
            // skipped instead of throwing.
            if (fragment.binding != null && fragment.binding.trackRecyclerView != null) {
                fragment.binding.trackRecyclerView.setVisibility(View.GONE);
            }
            if (fragment.binding != null && fragment.binding.emptyView != null) {
                fragment.binding.emptyView.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (fragment.binding != null && fragment.binding.trackRecyclerView != null) {
                fragment.binding.trackRecyclerView.setVisibility(View.VISIBLE);
            }
            if (fragment.binding != null && fragment.binding.emptyView != null) {
                fragment.binding.emptyView.setVisibility(View.GONE);
            }
        }

        FollowingAdapter adapter = fragment.adapter;
        // Clearing comes first, then the field is pointed at the passed list itself, so later
        // changes to that list show up in the adapter once it is redrawn.
        adapter.followings.clear();
        adapter.followings = list;
        adapter.notifyDataSetChanged();

    }

    public FollowingsListObserver(TrackFragment fragment) {
        this.fragment = fragment;
    }

}
