/*
 * Routes three callback types to app screens and a database, with the constructor's kind choosing
 * the branch and target acting as the receiver. apply runs a stored SQL string against a
 * SupportSQLiteDatabase. onActivityResult handles a Boolean permission result for the member
 * contributions screen. onChanged pushes observed lists either to the non-contributors screen or
 * into the purpose contributions adapter.
 */
package app.actions;

import android.widget.Toast;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.fragment.MemberContributionsFrag;
import com.velvalix.financialcontributions.fragment.NonContributorsFrag;
import com.velvalix.financialcontributions.fragment.PurposeContributionsFrag;

import app.list.ContributionListAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.lifecycle.Observer;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class ContributionDispatcher
        implements Function<Object, Object>, Observer<Object>, ActivityResultCallback<Boolean> {
    /**
     * Only apply and onChanged read kind, and target must have the type the chosen branch casts it
     * to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public ContributionDispatcher(Object target,int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object o) {
        // kind 0 calls execSQL on the argument with the target string and returns null.
        switch (kind) {
            // Any kind other than 0 does nothing here and still returns null.
            case 0:
                String string = (String) target;
                ((SupportSQLiteDatabase) o).execSQL(string);
                break;
        }
        return null;
    }

    @Override
    public void onActivityResult(Boolean o) {
        MemberContributionsFrag memberContributionsFrag = (MemberContributionsFrag) target;
        // Unboxing makes a null result throw before either branch runs, and kind is never
        // consulted here, so target must always be a MemberContributionsFrag.
        boolean granted = o;
        Intrinsics.checkNotNullParameter(memberContributionsFrag, "this$0");
        // Permission result: true exports and shares. false shows the denial toast and then hides
        // the progress bar.
        if (granted) {
            memberContributionsFrag.exportContributions();
        } else {
            Toast.makeText(memberContributionsFrag.getContext(),
                    memberContributionsFrag.getString(R.string.external_storage_write_denied), Toast.LENGTH_LONG).show();
            memberContributionsFrag.hideProgressBar();
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Kind 7 goes to the non-contributors screen, and every other kind, including 0, is
        // treated as a purpose contributions fragment.
        switch (kind) {
            case 7:
                NonContributorsFrag contributorsFrag = (NonContributorsFrag) target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(contributorsFrag, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                contributorsFrag.showNonContributors(list);
                break;
            default:
                PurposeContributionsFrag frag = (PurposeContributionsFrag) target;
                List contributingMembers = (List) obj;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                ContributionListAdapter adapter = frag.getContributionAdapter();
                // With no adapter yet, the new list is dropped, but the empty view below is still
                // toggled.
                if (adapter != null) {
                    // new ArrayList copies the observed list, so later changes to the source list
                    // object do not alter the adapter's items.
                    Intrinsics.checkNotNullExpressionValue(contributingMembers, "it");
                    // Items are replaced before notifyDataSetChanged runs, so that call sees the new
                    // list.
                    adapter.contributions = new ArrayList<>(contributingMembers);
                    adapter.notifyDataSetChanged();
                }
                // Visibility follows only the list size. For example, an empty list shows the
                // empty view and a one-member list hides it.
                if (contributingMembers.isEmpty()) {
                    frag.showEmptyView();
                }
                else {
                    frag.hideEmptyView();
                }
                break;
        }
    }
}
