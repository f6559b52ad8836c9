package app.records;

import app.callbacks.ResultCallback;

import com.velvalix.financialcontributions.fragment.AddMemberFrag;

/**
 * On success, continues the flow by calling AddMemberFrag.getPreCameraPermission with the held
 * fragment.
 */
public final class ContactLoadCallback implements ResultCallback {
    public final AddMemberFrag fragment;

    @Override
    public void onSuccess() {
        AddMemberFrag.getPreCameraPermission(fragment);
    }

    public ContactLoadCallback(AddMemberFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        // Failures are ignored.
    }
}
