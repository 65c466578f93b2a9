/*
 * Shows a fixed list of six nearby-place categories, each with a label and an icon, and reports
 * the tapped category's label to a listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apptech.family.locator.R;

import com.locator.app.database.entity.PlaceCategory;

import java.util.ArrayList;
import java.util.List;

public class NearbyPlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the label of the tapped category, for example "Hospital".
     */
    public interface OnPlaceClickListener{
        void onPlaceSelected(String item);
    }

    /**
     * Uses double-brace initialization: an anonymous ArrayList subclass whose initializer adds the
     * six entries. The order here is the display order.
     */
    public List<PlaceCategory> items = new ArrayList<PlaceCategory>() {{
        add(new PlaceCategory("Atm", R.drawable.ic_local_atm_black_24dp));
        add(new PlaceCategory("Gas", R.drawable.ic_local_gas_station_black_24dp));
        add(new PlaceCategory("Hospital", R.drawable.ic_local_hospital_black_24dp));
        add(new PlaceCategory("Restaurant", R.drawable.ic_restaurant_menu_black_24dp));
        add(new PlaceCategory("School", R.drawable.ic_school_black_24dp));
        add(new PlaceCategory("Store", R.drawable.ic_local_grocery_store_black_24dp));
    }};
    /**
     * The click lambda calls this without a null check, so it must be set before any row is
     * tapped.
     */
    public OnPlaceClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearbyViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_item_layout,
                        parent,
                        false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NearbyViewHolder h = (NearbyViewHolder) holder;
        PlaceCategory item = items.get(position);
        h.title.setText(item.label);
        // Context.getDrawable(int) needs API 21 or later. The icon comes from the category's
        // iconRes.
        h.icon.setImageDrawable(h.icon.getContext().getDrawable(item.iconRes));

        // The lambda captures this position's item, so a rebound holder gets a new listener
        // carrying the new label.
        h.itemView.setOnClickListener(view -> {
            listener.onPlaceSelected(item.label);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class NearbyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;

        public NearbyViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
        }
    }
}
