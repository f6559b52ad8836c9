/*
 * Tests the Members tab and the add-member form, offline and in cloud mode. addMember opens the
 * form from the Members FAB, types a name and saves; listed returns the Members tab once its
 * adapter holds a given count. HomeTabsTest uses addMember too. Contacts come from FakeContacts,
 * registered under the contacts authority; camera and gallery answers are fed back through the
 * activity's shadow, with picture bytes registered on the content resolver.
 */
package com.velvalix.financialcontributions;

import static com.velvalix.financialcontributions.HomeDriver.click;
import static com.velvalix.financialcontributions.HomeDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import app.migration.FirebaseInstances;
import app.records.MembersListFrag;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.fragment.AddMemberFrag;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The Members tab, adding, editing and deleting a member. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    static Fragment addMember(Main main, String name) {
        // The form is returned even when the save is refused, so a caller can check that it is
        // still shown.
        Fragment add = HomeDriver.fab(main, 0);
        type(add, R.id.et_member_name, name);
        click(add, R.id.btn_save);
        return add;
    }

    private static MembersListFrag listed(Main main, int count) {
        // Home is shown again after a save, so the tab fragment is looked up anew rather than
        // reused.
        MembersListFrag list = (MembersListFrag) HomeDriver.tab(main, 0);
        AppDriver.idleUntil(() -> list.mMembersAdapter.getItemCount() == count);
        return list;
    }

    @Test
    public void addTwoOfflineEditOneDeleteTheOther() throws Exception {
        Main main = HomeDriver.launch(false);
        addMember(main, "Ann");
        addMember(main, "Ben");
        MembersListFrag list = listed(main, 2);
        // Waits for the rows' text as well, since the adapter can hold both members before the
        // rows are bound.
        AppDriver.idleUntil(() -> HomeDriver.rows(list.binding.recycleView).contains("Ben"));
        assertTrue(HomeDriver.rows(list.binding.recycleView).contains("Ann"));

        // Row 0 is Ann: she is renamed to Anna here, while Ben, in row 1, is the one deleted
        // below.
        HomeDriver.rowMenu(list.binding.recycleView, 0, R.id.action_edit);
        Fragment edit = HomeDriver.screen(main);
        type(edit, R.id.et_member_name, "Anna");
        click(edit, R.id.btn_save);
        // Saving returns to a new Home, so the list is read again before it is checked.
        MembersListFrag edited = listed(main, 2);
        AppDriver.idleUntil(() -> HomeDriver.rows(edited.binding.recycleView).contains("Anna"));
        assertTrue(HomeDriver.rows(edited.binding.recycleView).contains("Anna"));

        HomeDriver.rowMenu(edited.binding.recycleView, 1, R.id.action_delete);
        HomeDriver.confirmDelete(edited);
        MembersListFrag after = listed(main, 1);
        assertEquals(1, after.mMembersAdapter.getItemCount());
        assertEquals("Anna", after.mMembersAdapter.members.get(0).getName());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Main main = HomeDriver.launch(false);
        // A name of two spaces is refused: a toast asks for a name and the form stays shown.
        Fragment add = addMember(main, "  ");
        assertEquals(main.getString(R.string.member_name_prompt), ShadowToast.getTextOfLatestToast());
        assertTrue(HomeDriver.screen(main) == add);
    }

    @Test
    public void aCloudAddLandsInTheGroupsMembers() throws Exception {
        Main main = HomeDriver.launch(true);
        addMember(main, "Cloud Carl");
        // Reads the g1 group's members, the group that launch(true) uses.
        Task<QuerySnapshot> members = FirebaseInstances.firestore.collection("Groups/g1/M").get();
        AppDriver.idleUntil(members::isComplete);
        boolean found = false;
        // Every document is checked, since the group can hold other members too.
        for (DocumentSnapshot doc : members.getResult().getDocuments()) found |= "Cloud Carl".equals(doc.get("name"));
        assertTrue(found);
    }

    @Test
    public void aPickedContactFillsTheForm() throws Exception {
        // The provider is registered and the permission granted before launch, so the form's
        // contact queries reach FakeContacts without a prompt.
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Main main = HomeDriver.launch(false);
        AddMemberFrag add = (AddMemberFrag) HomeDriver.fab(main, 0);
        click(add, R.id.btn_add_frm_contacts);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // Contact 7 matches the id FakeContacts returns.
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(contact));
        // A fixed wait of 5 lets the form's contact queries and field updates complete.
        AppDriver.idleUntil(() -> false, 5);
        assertEquals("Dora", add.binding.content.etMemberName.getText().toString());
        assertEquals("555 0101", add.binding.content.etMemberPhoneNum.getText().toString());
        assertFalse(add.binding.content.etMemberEmail.getText().toString().isEmpty());
    }

    private static void pictureOption(Fragment add, int option) {
        click(add, R.id.btn_add_profile_pic);
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the chosen item instead of tapping the popup.
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(option));
    }

    @Test
    public void aCameraOrGalleryPictureIsSavedWithTheMember() throws Exception {
        Main main = HomeDriver.launch(false);
        AddMemberFrag add = (AddMemberFrag) HomeDriver.fab(main, 0);
        type(add, R.id.et_member_name, "Eve");
        pictureOption(add, R.id.action_open_camera); // the camera is left without a picture
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertTrue(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://"));
        shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, null);
        // A cancelled camera leaves no new picture.
        assertFalse(add.isNewPic);
        pictureOption(add, R.id.action_open_gallery);
        Uri picked = Uri.parse("content://media/external/images/1");
        // Three bytes are registered for the picked URI, so reading it gives a picture to save.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(add.isNewPic);
        click(add, R.id.btn_save);
        // The stored path starts with file:, not with the content: URI that was picked.
        assertTrue(listed(main, 1).mMembersAdapter.members.get(0).getPicturePath().startsWith("file:"));
    }

    /** Contact 7, Dora, with one phone number and one e-mail address. */
    public static class FakeContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns follow the caller's projection, and MatrixCursor rejects a row whose
            // length differs from it, so each query must ask for exactly as many columns as its
            // row gives.
            MatrixCursor cursor = new MatrixCursor(projection);
            String path = uri.getPath();
            // The path picks the row: contact paths give id and name, phone paths the number, any
            // other path the e-mail; selection and arguments are ignored.
            if (path.startsWith("/contacts")) cursor.addRow(new Object[]{"7", "Dora"});
            else if (path.contains("phones")) cursor.addRow(new Object[]{"555 0101"});
            else cursor.addRow(new Object[]{"dora@mail.example"});
            return cursor;
        }

        /**
         * Type lookups and writes are not supported: they return null or 0 and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
