/*
 * Routes a click on a following row to one of three callbacks held by the adapter, chosen by the
 * action code fixed at construction.
 */
package listeners;

import android.view.View;

import com.ss.baseApp.dataBase.entities.Following;

import app.ui.adapter.FollowingAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A FollowingAdapter row's click: 0 hands the following to onViewLocationClick, 1 to onTrackClick,
 * 2 to onDeleteClick.
 */
public final class FollowingActionListener implements View.OnClickListener {
    public final int action;
    public final FollowingAdapter adapter;
    public final Following following;

    public FollowingActionListener(int action, FollowingAdapter adapter, Following following) {
        this.action = action;
        this.adapter = adapter;
        this.following = following;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 pick view-location and track; every other value, not just 2, falls through to
        // delete.
        Function1<? super Following, Unit> callback = action == 0 ? adapter.onViewLocationClick
                : action == 1 ? adapter.onTrackClick : adapter.onDeleteClick;
        // A callback left null makes the click do nothing.
        if (callback != null) {
            callback.invoke(following);
        }
    }
}
