/*
 * Reads the picked contact's id and display name from the Uri a contact picker returns, then runs
 * two queries keyed by that id for one phone number and one e-mail address. Each value found goes
 * into the matching field of fragment.binding.content. A value that is absent leaves its field's
 * text unchanged.
 */
package com.velvalix.financialcontributions.fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.activity.result.ActivityResultCallback;

/** Fills AddMemberFrag's name, phone and e-mail fields from the contact the user picked. */
public final class ContactPickedCallback implements ActivityResultCallback<Uri> {
    private final AddMemberFrag fragment;

    public ContactPickedCallback(AddMemberFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Uri contactUri) {
        // No contact when the picker was cancelled.
        if (contactUri == null || fragment.getContext() == null) {
            return;
        }
        ContentResolver resolver = fragment.requireContext().getContentResolver();
        String contactId = null;
        // The projection order fixes the indexes read below: 0 is _ID and 1 is DISPLAY_NAME.
        // try-with-resources closes the cursor when the block ends and skips a null one.
        try (Cursor cursor = resolver.query(contactUri, new String[]{ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                contactId = cursor.getString(0);
                fragment.binding.content.etMemberName.setText(cursor.getString(1));
            }
        }
        // With no row there is no id to match, so the phone and e-mail lookups are skipped and
        // those fields keep their text.
        if (contactId == null) {
            return;
        }
        String phone = firstValue(resolver, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID, contactId);
        if (phone != null) {
            fragment.binding.content.etMemberPhoneNum.setText(phone);
        }
        String email = firstValue(resolver, ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID, contactId);
        if (email != null) {
            fragment.binding.content.etMemberEmail.setText(email);
        }
    }

    /** The first value of column in the contact's rows of table, or null. */
    private static String firstValue(ContentResolver resolver, Uri table, String column,
                                     String contactIdColumn, String contactId) {
        // The id is bound through the ? placeholder, so contactId "42" gives selection contact_id
        // = ? with arguments {"42"}. Only the first row is read and no sort order is passed, so a
        // contact with several entries yields whichever row the provider returns first.
        try (Cursor cursor = resolver.query(table, new String[]{column}, contactIdColumn + " = ?",
                new String[]{contactId}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
