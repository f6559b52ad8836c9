/*
 * Handles sign-in results, permission results, Firestore query completions and observed lists for
 * several screens. kind selects the branch in onActivityResult and onChanged, while onComplete has
 * only a default branch. Kind 3 finishes the Firebase UI sign-in on Main, and any other kind
 * treats the result as a Boolean permission answer for the purpose contributions screen.
 * onComplete turns a query's documents into PurposeAndNumAndAmount objects and posts them to the
 * MutableLiveData held as target. onChanged fills the group spinner for kind 4 and otherwise
 * forwards members to the non-contributors screen.
 */
package app.actions;

import android.app.Activity;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.firebase.ui.auth.FirebaseAuthUIAuthenticationResult;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount;
import com.velvalix.financialcontributions.fragment.GroupFrag;
import com.velvalix.financialcontributions.fragment.NonContributorsFrag;
import com.velvalix.financialcontributions.fragment.PurposeContributionsFrag;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import groupviews.GroupNameBinding;

/**
 * Same multi-interface pattern: kind picks the branch and target type in each callback.
 */
public final class ResultDispatcher
        implements ActivityResultCallback, Observer, OnCompleteListener {
    /**
     * Each callback casts target to its own type. For example, it must be Main for kind 3 in
     * onActivityResult, GroupFrag for kind 4 in onChanged, and a MutableLiveData for onComplete.
     */
    public final Object target;
    public final int kind;

    public ResultDispatcher(Object target,int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object o) {
        switch (kind) {
            case 3:
                Main main = (Main) target;
                FirebaseAuthUIAuthenticationResult res = (FirebaseAuthUIAuthenticationResult) o;
                Intrinsics.checkNotNullParameter(main, "this$0");
                Intrinsics.checkNotNullExpressionValue(res, "res");
                Integer num = res.getResultCode();
                // Only RESULT_OK counts as success. A null or other code shows the failure toast and
                // finishes Main.
                if (num != null && num.intValue() == Activity.RESULT_OK) {
                    // firebaseUser is assigned from FirebaseAuth before uploadDataToFirebase is
                    // called.
                    main.firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                    main.uploadDataToFirebase();
                    IdpResponse authResult = res.getIdpResponse();
                    // The log only separates a first sign-in from others, and a null IdpResponse
                    // is logged as not new.
                    Log.d("Main", (authResult != null && authResult.isNewUser())
                            ? "is a new user. just sign in for the very first time"
                            : "is a not new user");
                }
                else {
                    Toast.makeText(main.getBaseContext(), main.getString(R.string.sign_in_failed), Toast.LENGTH_LONG).show();
                    main.finish();
                }
                return;
            default:
                PurposeContributionsFrag purposeContributionsFrag = (PurposeContributionsFrag) target;
                // Every kind except 3 reaches this branch, and unboxing throws if the result is
                // null.
                boolean granted = ((Boolean) o).booleanValue();
                Intrinsics.checkNotNullParameter(purposeContributionsFrag, "this$0");
                // Permission result: true shares right away. false shows the denial toast before
                // hiding the progress bar.
                if (granted) {
                    purposeContributionsFrag.exportPdf();
                }
                else {
                    Toast.makeText(purposeContributionsFrag.getContext(),
                            purposeContributionsFrag.getString(R.string.external_storage_write_denied), Toast.LENGTH_LONG).show();
                    purposeContributionsFrag.hideProgress();
                }
        }
    }

    @Override
    public void onComplete(Task task) {
        // There is only a default branch, so every kind is handled the same way here.
        switch (kind) {
            default:
                MutableLiveData archiveLiveData = (MutableLiveData) target;
                Intrinsics.checkNotNullParameter(archiveLiveData, "$archiveLiveData");
                Intrinsics.checkNotNullParameter(task, "it");
                // A failed task posts nothing, so the LiveData keeps its previous value and
                // observers are not notified.
                if (task.isSuccessful()) {
                    List<DocumentSnapshot> list = ((QuerySnapshot) task.getResult()).getDocuments();
                    // Capacity is presized to the document count. For example, 5 snapshots give
                    // capacity 5 and 5 entries once all of them map.
                    ArrayList<PurposeAndNumAndAmount> arrayList = new ArrayList(list.size());
                    for (DocumentSnapshot snapshot : list) {
                        PurposeAndNumAndAmount obj =
                                snapshot.toObject(PurposeAndNumAndAmount.class);
                        if (obj != null) {
                            // The id from the snapshot is set only on a non-null mapped object.
                            // Each snapshot still passes checkNotNull before being added.
                            obj.setContributionPurposeIdF(snapshot.getId());
                        }
                        Intrinsics.checkNotNull(obj);
                        arrayList.add(obj);
                    }
                    // postValue lets the list be handed over from a non-main thread, and observers
                    // receive it on the main thread.
                    archiveLiveData.postValue(arrayList);
                }
        }
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 4:
                GroupFrag groupFragment = (GroupFrag) target;
                List list = (List)o;
                Intrinsics.checkNotNullParameter(groupFragment, "this$0");
                // Each change builds a fresh ArrayAdapter over the received list with the group
                // screen's spinner item layout, replacing the spinner's earlier adapter.
                ArrayAdapter spinnerAdapter =
                        new ArrayAdapter(groupFragment.requireContext(), R.layout.my_spinner_item_in_group_frag, list);
                GroupNameBinding groupBinding = groupFragment.binding;
                // A null binding fails here before the spinner is touched.
                Intrinsics.checkNotNull(groupBinding);
                groupBinding.spinnerGroup.setAdapter(spinnerAdapter);
                return;
            default:
                // Any kind other than 4 lands here, and a null list fails the check before
                // reaching the screen.
                NonContributorsFrag frag = (NonContributorsFrag) target;
                List members = (List) o;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                Intrinsics.checkNotNullExpressionValue(members, "members");
                frag.showNonContributors(members);
        }
    }
}
