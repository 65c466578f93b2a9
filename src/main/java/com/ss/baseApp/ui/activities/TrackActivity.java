/*
 * Shows the saved locations of one number and adds new ones. onCreate binds the views, starts
 * observing that number's Track rows and calls trackLocation once; the save button calls it again
 * later. trackLocation reads the number's document once, geocodes its point through
 * ViewLocationActivity.getAddress and inserts a row stamped by ViewLocationActivity.now(). The
 * observer then redraws the list. A failed or empty read opens showRequestDialog instead. number,
 * geocoder and binding are all set in onCreate before either method can run.
 */
package com.ss.baseApp.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.RoomSQLiteQuery;

import com.apptech.family.locator.R;
import com.google.android.gms.tasks.TaskExecutors;
import com.ss.baseApp.dataBase.entities.UserLocation;

import java.util.List;
import java.util.Locale;

import app.ads.manager.AdManager;
import app.ads.manager.SettingsStore;
import app.database.dao.TrackDaoImpl;
import app.database.dao.TrackLiveData;
import app.database.dao.TrackRowInserter;
import app.database.entity.ContactDetails;
import app.location.sharing.FirestoreRepository;
import app.main.core.binding.ContactsBinding;
import app.registration.DismissDialogClickListener;
import app.registration.TrackRequestClickListener;
import app.ui.adapter.TrackHistoryAdapter;
import dagger.android.support.DaggerAppCompatActivity;
import kotlin.Unit;

/**
 * Lists the Track rows saved for the number under "track_extra_key" and saves that number's current
 * location from LOCATIONS/{number} as a new row; with no location there, it offers a track request.
 */
public class TrackActivity extends DaggerAppCompatActivity {
    public TrackRowInserter trackRowInserter;
    public SettingsStore preferences;
    public FirestoreRepository firestoreRepo;
    public AdManager ads;
    public ContactsBinding binding;
    /**
     * Created with the activity, so it is already on the RecyclerView before any rows arrive; the
     * observer replaces its entries wholesale.
     */
    public TrackHistoryAdapter adapter = new TrackHistoryAdapter();
    public String number;
    public Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_track, null);
        setContentView(root);
        // Views are looked up by id and passed in ContactsBinding's constructor order; an id
        // missing from activity_track leaves that field null.
        binding = new ContactsBinding((ConstraintLayout) root, root.findViewById(R.id.adFrame), root.findViewById(R.id.back_arrow_image),
                root.findViewById(R.id.custom_toolbar), root.findViewById(R.id.empty_view), root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.save_location_button), root.findViewById(R.id.title_bar_title), root.findViewById(R.id.track_recycler_view));
        // The same value titles the screen, filters the query and names the LOCATIONS document.
        number = getIntent().getStringExtra("track_extra_key");
        geocoder = new Geocoder(this, Locale.getDefault());
        binding.titleBarTitle.setText(number);
        binding.backArrowImage.setOnClickListener(v -> finish());
        binding.saveLocationButton.setOnClickListener(v -> trackLocation());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // A row's proceed arrow shows its saved address on a map.
        adapter.onItemClick = entry -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(entry.address))));
            return Unit.INSTANCE;
        };
        // The injected inserter is cast to the DAO implementation to reach its database and query
        // executor; any other TrackRowInserter would fail here with a ClassCastException.
        TrackDaoImpl dao = (TrackDaoImpl) trackRowInserter;
        // One bind argument, filled next with the number, so only that number's rows come back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Track where number = ?", 1);
        query.bindString(1, number);
        // Observed with the activity as lifecycle owner, so rows are delivered only while it is
        // started and the observer is dropped when it is destroyed.
        new TrackLiveData(dao, dao.database.getQueryExecutor(), query).getLiveData().observe(this, rows -> {
            adapter.entries = (List<ContactDetails>) rows;
            adapter.notifyDataSetChanged();
            // An empty result, such as before the first save, shows the empty view instead of a
            // blank list.
            binding.emptyView.setVisibility(adapter.entries.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // The first lookup runs as soon as the screen opens, without waiting for a tap.
        trackLocation();
        ads.loadNativeAd(this, binding.adFrame, AdManager.AdLayoutType.MINI_TYPE);
    }

    public void trackLocation() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // A one-time read, not a listener; its callback runs on the main thread, so it can change
        // views and open a dialog directly.
        firestoreRepo.fireStore.collection("LOCATIONS").document(number).get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> {
            binding.progressBar.setVisibility(View.GONE);
            // toObject yields null for a document that does not exist, so a failed read, an absent
            // document and a document without a point all lead to the request dialog.
            UserLocation location = task.isSuccessful() ? task.getResult().toObject(UserLocation.class) : null;
            if (location == null || location.getGeoPoint() == null) {
                showRequestDialog();
                return;
            }
            // The row gets the geocoded address, or the coordinates when geocoding gives nothing,
            // plus the document's name and battery level and the current time as text.
            trackRowInserter.insertAndReturnId(new ContactDetails(ViewLocationActivity.getAddress(geocoder, location.getGeoPoint()),
                    location.getName(), number, location.getBatteryLevel(), ViewLocationActivity.now()));
        });
    }

    public void showRequestDialog() {
        // A fresh dialog is built on each call, so each failed lookup opens another one.
        Dialog dialog = new Dialog(this);
        View v = LayoutInflater.from(this).inflate(R.layout.notification_cutome_dialog_layout, null, false);
        dialog.setContentView(v);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Yes hands this number and the dialog to TrackRequestClickListener; no only dismisses the
        // dialog.
        v.findViewById(R.id.yes_btn).setOnClickListener(new TrackRequestClickListener(this, number, dialog));
        v.findViewById(R.id.no_btn).setOnClickListener(new DismissDialogClickListener(dialog));
        // Not cancelable, so back or an outside tap leaves it open; one of the two buttons must
        // close it.
        dialog.setCancelable(false);
        dialog.show();
        // The banner loads into the dialog's own ad frame after the dialog is shown.
        ads.loadNativeAd(this, v.findViewById(R.id.adFrame_notification), AdManager.AdLayoutType.BANNER_TYPE);
    }
}
