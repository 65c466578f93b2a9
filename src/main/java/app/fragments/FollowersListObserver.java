/*
 * Takes the loaded follower list for the share screen. It switches between the recycler and the
 * empty view, then swaps the list into the adapter and redraws.
 */
package app.fragments;

import android.view.View;

import java.util.List;

import app.ui.adapter.FollowerAdapter;
import app.location.sharing.FirestoreRepository;

public final class FollowersListObserver implements FirestoreRepository.ListCallback {

    public final ShareFragment fragment;

    @Override
    public void onListLoaded(List list) {

        // The list must not be null. An empty list hides the recycler and shows emptyView.
        if (list.isEmpty()) {
            // Each view access checks both the binding and the view, so a missing binding or view
            // is skipped rather than failing.
            if (fragment.binding != null && fragment.binding.shareRv != null) {
                fragment.binding.shareRv.setVisibility(View.GONE);
            }
            if (fragment.binding != null && fragment.binding.emptyView != null) {
                fragment.binding.emptyView.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (fragment.binding != null && fragment.binding.shareRv != null) {
                fragment.binding.shareRv.setVisibility(View.VISIBLE);
            }
            if (fragment.binding != null && fragment.binding.emptyView != null) {
                fragment.binding.emptyView.setVisibility(View.GONE);
            }
        }

        FollowerAdapter adapter = fragment.adapter;
        // The old list is cleared before the field is pointed at the new one; the adapter then
        // holds the same list object that was passed in, and notifyDataSetChanged rebinds every
        // row.
        adapter.followers.clear();
        adapter.followers = list;
        adapter.notifyDataSetChanged();
    }

    public FollowersListObserver(ShareFragment fragment) {
        this.fragment = fragment;
    }

}
