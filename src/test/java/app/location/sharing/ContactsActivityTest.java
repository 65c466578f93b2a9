/*
 * Tests the contacts picker. A fake contacts provider supplies two phone contacts once permission
 * is granted, and search narrows the list. Tapping or manually adding a contact writes documents
 * whose paths depend on whether the screen was opened from the track tab or the share tab, and on
 * whether the other number is registered. signIn, register, doc, await, idle and row come from
 * Family, and documents are read back by path.
 */
package app.location.sharing;

import static app.location.sharing.Family.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.apptech.family.locator.R;
import com.ss.baseApp.ui.activities.ContactsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {
    /** The phone's contacts: two people, sorted by name as asked. */
    public static class PhoneContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String sort) {
            // Fails the test unless the activity asks for contacts sorted by display name.
            assertEquals("display_name ASC", sort);
            // data1 holds the phone number; every query gets the same two rows whatever the URI.
            MatrixCursor c = new MatrixCursor(new String[]{"display_name", "data1"});
            c.addRow(new Object[]{"Ann Smith", "+44 2001 1"});
            c.addRow(new Object[]{"Bob Jones", "+44 2001 2"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static ContactsActivity open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class).putExtra("contact_activity_extra_key", from);
        // setup runs create, start and resume, so the permission request has already been made on
        // return.
        return Robolectric.buildActivity(ContactsActivity.class, intent).setup().get();
    }

    @Test
    public void listsContactsOnceGrantedFiltersAndAddsTappedOne() throws Exception {
        signIn("+4420010", "Alice");
        register("+4420012", "Bob");
        // Registered under the contacts authority, so the activity's contact queries reach
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        ContactsActivity activity = open("track_fragment");
        assertEquals("android.permission.READ_CONTACTS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).grantPermissions("android.permission.READ_CONTACTS");
        // The result is delivered directly with request code 100, and 0 is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(100, new String[]{"android.permission.READ_CONTACTS"}, new int[]{0});
        RecyclerView list = activity.findViewById(R.id.recycler_view_contacts);
        await(() -> list.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.search).performClick();
        ((SearchView) activity.findViewById(R.id.search_edt)).setQuery("bob", false);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        idle();
        // The document id is the contact's number without spaces, so +44 2001 2 becomes +4420012;
        // the name comes from the phone contact.
        assertEquals("Bob Jones", doc("REGISTERED_NUMBER/+4420010/following/+4420012").get("name"));
    }

    @Test
    public void denialShowsItsMessage() {
        ContactsActivity activity = open("track_fragment");
        // -1 is PERMISSION_DENIED, and the toast is the only effect checked.
        activity.onRequestPermissionsResult(100, new String[]{"android.permission.READ_CONTACTS"}, new int[]{-1});
        assertEquals("Until you grant the permission, we can not display the names", ShadowToast.getTextOfLatestToast());
    }

    private static Dialog addManually(ContactsActivity activity, String number, String name) {
        activity.findViewById(R.id.add_number_manually).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_number)).setText(number);
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
        // Idling after submit lets the write and any follow-up dialog happen before the caller
        // checks.
        dialog.findViewById(R.id.buttonSubmit).performClick();
        idle();
        return dialog;
    }

    @Test
    public void manualAddNeedsBothFieldsAndANumberWithPlus() {
        signIn("+4420020", "Alice");
        ContactsActivity activity = open("track_fragment");
        // An empty name keeps the dialog open and only shows a toast.
        assertTrue(addManually(activity, "+4420021", "").isShowing());
        assertEquals("Please enter both Number and Name", ShadowToast.getTextOfLatestToast());

        addManually(activity, "4420021", "Carl");
        // A number without a leading plus opens a second dialog, prefilled with that number for
        // correction.
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText number = edit.findViewById(R.id.edt_comment);
        assertEquals("4420021", number.getText().toString());
        edit.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("Number incorrect", ShadowToast.getTextOfLatestToast());
        // While the number still lacks a plus, submit is rejected and the dialog stays open.
        assertTrue(edit.isShowing());
        number.setText("+4420021");
        edit.findViewById(R.id.buttonSubmit).performClick();
        idle();
        assertFalse(edit.isShowing());
        // With the plus the dialog closes, and the following document carries the name typed in
        // the first dialog.
        assertEquals("Carl", doc("REGISTERED_NUMBER/+4420020/following/+4420021").get("name"));
    }

    @Test
    public void addingFromTrackTabWritesFollowingAndTheOthersFollowerOrARequest() {
        signIn("+4420030", "Alice");
        register("+4420031", "Bob");
        ContactsActivity activity = open("track_fragment");
        addManually(activity, "+4420031", "Bob");
        addManually(activity, "+4420032", "Carl");
        assertEquals("+4420031", doc("REGISTERED_NUMBER/+4420030/following/+4420031").get("number"));
        // A registered number gets a follower entry for the caller with isAllowed false.
        assertEquals(false, doc("REGISTERED_NUMBER/+4420031/followers/+4420030").get("isAllowed"));
        assertNotNull(doc("REGISTERED_NUMBER/+4420030/following/+4420032"));
        // An unregistered number gets a follow request under UNREGISTERED_NUMBERS carrying the
        // caller's name; the caller's following entry is written in both cases.
        assertEquals("Alice", doc("UNREGISTERED_NUMBERS/+4420032/FOLLOW_REQUESTS/+4420030").get("name"));
    }

    @Test
    public void addingFromShareTabWritesFollowerAndTheOthersFollowingOrARequest() {
        signIn("+4420040", "Alice");
        register("+4420041", "Bob");
        ContactsActivity activity = open("share_fragment");
        addManually(activity, "+4420041", "Bob");
        addManually(activity, "+4420042", "Carl");
        // From the share tab the roles swap: the caller gets the follower entry, and the other
        // number gets a following entry with the caller's name.
        assertEquals(false, doc("REGISTERED_NUMBER/+4420040/followers/+4420041").get("isAllowed"));
        assertEquals("Alice", doc("REGISTERED_NUMBER/+4420041/following/+4420040").get("name"));
        assertNotNull(doc("REGISTERED_NUMBER/+4420040/followers/+4420042"));
        // For an unregistered number the request goes to FOLLOWING_REQUESTS instead of
        // FOLLOW_REQUESTS.
        assertEquals("Alice", doc("UNREGISTERED_NUMBERS/+4420042/FOLLOWING_REQUESTS/+4420040").get("name"));
    }
}
