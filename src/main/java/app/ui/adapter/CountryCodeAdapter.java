/*
 * Spinner adapter over integer country calling codes. Each code is shown with a leading plus, both
 * in the closed spinner and in its drop-down list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.apptech.family.locator.R;

public class CountryCodeAdapter extends ArrayAdapter<Integer> {


    public CountryCodeAdapter(Context context, Integer[] items) {
        // Resource id 0 is passed because buildItemView inflates its own layout instead of using
        // ArrayAdapter's default view.
        super(context, 0, items);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return buildItemView(position, convertView, parent);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return buildItemView(position, convertView, parent);

    }

    public final View buildItemView(int position, View convertView, ViewGroup parent) {

        // A recycled view is reused as it is; only a null convertView inflates a new row. For
        // example, code 44 is shown as "+44".
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.number_code_spinner_item, parent, false);
        }

        int item = getItem(position);

        TextView countryCode = convertView.findViewById(R.id.country_code_tv);
        countryCode.setText("+" + item);

        return convertView;
    }


}
