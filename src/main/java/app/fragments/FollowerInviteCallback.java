/*
 * Acts on whether a tapped follower's number is registered. A registered number shows that
 * follower's dialog in the share fragment; an unregistered one opens InviteActivity.
 */
package app.fragments;

import android.content.Intent;

import com.ss.baseApp.dataBase.entities.Follower;
import com.ss.baseApp.ui.activities.InviteActivity;

import app.location.sharing.FirestoreRepository;

public final class FollowerInviteCallback implements FirestoreRepository.BooleanCallback {

    public final FollowerSelectedHandler parent;
    public final Follower follower;

    public FollowerInviteCallback(FollowerSelectedHandler parent, Follower follower) {
        this.parent = parent;
        this.follower = follower;
    }

    @Override
    public void onResult(boolean exists) {

        // parent serves only to reach its fragment; the follower is the one captured when the
        // check began.
        if (exists) {
            parent.fragment.showFollowerDialog(follower);
        }
        else {
            parent.fragment.startActivity(new Intent(parent.fragment.getActivity(), InviteActivity.class));
        }
    }

}
