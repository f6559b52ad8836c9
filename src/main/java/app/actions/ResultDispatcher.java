package app.actions;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount;
import com.velvalix.financialcontributions.fragment.GroupFrag;
import com.velvalix.financialcontributions.fragment.NonContributorsFrag;
import com.velvalix.financialcontributions.fragment.PurposeContributionsFrag;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import a2.a_2;

import app.binding.GroupBinding;

import app.actions.c0_2;

/**
 * Same multi-interface pattern: kind picks the branch and target type in b, c and e; a, k and f
 * each use one fixed target type.
 */
public final class ResultDispatcher
        implements p.a_2, n5.e_2, n5.a_2, androidx.activity.result.b_2, androidx.lifecycle.v_2, n5.d_2 {
    public final Object target;
    public final int kind;

    public ResultDispatcher(Object target,int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a(Object o) {
        return c0_2.b((c0_2)target,(u1.b_2)o);
    }


    @Override
    public void k(Exception e) {
        g3.b_2 viewModel = (g3.b_2) target;
        Objects.requireNonNull(viewModel);
        // f7.o_2 errors pass their v value to viewModel.h. Every other exception is wrapped by
        // t2.h.a and posted to viewModel.g.
        if (e instanceof f7.o_2) {
            viewModel.h(((f7.o_2) e).v);
        } else {
            t2.h err = t2.h.a(e);
            viewModel.g.l(err);
        }
    }




    @Override
    public void b(Object o) {
        switch (kind) {
            case 3:
                Main main = (Main) target;
                t2.b_2 res = (t2.b_2) o;
                int ZERO = Main.ZERO;
                a_2.f(main, "this$0");
                a_2.e(res, "res");
                Integer num = res.b;
                // Only -1 counts as success. A null or other code shows the failure toast and
                // finishes Main.
                if (num != null && num.intValue() == -1) {
                    main.firebaseUser = FirebaseAuth.getInstance().f;
                    main.uploadDataToFirebase();
                    s2.g_2 authResult = res.a;
                    Log.d("Main", (authResult != null && authResult.y)
                            ? "is a new user. just sign in for the very first time"
                            : "is a not new user");
                }
                else {
                    Toast.makeText(main.getBaseContext(), main.getString(R.string.sign_in_failed), 1).show();
                    main.finish();
                }
                return;
            default:
                PurposeContributionsFrag purposeContributionsFrag = (PurposeContributionsFrag) target;
                boolean z = ((Boolean) o).booleanValue();
                int DEFAULT_VALUE = PurposeContributionsFrag.DEFAULT_VALUE;
                a_2.f(purposeContributionsFrag, "this$0");
                // Permission result: true shares right away. false shows the denial toast before
                // calling onPermissionDenied.
                if (z) {
                    purposeContributionsFrag.shareContributions();
                }
                else {
                    Toast.makeText(purposeContributionsFrag.f0(),
                            purposeContributionsFrag.o0(R.string.external_storage_write_denied), 1).show();
                    purposeContributionsFrag.onPermissionDenied();
                }
        }
    }

    @Override
    public void c(n5.h task) {
        switch (kind) {
            case 0:
                u2.s_2 viewModel = (u2.s_2) target;
                Objects.requireNonNull(viewModel);
                try {
                    // task.n rethrows the task failure as k4.b_2, which the catches below handle.
                    f4.b_2 account = (f4.b_2) task.n(k4.b_2.class);
                    f4.c_2 cred = (f4.c_2) account.a;
                    viewModel.j(cred.f());
                } catch (k4.h ae) {
                    // Status 6 is posted as an error with code 101 carrying ae.u.x. Any other
                    // status, and any plain k4.b_2, falls back to viewModel.l.
                    if (ae.u.v == 6) {
                        t2.h<s2.g_2> err =
                                t2.h.a(new t2.e_2(ae.u.x,101));
                        viewModel.g.l(err);
                    } else viewModel.l();
                } catch (k4.b_2 ignored) {viewModel.l();}
                break;
            default:
                androidx.lifecycle.u_2 archiveLiveData = (androidx.lifecycle.u_2) target;
                a_2.f(archiveLiveData, "$archiveLiveData");
                a_2.f(task, "it");
                // A failed task leaves archiveLiveData unchanged.
                if (task.q()) {
                    List<m7.g_2> list = ((m7.t_2) task.m()).h();
                    ArrayList<PurposeAndNumAndAmount> arrayList = new ArrayList(q9.f.e0(list, 10));
                    for (m7.g_2 snapshot : list) {
                        PurposeAndNumAndAmount obj =
                                snapshot.c(PurposeAndNumAndAmount.class);
                        if (obj != null) {
                            // The id from the snapshot is set only on a non-null mapped object.
                            // Each snapshot still passes a_2.c before being added.
                            obj.setContributionPurposeIdF(snapshot.b());
                        }
                        a_2.c(obj);
                        arrayList.add(obj);
                    }
                    archiveLiveData.j(arrayList);
                }
        }
    }

    @Override
    public Object f(n5.h task) {
        com.google.firebase.firestore.a_2 record = (com.google.firebase.firestore.a_2) target;
        // The task result is discarded, and the captured record is returned unless task.m()
        // throws.
        task.m();
        return record;
    }

    @Override
    public void e(Object o) {
        switch (kind) {
            case 4:
                GroupFrag groupFragment = (GroupFrag) target;
                List list = (List)o;
                int DEFAULT_VALUE = GroupFrag.DEFAULT_VALUE;
                a_2.f(groupFragment, "this$0");
                ArrayAdapter spinnerAdapter =
                        new ArrayAdapter(groupFragment.T0(), R.layout.my_spinner_item_in_group_frag, list);
                GroupBinding groupBinding = groupFragment.binding;
                // The binding must be set here, since the adapter is attached to its spinner.
                a_2.c(groupBinding);
                groupBinding.spinner.setAdapter(spinnerAdapter);
                return;
            default:
                NonContributorsFrag frag = (NonContributorsFrag) target;
                List members = (List) o;
                int ZERO = NonContributorsFrag.ZERO;
                a_2.f(frag, "this$0");
                a_2.e(members, "members");
                // Any kind other than 4 hands the members list straight to showNonContributors.
                frag.showNonContributors(members);
        }
    }
}
