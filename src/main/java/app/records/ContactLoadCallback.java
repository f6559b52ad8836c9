package app.records;

import com.squareup.picasso.Callback;

import com.velvalix.financialcontributions.fragment.AddMemberFrag;

/**
 * On success, shows the member's stored picture in place of the placeholder.
 */
public final class ContactLoadCallback implements Callback {
    public final AddMemberFrag fragment;

    @Override
    public void onSuccess() {
        AddMemberFrag.showPicture(fragment);
    }

    public ContactLoadCallback(AddMemberFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Exception e) {
        // Failures are ignored.
    }
}
