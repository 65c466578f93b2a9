/*
 * Shows location history entries in a RecyclerView, one track_number_item_layout row per
 * ContactDetails with its date and time, address and battery level. Only the proceed image
 * responds to taps. It gets a TrackHistoryClickListener, which passes the row's entry to the
 * onItemClick callback when one is set.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apptech.family.locator.R;

import java.util.ArrayList;
import java.util.List;

import app.database.entity.ContactDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrackHistoryAdapter extends RecyclerView.Adapter<TrackHistoryAdapter.TrackHistoryViewHolder> {

    /**
     * While this is null, taps on the proceed image do nothing.
     */
    public Function1<? super ContactDetails, Unit> onItemClick;
    /**
     * Read live by getItemCount and onBindViewHolder; the owner must notify the adapter after
     * changing it.
     */
    public List<ContactDetails> entries = new ArrayList();

    /**
     * Finds the four row views once per holder, so binding only sets text and a listener.
     */
    public static final class TrackHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTimeText;
        public TextView addressText;
        public TextView batteryText;
        public ImageView proceedImage;

        public TrackHistoryViewHolder(View itemView) {
            super(itemView);
            View dateTimeView = itemView.findViewById(R.id.date_time_tv);
            // A missing id in the row layout fails here, when the holder is created.
            Intrinsics.checkNotNullExpressionValue(dateTimeView, "itemView.findViewById(R.id.date_time_tv)");
            this.dateTimeText = (TextView) dateTimeView;
            View addressView = itemView.findViewById(R.id.address);
            Intrinsics.checkNotNullExpressionValue(addressView, "itemView.findViewById(R.id.address)");
            this.addressText = (TextView) addressView;
            View batteryView = itemView.findViewById(R.id.battery_detail);
            Intrinsics.checkNotNullExpressionValue(batteryView, "itemView.findViewById(R.id.battery_detail)");
            this.batteryText = (TextView) batteryView;
            View proceedView = itemView.findViewById(R.id.proceed_img_view);
            Intrinsics.checkNotNullExpressionValue(proceedView, "itemView.findViewById(R.id.proceed_img_view)");
            this.proceedImage = (ImageView) proceedView;
        }
    }

    @Override public int getItemCount() {
        return this.entries.size();
    }

    @Override
    public TrackHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // attachToRoot is false so RecyclerView can attach the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.track_number_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare\u2026em_layout, parent, false)");
        return new TrackHistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( TrackHistoryViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // position must index into entries as of the count the view last received.
        ContactDetails contactDetails = this.entries.get(position);
        holder.addressText.setText(contactDetails.address);
        holder.batteryText.setText(contactDetails.batteryLevel);
        holder.dateTimeText.setText(contactDetails.timeDate);
        // A new listener on every bind points the tap at this row's entry rather than an earlier
        // entry shown by a recycled holder.
        holder.proceedImage.setOnClickListener(new TrackHistoryClickListener(this, contactDetails));
    }
}
