/*
 * Lists the contacts this user follows, one track_item_layout row per Following showing its number
 * and name. Each row has three actions: view location, track and delete. Each action is wired to a
 * FollowingActionListener carrying code 0, 1 or 2, together with the adapter and the contact. The
 * callbacks and the list are public fields set by the owner.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apptech.family.locator.R;
import com.ss.baseApp.dataBase.entities.Following;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listeners.FollowingActionListener;

public final class FollowingAdapter extends RecyclerView.Adapter<FollowingAdapter.FollowingViewHolder> {

    /**
     * These three callbacks stay null until the owner assigns them; this class never calls them
     * itself.
     */
    public Function1<? super Following, Unit> onViewLocationClick;
    public Function1<? super Following, Unit> onTrackClick;
    public Function1<? super Following, Unit> onDeleteClick;
    /**
     * Both getItemCount and binding read this list live, so editing or replacing it needs a notify
     * call before rows refresh.
     */
    public List<Following> followings = new ArrayList();

    /**
     * Finds the five row views once per holder, so binding does no view lookups.
     */
    public static final class FollowingViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public Button viewLocationButton;
        public Button trackButton;
        public TextView titleText;
        public ImageView deleteButton;

        public FollowingViewHolder(View itemView) {
            super(itemView);
            View numberView = itemView.findViewById(R.id.contact_num_share_list);
            // Throws at once if the row layout lacks this id.
            Intrinsics.checkNotNullExpressionValue(numberView, "itemView.findViewById(R.id.contact_num_share_list)");
            this.numberText = (TextView) numberView;
            View viewLocationView = itemView.findViewById(R.id.view_location_button);
            Intrinsics.checkNotNullExpressionValue(viewLocationView, "itemView.findViewById(R.id.view_location_button)");
            this.viewLocationButton = (Button) viewLocationView;
            View trackView = itemView.findViewById(R.id.track_button);
            Intrinsics.checkNotNullExpressionValue(trackView, "itemView.findViewById(R.id.track_button)");
            this.trackButton = (Button) trackView;
            View titleView = itemView.findViewById(R.id.title_share_list);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.title_share_list)");
            this.titleText = (TextView) titleView;
            View deleteView = itemView.findViewById(R.id.delete_view);
            Intrinsics.checkNotNullExpressionValue(deleteView, "itemView.findViewById(R.id.delete_view)");
            this.deleteButton = (ImageView) deleteView;
        }
    }

    @Override public int getItemCount() {
        return this.followings.size();
    }

    @Override
    public FollowingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // The row is not attached here; RecyclerView attaches it and uses the parent only for
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.track_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare\u2026em_layout, parent, false)");
        return new FollowingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( FollowingViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // The list is read at bind time, so position must still be valid for followings.
        Following following = this.followings.get(position);
        holder.numberText.setText(following.getNumber());
        holder.titleText.setText(following.getName());
        // Fresh listeners on every bind keep a recycled row from acting on a previous contact; the
        // code 0, 1 or 2 tells the listener which action the view stands for.
        holder.viewLocationButton.setOnClickListener(new FollowingActionListener(0, this, following));
        holder.trackButton.setOnClickListener(new FollowingActionListener(1, this, following));
        holder.deleteButton.setOnClickListener(new FollowingActionListener(2, this, following));
    }
}
