package app.actions;

import android.widget.Toast;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.fragment.MemberContributionsFrag;
import com.velvalix.financialcontributions.fragment.NonContributorsFrag;
import com.velvalix.financialcontributions.fragment.PurposeContributionsFrag;

import app.list.ContributionListAdapter;

import java.util.List;
import java.util.Objects;

import a2.a_2;

import app.actions.c0_2;

public final class ContributionDispatcher
        implements p.a_2, androidx.lifecycle.v_2, n5.e_2, o0.d_2, n5.a_2, androidx.activity.result.b_2 {
    public final int kind;
    public final Object target;

    public ContributionDispatcher(Object target,int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a(Object o) {
        // kind 0 calls p on the argument with the target string and returns null. Other kinds
        // return the result of c0_2.a.
        switch (kind) {
            case 0:
                String string = (String) target;
                ((u1.b_2) o).p(string);
                break;
            default:
                return c0_2.a((c0_2) target,(u1.b_2) o);
        }
        return null;
    }


    @Override
    public void b(Object o) {
        MemberContributionsFrag memberContributionsFrag = (MemberContributionsFrag) target;
        boolean z = ((Boolean) o).booleanValue();
        int DEFAULT_VALUE = MemberContributionsFrag.DEFAULT_VALUE;
        a_2.f(memberContributionsFrag, "this$0");
        // Permission result: true shares. false shows the denial toast and then calls
        // onPermissionDenied.
        if (z) {
            memberContributionsFrag.shareContributions();
        } else {
            Toast.makeText(memberContributionsFrag.f0(),
                    memberContributionsFrag.o0(R.string.external_storage_write_denied), 1).show();
            memberContributionsFrag.onPermissionDenied();
        }
    }



    @Override
    public void e(Object obj) {
        switch (kind) {
            case 2:
                y2.j_2 frragment = (y2.j_2) target;
                t2.h result = (t2.h) obj;
                int verifyStatus = y2.j_2.F0;
                Objects.requireNonNull(frragment);
                // The field C0 is cleared only when result.a is 2; other states leave its text.
                if (result.a == 2) {
                    frragment.C0.setText("");
                }
                break;
            case 7:
                NonContributorsFrag contributorsFrag = (NonContributorsFrag) target;
                List list = (List) obj;
                int ZERO = NonContributorsFrag.ZERO;
                a_2.f(contributorsFrag, "this$0");
                a_2.e(list, "it");
                contributorsFrag.showNonContributors(list);
                break;
            default:
                PurposeContributionsFrag frag = (PurposeContributionsFrag) target;
                List contributingMembers = (List) obj;
                int TRIED_CONTRIBUTION = PurposeContributionsFrag.DEFAULT_VALUE;
                a_2.f(frag, "this$0");
                ContributionListAdapter adapter = frag.adapter;
                // Without an adapter the list is not shown, but the empty view is still toggled
                // below.
                if (adapter != null) {
                    a_2.e(contributingMembers, "it");
                    // Items are replaced before adapter.a.b() runs, so that call sees the new
                    // list.
                    adapter.items = q9.j_2.s0(contributingMembers);
                    adapter.a.b();
                }
                if (contributingMembers.isEmpty()) {
                    frag.showEmptyView();
                }
                else {
                    frag.hideEmptyView();
                }
                break;
        }
    }

    @Override
    public void k(Exception e) {
        // Every exception is wrapped by t2.h.a and posted to viewModel.g, with no type check.
        d3.b_2 viewModel = (f3.a_2) target;
        t2.h err = t2.h.a(e);
        viewModel.g.l(err);
    }

    @Override
    public Object f(n5.h task) {
        com.google.firebase.firestore.a_2 contribution = (com.google.firebase.firestore.a_2) target;
        Objects.requireNonNull(contribution);
        q7.e_2 document = (q7.e_2) task.m();
        // saved is false when the document is null, and the null document is still passed on.
        boolean saved = (document != null) && (document.c());
        return new m7.g_2(contribution.b, contribution.a, document, true, saved);
    }
}
