package app.ui.callback;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.v_2;

import c9.n0_2;

import com.google.firebase.auth.FirebaseAuth;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.activity.SplashScreen;
import com.velvalix.financialcontributions.fragment.AddMemberFrag;
import com.velvalix.financialcontributions.fragment.PurposeContributionsFrag;

import app.eventloop.y_2;

import java.io.IOException;
import java.util.List;

import a2.a_2;

import app.binding.PurposeFilterBinding;

import n0.d0_2;

import n5.h;

import app.ui.callback.e_2;
import app.ui.callback.f;

import s2.g_2;

import t7.k_2;

import app.viewmodel.RecordsViewModel;

import app.injection.ve0;

/**
 * One class serves several callback interfaces. kind chooses the target type in b and e, while the
 * other methods each assume a single target type.
 */
public final class CallbackDispatcher
 implements e_2, n5.a_2, n5.f, v_2,
        androidx.activity.result.b_2, com.google.android.material.tabs.c_2.b_2,
        Toolbar.f {
    public final int kind;
    public final Object target;
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void b(Object o) {
        // kind 5 is the sign-in result for SplashScreen. Every other kind treats target as
        // AddMemberFrag and o as a picked image Uri.
        switch (kind) {
            case 5:
                SplashScreen splashScreen = (SplashScreen) target;
                t2.b_2 res = (t2.b_2) o;
                int DEFAULT_VALUE = SplashScreen.DEFAULT_VALUE;
                a_2.f(splashScreen, "this$0");
                a_2.e(res, "res");
                Integer num = res.b;
                // Only a result code of -1 counts as success. A null code or any other value takes
                // the failure branch.
                if (num != null && num.intValue() == -1) {
                    splashScreen.session = FirebaseAuth.getInstance().f;
                    splashScreen.signInInitialization();
                    g_2 authResult = res.a;
                    Log.d("SplashScreen", (authResult != null && authResult.y)
                            ? "is a new user. just sign in for the very first time"
                            : "is a not new user");
                }
                else {
                    Context baseContext = splashScreen.getBaseContext();
                    // With a null base context there is no toast and no finish, so the splash
                    // screen stays open.
                    if (baseContext != null) {
                        Toast.makeText(baseContext, "Sign in failed !", 1).show();
                        splashScreen.finish();
                    }
                }
                return;
            default:
                AddMemberFrag addMemberFragment = (AddMemberFrag) target;
                Uri uri = (Uri) o;
                int DEFAULT_FLAG = AddMemberFrag.DEFAULT_FLAG;
                a_2.f(addMemberFragment, "this$0");
                try {
                    Context context = addMemberFragment.f0();
                    if (context != null) {
                        // The copy must finish before loadPickedImage reads tempImageFile. An
                        // IOException skips both the load and setting isNewPic; a null context
                        // skips all three.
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
    public void d(Object str) {
        c9.b_2.a_2 applier = (c9.b_2.a_2) target;
        String s = (String) str;
        n0_2.f<String> key = k_2.b;
        y_2.a(1, "FirestoreCallCredentials", "Successfully fetched token.");
        n0_2 headers = new n0_2();
        if (s != null) {
            // With a null token, the applier still receives headers, just without an authorization
            // entry, e.g. "Bearer abc" only when a token exists.
            headers.h(key, "Bearer " + s);
        }
        applier.a(headers);
    }

    @Override
    public boolean a(f inputContentInfoCompat, int i, Bundle b) {
        View target = (View) this.target;
        // On API 25+ with flag bit 1 set, permission is requested first. If that throws, the
        // content is refused by returning false.
        if (Build.VERSION.SDK_INT >= 25) {
            if ((i&1) != 0) {
                try {
                    inputContentInfoCompat.a.d();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; "
                            + "requestPermission() failed", e);
                    return false;
                }
                InputContentInfo o = (InputContentInfo) inputContentInfoCompat.a.b();
                // The caller's bundle is copied rather than changed, and a null bundle becomes an
                // empty one.
                Bundle bundle = new Bundle(b == null ? new Bundle() : b);
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", o);
                b = bundle;
            }
        }
        ClipData clipData = new ClipData(inputContentInfoCompat.a.a(), new ClipData.Item(inputContentInfoCompat.a.c()));
        // API 31+ uses one payload builder and older levels the other. Both get the same clip,
        // source 2, link and extras.
        n0.c_2.b_2 payload = Build.VERSION.SDK_INT >= 31 ? new n0.c_2.a_2(clipData, 2) : new n0.c_2.c_3(clipData, 2);
        payload.c(inputContentInfoCompat.a.e());
        payload.b(b);
        // Success is reported only when d0_2.v returns null.
        return d0_2.v(target, payload.a()) == null;
    }

    @Override
    public void e(Object o) {
        switch (kind) {
            case 4:
                Main main = (Main) target;
                String s = (String) o;
                int ZERO = Main.ZERO;
                a_2.f(main, "this$0");
                ve0 header = main.navHeaderBinding;
                // An unset binding never reaches setText; that branch ends by throwing.
                if (header != null) {
                    ((TextView)header.x).setText(s);
                    return;
                }
                a_2.n("navHeaderBinding");
                throw null;
            default:
                RecordsViewModel viewModel = (RecordsViewModel) target;
                List list = (List) o;
                a_2.f(viewModel, "this$0");
                a_2.f(list, "value");
                viewModel.records.l(list);
        }
    }

    @Override
    public Object f(h task) {
        f7.e_2 fundsAssets = (f7.e_2) target;
        // When task.q() is false, the captured target is returned in place of the task result.
        return task.q()? (f7.e_2) task.m() : fundsAssets;
    }


    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        PurposeContributionsFrag purposeContributionsFrag = (PurposeContributionsFrag) target;
        int DEFAULT_VALUE = PurposeContributionsFrag.DEFAULT_VALUE;
        a_2.f(purposeContributionsFrag, "this$0");
        // Every menu item is reported as handled, not only share.
        if (menuItem.getItemId() == R.id.share) {
            PurposeFilterBinding binding = purposeContributionsFrag.binding;
            if (binding != null) {
                // The progress bar is shown on both paths: sharing directly when the permission
                // check returns 0, otherwise asking through permissionLauncher.
                binding.progressLayout.progressBar.setVisibility(0);
                if (d0.a_2.a(purposeContributionsFrag.T0(),
                        "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    purposeContributionsFrag.shareContributions();
                } else {
                    purposeContributionsFrag.permissionLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE", null);
                }
            } else {
                a_2.n("binding");
                throw null;
            }
        }
        return true;
    }
}
