/*
 * Shows the people who follow this user in a RecyclerView, one share_listitems row per Follower
 * with its number and name. Each row has a sharing button labelled and tinted by whether sharing
 * is allowed. Taps on that button and on the delete icon go to a FollowerActionListener with code
 * 0 or 1, together with the adapter and the follower. The callbacks and the list are public fields
 * set by the owner.
 */
package app.ui.adapter;

import android.app.Application;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apptech.family.locator.R;
import com.ss.baseApp.BaseApplication;
import com.ss.baseApp.dataBase.entities.Follower;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listeners.FollowerActionListener;

public final class FollowerAdapter extends RecyclerView.Adapter<FollowerAdapter.FollowerViewHolder> {

    /**
     * These callbacks start null until the owner assigns them; this class never calls them itself.
     */
    public Function1<? super Follower, Unit> onStartStopClick;
    public Function1<? super Follower, Unit> onDeleteClick;
    /**
     * The list is read live by getItemCount and onBindViewHolder, so the owner must notify the
     * adapter after changing it for rows to refresh.
     */
    public List<Follower> followers = new ArrayList<>();

    /**
     * Looks up the four row views once, when the holder is created, so binding needs no repeated
     * findViewById.
     */
    public static final class FollowerViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public Button startStopButton;
        public TextView nameText;
        public ImageView deleteButton;

        public FollowerViewHolder(View itemView) {
            super(itemView);
            View numberView = itemView.findViewById(R.id.contact_num_share_list);
            // Each lookup throws at once if the layout lacks the id, instead of failing later on a
            // null view.
            Intrinsics.checkNotNullExpressionValue(numberView, "itemView.findViewById(R.id.contact_num_share_list)");
            this.numberText = (TextView) numberView;
            View startStopView = itemView.findViewById(R.id.start_stop_share_btn);
            Intrinsics.checkNotNullExpressionValue(startStopView, "itemView.findViewById(R.id.start_stop_share_btn)");
            this.startStopButton = (Button) startStopView;
            View nameView = itemView.findViewById(R.id.name_tv);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.name_tv)");
            this.nameText = (TextView) nameView;
            View deleteView = itemView.findViewById(R.id.delete_view);
            Intrinsics.checkNotNullExpressionValue(deleteView, "itemView.findViewById(R.id.delete_view)");
            this.deleteButton = (ImageView) deleteView;
        }
    }

    @Override public int getItemCount() {
        return this.followers.size();
    }

    @Override
    public FollowerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_listitems, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare\u2026listitems, parent, false)");
        return new FollowerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( FollowerViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // position must be valid for followers as it is now, which has to match the count the view
        // last received.
        Follower follower = this.followers.get(position);
        holder.numberText.setText(follower.getNumber());
        holder.nameText.setText(follower.getName());
        // A new listener on every bind ties the button to this row's current follower, so a
        // recycled holder never acts on an earlier one.
        holder.startStopButton.setOnClickListener(new FollowerActionListener(0, this, follower));
        // When isAllowed is true the button reads "Stop Sharing" in red; otherwise it reads "Start
        // Sharing" in dark orange.
        if (follower.isAllowed()) {
            holder.startStopButton.setText("Stop Sharing");
            // Colors come from the application's resources through the static
            // BaseApplication.instance, which must already be set.
            Application application = BaseApplication.instance;
            Intrinsics.checkNotNullExpressionValue(application, "BaseApplication.instance");
            holder.startStopButton.setBackgroundTintList(ColorStateList.valueOf(application.getResources().getColor(R.color.red)));
        } else {
            holder.startStopButton.setText("Start Sharing");
            Application application = BaseApplication.instance;
            Intrinsics.checkNotNullExpressionValue(application, "BaseApplication.instance");
            holder.startStopButton.setBackgroundTintList(ColorStateList.valueOf(application.getResources().getColor(R.color.orange_color_dark)));
        }
        holder.deleteButton.setOnClickListener(new FollowerActionListener(1, this, follower));
    }
}
