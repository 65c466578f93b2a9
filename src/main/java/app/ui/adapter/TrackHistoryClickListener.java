/*
 * Passes one history entry to the adapter's onItemClick callback when that row's proceed image is
 * tapped.
 */
package app.ui.adapter;

import android.view.View;

import app.database.entity.ContactDetails;
import kotlin.jvm.functions.Function1;

public final class TrackHistoryClickListener implements View.OnClickListener {
    public final TrackHistoryAdapter adapter;
    public final ContactDetails entry;

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one set after binding still applies; while it is
        // null the tap is ignored.
        Function1 callback = this.adapter.onItemClick;
        if (callback != null) {
            callback.invoke(this.entry);
        }
    }

    public TrackHistoryClickListener(TrackHistoryAdapter trackHistoryAdapter, ContactDetails contactDetails) {
        this.adapter = trackHistoryAdapter;
        this.entry = contactDetails;
    }
}
