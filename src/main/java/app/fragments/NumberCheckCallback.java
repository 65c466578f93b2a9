/*
 * Receives the answer to a number-registration check started by FollowingCheckHandler. A
 * registered number opens the track screen for that number, and an unregistered one opens the
 * invite screen. In both cases the progress bar shown when the check began is hidden again.
 */
package app.fragments;

import android.view.View;
import android.widget.ProgressBar;

import app.main.core.binding.TrackBinding;
import app.location.sharing.FirestoreRepository;
import com.ss.baseApp.dataBase.entities.Following;

public final class NumberCheckCallback implements FirestoreRepository.BooleanCallback {
    public final Following following;
    public final FollowingCheckHandler handler;

    public NumberCheckCallback(FollowingCheckHandler followingCheckHandler, Following following) {
        this.handler = followingCheckHandler;
        this.following = following;
    }

    @Override
    public void onResult(boolean registered) {
        if (registered) {
            TrackFragment.openTrackScreen(this.handler.presenter, String.valueOf(this.following.getNumber()));
        } else {
            TrackFragment.openInviteScreen(this.handler.presenter);
        }
        TrackBinding binding = this.handler.presenter.binding;
        // A null binding or progress bar just skips hiding the spinner; the screen switch has
        // already happened.
        if (binding != null) {
            ProgressBar progressBar = binding.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
