/*
 * Binds each PersonRecord in items to a row inflated from history_item_layout, filling the name,
 * address, battery and number text views. The view holder caches those views, so rebinding a
 * recycled row only sets text.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apptech.family.locator.R;

import app.database.entity.PersonRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows PersonRecord history rows. Whoever replaces items must also notify the adapter.
 * PersonRecord keeps the History columns as id = address, address = number, phone = batteryLevel.
 */
public final class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty. getItemCount and onBindViewHolder read it directly, so its size decides how
     * many rows exist.
     */
    public List<PersonRecord> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_layout, parent, false);

        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates only HistoryViewHolder.
        HistoryViewHolder h = (HistoryViewHolder) holder;

        PersonRecord item = this.items.get(position);

        h.nameView.setText(item.getName());

        h.addressView.setText(item.address);

        h.batteryView.setText(item.batteryLevel);

        h.numberView.setText(item.number);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView numberView;
        public TextView addressView;
        public TextView batteryView;

        /**
         * Looks up the four TextViews once per inflated row. The ids must exist in
         * history_item_layout, or the fields stay null and binding throws.
         */
        public HistoryViewHolder(View itemView) {

            super(itemView);

            this.nameView = itemView.findViewById(R.id.contact_name);

            this.numberView = itemView.findViewById(R.id.contact_number);

            this.addressView = itemView.findViewById(R.id.address);

            this.batteryView = itemView.findViewById(R.id.battery_detail);

        }
    }
}
