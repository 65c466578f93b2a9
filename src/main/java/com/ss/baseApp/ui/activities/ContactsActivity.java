/*
 * Lists the device's phone contacts and lets the user add one, picked from the list or typed by
 * hand, to Firestore. onCreate wires the views, search and ads, then calls loadContacts, which
 * asks for READ_CONTACTS if needed and otherwise fills the adapter through a background task.
 * Every add goes through addContact: a number without a leading + opens an edit dialog first. A
 * valid number is written under the user's REGISTERED_NUMBER record, in following when opened from
 * track_fragment and in followers otherwise. After a successful write, the contact's own record is
 * read.
 */
package com.ss.baseApp.ui.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apptech.family.locator.R;
import com.ss.baseApp.dataBase.entities.Follower;
import com.ss.baseApp.dataBase.entities.Following;

import app.ads.manager.AdManager;
import app.ui.adapter.ContactAdapter;
import app.view.model.ContactInfo;
import app.location.sharing.FirestoreRepository;
import app.location.sharing.FollowerRequestListener;
import app.location.sharing.FollowingRequestListener;
import app.location.sharing.UpdateCompleteListener;
import app.location.sharing.VoidResultListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;

import dagger.android.support.DaggerAppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public class ContactsActivity extends DaggerAppCompatActivity implements ContactAdapter.OnContactClickListener {

    /**
     * Filled by LoadContactsTask on a background thread, then handed to the adapter as its
     * filtered list, so the adapter and this activity share the same list object.
     */
    public ArrayList<ContactInfo> contacts = new ArrayList<>();
    /**
     * Opened by loadContacts and closed by LoadContactsTask once all rows are read.
     */
    public Cursor contactsCursor;
    public RecyclerView contactsList;
    public ContactAdapter contactsAdapter;
    /**
     * Used by addContact both for the write and for the follow-up read, so it must be set before
     * any contact is added.
     */
    public FirestoreRepository firebaseHelper;
    public ProgressBar progressBar;
    public ImageView searchIcon;
    public SearchView searchView;

    /**
     * Read from the starting intent; the exact value "track_fragment" selects the following branch
     * in addContact, and any other value selects followers.
     */
    public String sourceFragment = "";

    public AdManager ads;

    /**
     * Writes a number that starts with + straight to Firestore; any other number must be fixed in
     * a dialog first. For example, "+15550100" is written at once, while "05550100" opens the edit
     * dialog.
     */
    public final void addContact(String number, String name) {
        if (number.startsWith("+")) {
            if (this.sourceFragment.equals("track_fragment")) {
                ProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    // Shown while the write runs, and hidden again by the callback whatever the
                    // outcome.
                    progressBar.setVisibility(View.VISIBLE);
                }
                FirestoreRepository repository = this.firebaseHelper;
                // Runs when the write completes. It shows the added_successfully text, or a failure
                // text when the write failed, and hides the progress bar; only an added number's
                // REGISTERED_NUMBER record is then read for FollowerRequestListener.
                FirestoreRepository.BooleanCallback callback = added -> {
                    Toast.makeText(this, added ? getResources().getString(R.string.added_successfully) : "Operation failed please try again", Toast.LENGTH_LONG).show();
                    ProgressBar bar = this.progressBar;
                    if (bar != null) {
                        bar.setVisibility(View.GONE);
                    }
                    if (!added) {
                        return;
                    }
                    if (number == null) {
                        Intrinsics.checkNotNullParameter(number, "number");
                        throw null;
                    }
                    Task<DocumentSnapshot> requestTask = this.firebaseHelper.fireStore.collection("REGISTERED_NUMBER").document(number).get();
                    Intrinsics.checkNotNullExpressionValue(requestTask, "fireStore.collec\u2026R).document(number).get()");
                    FollowerRequestListener requestListener = new FollowerRequestListener<>(this.firebaseHelper, number);
                    requestTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, requestListener);
                };
                if (repository == null) {
                    throw null;
                }
                if (name == null) {
                    Intrinsics.checkNotNullParameter(name, "name");
                    throw null;
                }
                // Written to REGISTERED_NUMBER/<own number>/following/<contact number>, so adding
                // the same number again overwrites the earlier record.
                Following following = new Following(number, name);
                // The user's own number comes from shared preferences, under the same key
                // LocationService reads.
                String registeredNumber = repository.preferencesManager.sharedPreferences.getString("REGISTERED_MOBILE_NUMBER", "");
                Task<Void> saveTask = repository.fireStore.collection("REGISTERED_NUMBER").document(registeredNumber).collection("following").document(number).set(following);
                UpdateCompleteListener completeListener = new UpdateCompleteListener<>(callback);
                if (saveTask == null) {
                    throw null;
                }
                // The listener runs on the main thread, so the callback can show toasts and change
                // views.
                saveTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener);
                return;
            }
            ProgressBar progressBar = this.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            FirestoreRepository repository = this.firebaseHelper;
            // Same steps as the following branch, but the record read afterwards goes to
            // FollowingRequestListener.
            FirestoreRepository.BooleanCallback callback = added -> {
                Toast.makeText(this, added ? getResources().getString(R.string.added_successfully) : "Operation failed please try again", Toast.LENGTH_LONG).show();
                ProgressBar bar = this.progressBar;
                if (bar != null) {
                    bar.setVisibility(View.GONE);
                }
                if (!added) {
                    return;
                }
                if (number == null) {
                    Intrinsics.checkNotNullParameter(number, "number");
                    throw null;
                }
                Task<DocumentSnapshot> requestTask = this.firebaseHelper.fireStore.collection("REGISTERED_NUMBER").document(number).get();
                Intrinsics.checkNotNullExpressionValue(requestTask, "fireStore.collec\u2026R).document(number).get()");
                FollowingRequestListener requestListener = new FollowingRequestListener<>(this.firebaseHelper, number);
                requestTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, requestListener);
            };
            if (repository == null) {
                throw null;
            }
            if (name == null) {
                Intrinsics.checkNotNullParameter(name, "name");
                throw null;
            }
            // A new follower starts as not allowed; the record goes to REGISTERED_NUMBER/<own
            // number>/followers/<contact number> and replaces any existing follower with that
            // number.
            Follower follower = new Follower(number, name, false);
            String registeredNumber = repository.preferencesManager.sharedPreferences.getString("REGISTERED_MOBILE_NUMBER", "");
            Task<Void> saveTask = repository.fireStore.collection("REGISTERED_NUMBER").document(registeredNumber).collection("followers").document(number).set(follower);
            VoidResultListener resultListener = new VoidResultListener<>(callback);
            if (saveTask == null) {
                throw null;
            }
            saveTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, resultListener);
            return;
        }
        // The dialog starts filled with the rejected number; a corrected number that starts with +
        // goes back through addContact under the original name.
        final Dialog dialog = new Dialog(this);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.edit_number_custom_dialog, null, false);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final EditText editText = dialogView.findViewById(R.id.edt_comment);
        final Button submitButton = dialogView.findViewById(R.id.buttonSubmit);
        final Button cancelButton = dialogView.findViewById(R.id.buttonCancel);
        editText.setText(number);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String enteredNumber = editText.getText().toString();
                // An empty entry does nothing; a non-empty one without + shows a toast, and in
                // both cases the dialog stays open.
                if (!enteredNumber.isEmpty()) {
                    if (enteredNumber.startsWith("+")) {
                        dialog.dismiss();
                        ContactsActivity.this.addContact(enteredNumber, name);
                        return;
                    }
                    Toast.makeText(ContactsActivity.this, "Number incorrect", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
    }

    public final void loadContacts() {
        // Below Android M permissions are granted at install time, so only newer versions ask at
        // runtime; the answer arrives in onRequestPermissionsResult with code 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 100);
            return;
        }
        // Queries every phone-number row sorted by display name, ascending; the query itself runs
        // on the main thread, while the rows are read in LoadContactsTask.
        this.contactsCursor = getApplicationContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");
        // The cursor field is how the query result reaches the background task.
        new LoadContactsTask().execute(new Void[0]);
    }

    @Override
    public void onBackPressed() {
        // Back first hides an open search view and only leaves the screen on
        // the next press.
        if (this.searchView.getVisibility() == View.VISIBLE) {
            this.searchView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onContactClick(String number, String name) {
        // Only spaces are removed before the + check, so "+1 555 0100" becomes "+15550100" and is
        // written at once, while "+1-555-0100" keeps its dashes.
        addContact(number.replace(" ", ""), name);
        // The keyboard is hidden after addContact returns, by which time the edit dialog may
        // already be showing.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_contacts);
        this.searchIcon = findViewById(R.id.search);
        this.searchView = findViewById(R.id.search_edt);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With no extras, sourceFragment stays empty, which selects the followers branch.
            this.sourceFragment = extras.getString("contact_activity_extra_key");
        }
        this.contactsList = findViewById(R.id.recycler_view_contacts);
        this.contactsAdapter = new ContactAdapter();
        this.contactsList.setAdapter(this.contactsAdapter);
        this.contactsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Registers this activity so that tapping a row reaches onContactClick.
        this.contactsAdapter.listener = this;
        loadContacts();
        // Looked up after loading starts; only addContact uses it, and it checks it for null
        // first.
        this.progressBar = findViewById(R.id.progress_bar);

        findViewById(R.id.back_arrow_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactsActivity.this.finish();
            }
        });
        findViewById(R.id.add_number_manually).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Manual entry skips the list but still goes through addContact, so a typed number
                // without + opens the edit dialog next.
                final AlertDialog dialog = new AlertDialog.Builder(ContactsActivity.this).create();
                View dialogView = ContactsActivity.this.getLayoutInflater().inflate(R.layout.add_number_dialog, null);
                final EditText numberInput = dialogView.findViewById(R.id.edt_number);
                final EditText nameInput = dialogView.findViewById(R.id.edt_name);
                final Button submitButton = dialogView.findViewById(R.id.buttonSubmit);
                dialogView.findViewById(R.id.buttonCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String name = nameInput.getText().toString();
                        String number = numberInput.getText().toString();
                        // Both fields must be filled in; otherwise a toast is shown and the dialog
                        // stays open.
                        if (number.isEmpty() || name.isEmpty()) {
                            Toast.makeText(ContactsActivity.this, "Please enter both Number and Name", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            ContactsActivity.this.addContact(number, name);
                        }
                    }
                });
                dialog.setView(dialogView);
                dialog.show();
            }
        });

        this.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Tapping the search view expands its text field instead of leaving it as an icon.
                ContactsActivity.this.searchView.setIconified(false);
            }
        });
        this.ads.loadNativeAd(this, findViewById(R.id.adFrame), AdManager.AdLayoutType.MINI_TYPE);
        this.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Shows the search view; onBackPressed hides it again.
                ContactsActivity.this.searchView.setVisibility(View.VISIBLE);
            }
        });
        // The keyboard shows a Done action; submitting adds nothing, because filtering already
        // follows every change.
        this.searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change re-filters the adapter; returning false leaves the default handling
                // in place.
                ContactsActivity.this.contactsAdapter.getFilter().filter(newText);
                return false;
            }
        });
        this.ads.showInterstitial();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the contacts request, code 100 from loadContacts, is handled here.
        if (requestCode != 100) {
            return;
        }
        // An empty result array, as when the request is cancelled, counts
        // as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // On this second call the permission check passes, so the contacts are queried.
            loadContacts();
        } else {
            Toast.makeText(this, "Until you grant the permission, we can not display the names", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads contactsCursor off the main thread, then gives the rows to the adapter on the main
     * thread in onPostExecute.
     */
    public class LoadContactsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            Cursor cursor = ContactsActivity.this.contactsCursor;
            // A null cursor, which the query returns when the provider is unavailable, leaves
            // contacts empty and is only logged.
            if (cursor != null) {
                Log.e("count", "" + cursor.getCount());
                cursor.getCount();
                while (cursor.moveToNext()) {
                    // A contact with several numbers appears once per number.
                    String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    ContactInfo contactInfo = new ContactInfo();
                    contactInfo.name = displayName;
                    contactInfo.phoneNumber = phoneNumber;
                    ContactsActivity.this.contacts.add(contactInfo);
                }
                // The cursor is closed once read, so showing the list again needs a new query from
                // loadContacts.
                cursor.close();
            } else {
                Log.e("Cursor close 1", "----------------");
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            ContactAdapter adapter = ContactsActivity.this.contactsAdapter;
            // The filtered list is this activity's own contacts list, while allContacts is a
            // separate copy that later changes to the filtered list do not touch.
            adapter.filteredContacts = ContactsActivity.this.contacts;
            adapter.allContacts = new ArrayList<>(adapter.filteredContacts);
            // Redraws the whole list once, after every row has been added.
            adapter.notifyDataSetChanged();
        }
    }
}
