/*
 * Routes a click on a follower row to one of two callbacks held by the adapter, chosen by the
 * action code fixed at construction.
 */
package listeners;

import android.view.View;

import com.ss.baseApp.dataBase.entities.Follower;

import app.ui.adapter.FollowerAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A FollowerAdapter row's click: 0 hands the follower to onStartStopClick, 1 to onDeleteClick.
 */
public final class FollowerActionListener implements View.OnClickListener {
    public final int action;
    public final FollowerAdapter adapter;
    public final Follower follower;

    public FollowerActionListener(int action, FollowerAdapter adapter, Follower follower) {
        this.action = action;
        this.adapter = adapter;
        this.follower = follower;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects start/stop; any other value, not just 1, selects delete.
        Function1<? super Follower, Unit> callback = action == 0 ? adapter.onStartStopClick : adapter.onDeleteClick;
        // If the adapter has no callback set, the click is ignored.
        if (callback != null) {
            callback.invoke(follower);
        }
    }
}
