/*
 * Dispatches sign-in, picked-image, keyboard content, LiveData and toolbar menu callbacks to the
 * screen, view or view model held in target. In onActivityResult, kind 5 completes Firebase UI
 * sign-in on the splash screen, and other kinds copy a picked image Uri into the add-member
 * screen's temporary file. onCommitContent wraps content inserted by an input method into a
 * ContentInfoCompat and hands it to the target view. onChanged sets Main's member count for kind 4
 * and otherwise replaces the records in a RecordsViewModel. The menu listener starts the share
 * flow of the purpose contributions screen.
 */
package app.ui.callback;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.Observer;

import com.firebase.ui.auth.FirebaseAuthUIAuthenticationResult;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.activity.SplashScreen;
import com.velvalix.financialcontributions.fragment.AddMemberFrag;
import com.velvalix.financialcontributions.fragment.PurposeContributionsFrag;

import com.velvalix.financialcontributions.databinding.NavHeaderBinding;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import databinding.PurposeFilterBinding;

import app.viewmodel.RecordsViewModel;

/**
 * One class serves several callback interfaces. kind chooses the target type in onActivityResult
 * and onChanged, while the other methods each assume a single target type.
 */
public final class CallbackDispatcher
 implements InputConnectionCompat.OnCommitContentListener, Observer,
        ActivityResultCallback,
        Toolbar.OnMenuItemClickListener {
    /**
     * Only onActivityResult and onChanged read kind. onCommitContent always needs target to be a
     * View, and onMenuItemClick always needs a PurposeContributionsFrag.
     */
    public final int kind;
    public final Object target;
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object o) {
        switch (kind) {
            case 5:
                SplashScreen splashScreen = (SplashScreen) target;
                FirebaseAuthUIAuthenticationResult res = (FirebaseAuthUIAuthenticationResult) o;
                Intrinsics.checkNotNullParameter(splashScreen, "this$0");
                Intrinsics.checkNotNullExpressionValue(res, "res");
                Integer num = res.getResultCode();
                // Only RESULT_OK counts as success. A null code or any other value takes
                // the failure branch.
                if (num != null && num.intValue() == Activity.RESULT_OK) {
                    // The session is stored before signInInitialization is called.
                    splashScreen.session = FirebaseAuth.getInstance().getCurrentUser();
                    splashScreen.signInInitialization();
                    IdpResponse authResult = res.getIdpResponse();
                    Log.d("SplashScreen", (authResult != null && authResult.isNewUser())
                            ? "is a new user. just sign in for the very first time"
                            : "is a not new user");
                }
                else {
                    Context baseContext = splashScreen.getBaseContext();
                    // With no base context, the failure is neither shown nor ends the splash
                    // screen, so it stays open.
                    if (baseContext != null) {
                        Toast.makeText(baseContext, "Sign in failed !", Toast.LENGTH_LONG).show();
                        splashScreen.finish();
                    }
                }
                return;
            default:
                AddMemberFrag addMemberFragment = (AddMemberFrag) target;
                Uri uri = (Uri) o;
                // Without a context, nothing happens. An IOException from the copy is printed and
                // skips loading and flagging, so isNewPic becomes true only after both the copy
                // and the load return.
                Intrinsics.checkNotNullParameter(addMemberFragment, "this$0");
                try {
                    Context context = addMemberFragment.getContext();
                    if (context != null) {
                        addMemberFragment.copyUriToFile(context,
                                uri, addMemberFragment.tempImageFile);
                        addMemberFragment.loadPickedImage();
                        addMemberFragment.isNewPic = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle b) {
        View target = (View) this.target;
        // Below API 25, the flag check and permission request are skipped and the content goes
        // straight to the view with the extras unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Bit 1 of the flags asks for read permission on the content Uri. For example, flags 1
            // or 3 request it, while 0 or 2 do not.
            if ((i&1) != 0) {
                try {
                    inputContentInfoCompat.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; "
                            + "requestPermission() failed", e);
                    // A failed permission request reports the content as not handled, so nothing
                    // reaches the view.
                    return false;
                }
                InputContentInfo o = (InputContentInfo) inputContentInfoCompat.unwrap();
                // The incoming extras are copied into a new Bundle, so a null bundle still yields
                // extras carrying the unwrapped InputContentInfo under the androidx key.
                Bundle bundle = new Bundle(b == null ? new Bundle() : b);
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", o);
                b = bundle;
            }
        }
        // The clip holds a single item built from the content Uri and takes the content's
        // description.
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        // The payload gets the clip, source 2, link and extras.
        ContentInfoCompat.Builder payload = new ContentInfoCompat.Builder(clipData, 2);
        payload.setLinkUri(inputContentInfoCompat.getLinkUri());
        payload.setExtras(b);
        // Success is reported only when performReceiveContent returns null.
        return ViewCompat.performReceiveContent(target, payload.build()) == null;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 4:
                Main main = (Main) target;
                String memberCount = (String) o;
                Intrinsics.checkNotNullParameter(main, "this$0");
                NavHeaderBinding header = main.navHeaderBinding;
                // A missing nav header binding throws rather than silently dropping the count.
                if (header != null) {
                    header.tvNumberMembers.setText(memberCount);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navHeaderBinding");
                throw null;
            default:
                RecordsViewModel viewModel = (RecordsViewModel) target;
                List list = (List) o;
                // A null list fails fast before the records LiveData is replaced, and setValue
                // must be called on the main thread.
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(list, "value");
                viewModel.records.setValue(list);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        PurposeContributionsFrag purposeContributionsFrag = (PurposeContributionsFrag) target;
        Intrinsics.checkNotNullParameter(purposeContributionsFrag, "this$0");
        // Any other menu item does nothing but still returns true, so the click counts as
        // consumed.
        if (menuItem.getItemId() == R.id.share) {
            PurposeFilterBinding binding = purposeContributionsFrag.binding;
            if (binding != null) {
                // The progress bar is shown on both paths: sharing directly when the permission
                // check returns PERMISSION_GRANTED, otherwise asking through permissionLauncher.
                binding.content.progressCircular.setVisibility(View.VISIBLE);
                if (ContextCompat.checkSelfPermission(purposeContributionsFrag.requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    purposeContributionsFrag.exportPdf();
                } else {
                    purposeContributionsFrag.getPermissionLauncher().launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                // A null binding throws before the progress bar or the permission check is
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return true;
    }
}
