/*
 * Lists contacts in a RecyclerView and narrows them by a case-insensitive name search. allContacts
 * holds the full list and filteredContacts holds the shown rows. The Filter from getFilter builds
 * a new list from allContacts on a background thread, and publishResults copies that list into
 * filteredContacts and redraws. Row taps report the contact's number and name to the listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apptech.family.locator.R;

import app.view.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public static interface OnContactClickListener{
        void onContactClick(String number, String name);
    }

    /**
     * Must be set before any filtering. performFiltering reads it along with every entry's name,
     * and no name may be null.
     */
    public List<ContactInfo> allContacts;
    /**
     * Starts empty, so no rows show until a filter pass fills it. The item count and binding read
     * only this list.
     */
    public List<ContactInfo> filteredContacts = new ArrayList<>();
    public OnContactClickListener listener;
    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            List<ContactInfo> filteredList = new ArrayList<>();

            // An empty or null query copies every contact. Otherwise the query is lower-cased,
            // trimmed and matched as a substring, so " AN " matches both "Dana" and "Ann".
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allContacts);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (ContactInfo each : allContacts) {
                    if (each.name.toLowerCase().contains(filterPattern)) {
                        filteredList.add(each);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // The same list object is refilled rather than replaced, so anything holding
                // filteredContacts keeps seeing the current rows.
                if (filteredContacts != null) {
                    filteredContacts.clear();
                    filteredContacts.addAll((List) results.values);
                }
            } catch (Exception e) {
            }

            notifyDataSetChanged();
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lisitems_contacts, parent, false);

        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ContactViewHolder contactHolder = (ContactViewHolder) holder;

        ContactInfo currentItem = filteredContacts.get(position);

        contactHolder.contactName.setText(currentItem.name);

        contactHolder.contactNumber.setText(currentItem.phoneNumber);

        // listener is called without a null check, so it must be assigned before any row is
        // tapped.
        contactHolder.itemView.setOnClickListener(view -> {
            listener.onContactClick(currentItem.phoneNumber,currentItem.name);
        });

    }

    @Override
    public int getItemCount() {
        return filteredContacts.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        public ImageView contactImage;
        public TextView contactName;
        public TextView contactNumber;

        public ContactViewHolder(View itemView) {
            super(itemView);

            contactImage = itemView.findViewById(R.id.contact_image);
            contactName = itemView.findViewById(R.id.contact_name);
            contactNumber = itemView.findViewById(R.id.contact_number);

        }
    }
}
