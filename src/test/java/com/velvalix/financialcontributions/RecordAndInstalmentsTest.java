package com.velvalix.financialcontributions;

import static com.velvalix.financialcontributions.RecordDriver.amountOf;
import static com.velvalix.financialcontributions.RecordDriver.onDisk;
import static com.velvalix.financialcontributions.RecordDriver.open;
import static com.velvalix.financialcontributions.RecordDriver.record;
import static com.velvalix.financialcontributions.RecordDriver.storedAmountOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.migration.FirebaseInstances;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Contribution;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;
import com.velvalix.financialcontributions.fragment.InstalmentsFrag;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J9 and J12: recording a contribution and its instalments; the Instalments screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordAndInstalmentsTest {
    private final Member ann = new Member("Ann", "Chair", null, null, null);
    private final ContributionPurpose rent = new ContributionPurpose("Rent", "01/01/2030", "100");

    /** Offline: Ann and Rent stored, Main showing them. */
    private Main seeded() throws Exception {
        Main main = HomeDriver.launch(false);
        onDisk(db -> {
            ann.setMemberId((int) db.getMemberDao().insertMember(ann));
            rent.setContributionPurposeId((int) db.getContributionPurposeDao().insertContributionPurpose(rent));
        });
        AppDriver.idleUntil(() -> amountOf(main, ann) == 0);
        return main;
    }

    /** The record screen for a member, offering the given purposes. */
    private static Bundle forMember(int memberId, String memberIdF, ContributionPurpose purpose) {
        Bundle args = new Bundle();
        if (memberIdF == null) args.putInt("memberId", memberId); else args.putString("memberIdF", memberIdF);
        args.putParcelableArray("purposeNotYetContributed", new ContributionPurpose[]{purpose});
        return args;
    }

    private InstalmentsFrag instalments(Main main, int contributionId, int given, int count) {
        Bundle args = new Bundle();
        args.putString("memberName", "Ann");
        args.putString("purposeName", "Rent");
        args.putInt("givenAmount", given);
        args.putInt("memberId", ann.getMemberId());
        args.putInt("purposeId", rent.getContributionPurposeId());
        args.putInt("contributionId", contributionId);
        InstalmentsFrag list = (InstalmentsFrag) open(main, R.id.instalmentsFrag, args);
        AppDriver.idleUntil(() -> list.adapter.getItemCount() == count);
        assertEquals(count, list.adapter.getItemCount());
        return list;
    }

    /** Taps the options icon of the row, then the item of the menu it shows. */
    private static void rowMenu(InstalmentsFrag list, int row, int item) {
        AppDriver.rowMenu(list.binding.rvInstalments, row, R.id.iv_options, item);
    }

    @Test
    public void recordThenAddDeleteAndEditInstalmentsOffline() throws Exception {
        Main main = seeded();
        record(main, open(main, R.id.recordFrag, forMember(ann.getMemberId(), null, rent)), "60");
        assertEquals(60, storedAmountOf(ann));
        List<Instalment> stored = new ArrayList<>();
        onDisk(db -> stored.addAll(db.getInstalmentDao().getAllInstalments()));
        int contributionId = stored.get(0).getContributionId();
        assertEquals(60, instalments(main, contributionId, 60, 1).adapter.instalments.get(0).getInstalmentAmt());

        Bundle both = new Bundle(); // a second instalment of the same contribution
        both.putInt("memberId", ann.getMemberId());
        both.putInt("purposeId", rent.getContributionPurposeId());
        both.putInt("contributionId", contributionId);
        both.putInt("givenAmount", 60);
        both.putInt("expectedAmount", 100);
        Fragment secondForm = open(main, R.id.recordFrag, both);
        Spinner name = secondForm.requireView().findViewById(R.id.spinner_member_name);
        AppDriver.idleUntil(() -> "Ann".equals(name.getSelectedItem())); // names resolved on the disk thread
        assertEquals("Rent", ((Spinner) secondForm.requireView().findViewById(R.id.spinner_contribution_title)).getSelectedItem());
        record(main, secondForm, "40");
        assertEquals(100, storedAmountOf(ann));
        InstalmentsFrag list = instalments(main, contributionId, 100, 2);

        rowMenu(list, 1, R.id.action_delete);
        AppDriver.idleUntil(() -> list.adapter.getItemCount() == 1 && storedAmountOf(ann) == 60, 100);
        assertEquals(60, storedAmountOf(ann));

        InstalmentsFrag fresh = instalments(main, contributionId, 60, 1);
        rowMenu(fresh, 0, R.id.action_edit);
        AppDriver.idleUntil(() -> HomeDriver.screen(main) != fresh);
        record(main, HomeDriver.screen(main), "50");
        assertEquals(50, storedAmountOf(ann));
        assertEquals(50, instalments(main, contributionId, 50, 1).adapter.instalments.get(0).getInstalmentAmt());
    }

    /** Deletes the instalment of this amount (of the one or two shown) through its row menu. */
    private static void deleteThroughRowMenu(InstalmentsFrag list, int amount) {
        rowMenu(list, list.adapter.instalments.get(0).getInstalmentAmt() == amount ? 0 : 1, R.id.action_delete);
    }

    @Test
    public void deletingBothInstalmentsInOneVisitRemovesTheContributionOffline() throws Exception {
        Main main = seeded();
        int[] contribution = new int[1];
        onDisk(db -> {
            contribution[0] = (int) db.getContributionDao().insertContribution(
                    new Contribution(ann.getMemberId(), rent.getContributionPurposeId(), 600, 595));
            db.getInstalmentDao().insertInstalment(new Instalment(contribution[0], 95, new Date()));
            db.getInstalmentDao().insertInstalment(new Instalment(contribution[0], 500, new Date()));
        });
        InstalmentsFrag list = instalments(main, contribution[0], 595, 2);
        deleteThroughRowMenu(list, 500);
        AppDriver.idleUntil(() -> list.adapter.getItemCount() == 1 && storedAmountOf(ann) == 95, 100);
        deleteThroughRowMenu(list, 95); // the total it compares is now 95: the contribution goes too
        AppDriver.idleUntil(() -> list.adapter.getItemCount() == 0 && storedAmountOf(ann) == 0, 100);
        int[] left = {-1};
        onDisk(db -> left[0] = db.getContributionDao().getAllContributions().size());
        assertEquals(0, left[0]);
    }

    @Test
    public void deletingBothInstalmentsInOneVisitRemovesTheContributionInTheCloud() throws Exception {
        CloudDriver.emptyGroup();
        CloudDriver.put("M/m1", "name", "Ann", "amount", 595, "number", 1);
        CloudDriver.put("P/p1", "name", "Rent", "amount", 595, "number", 1, "archive", false);
        CloudDriver.put("C/c1", "memberId", "m1", "purposeId", "p1", "givenAmt", 595, "expectedAmt", 600);
        CloudDriver.put("I/i1", "contributionId", "c1", "amount", 95, "date", new Date());
        CloudDriver.put("I/i2", "contributionId", "c1", "amount", 500, "date", new Date());
        Main main = HomeDriver.launch(true);
        AppDriver.idleUntil(() -> amountOf(main, new Member("m1")) == 595 && !RecordDriver.viewModel(main).getPurposes().isEmpty());
        Bundle args = new Bundle();
        args.putString("memberName", "Ann");
        args.putString("purposeName", "Rent");
        args.putInt("givenAmount", 595);
        args.putString("memberIdF", "m1");
        args.putString("purposeIdF", "p1");
        args.putString("contributionIdF", "c1");
        InstalmentsFrag list = (InstalmentsFrag) open(main, R.id.instalmentsFrag, args);
        AppDriver.idleUntil(() -> list.adapter.getItemCount() == 2);
        deleteThroughRowMenu(list, 500);
        deleteThroughRowMenu(list, 95);
        AppDriver.idleUntil(() -> false, 20);
        assertEquals(0, CloudDriver.get(FirebaseInstances.firestore.collection("Groups/g1/C").get()).size());
    }

    @Test
    public void anEmptyAmountIsRefused() throws Exception {
        Main main = seeded();
        Fragment form = open(main, R.id.recordFrag, forMember(ann.getMemberId(), null, rent));
        HomeDriver.click(form, R.id.record_button);
        assertEquals(main.getString(R.string.amount_given_prompt), ShadowToast.getTextOfLatestToast());
        assertSame(form, HomeDriver.screen(main));
        assertEquals(0, storedAmountOf(ann));
    }

    @Test
    public void aCloudRecordUpdatesMemberPurposeAndContributionTotals() throws Exception {
        FirebaseFirestore fs = FirebaseInstances.firestore;
        for (String c : new String[]{"M", "P", "C", "I"}) { // the in-memory store outlives a test
            for (DocumentSnapshot d : get(fs.collection("Groups/g1/" + c).get()).getDocuments()) d.getReference().delete();
        }
        fs.collection("Groups/g1/M").document("m1").set(doc("name", "Ann", "amount", 0, "number", 0));
        fs.collection("Groups/g1/P").document("p1").set(doc("name", "Rent", "amount", 0, "number", 0, "archive", false));
        Main main = HomeDriver.launch(true);
        Member cloudAnn = new Member("m1");
        AppDriver.idleUntil(() -> amountOf(main, cloudAnn) == 0 && !RecordDriver.viewModel(main).getPurposes().isEmpty());
        ContributionPurpose cloudRent = RecordDriver.viewModel(main).getPurposes().get(0);

        record(main, open(main, R.id.recordFrag, forMember(0, "m1", cloudRent)), "70");
        DocumentSnapshot contribution = only(fs, "Groups/g1/C");
        assertEquals(70L, contribution.get("givenAmt"));

        Bundle both = new Bundle(); // a second instalment: totals move by FieldValue.increment
        both.putString("memberIdF", "m1");
        both.putString("purposeIdF", "p1");
        both.putString("contributionIdF", contribution.getId());
        both.putInt("givenAmount", 70);
        both.putInt("expectedAmount", 100);
        record(main, open(main, R.id.recordFrag, both), "30");
        AppDriver.idleUntil(() -> false, 20);
        assertEquals(100L, only(fs, "Groups/g1/C").get("givenAmt"));
        assertEquals(100L, get(fs.collection("Groups/g1/M").document("m1").get()).get("amount"));
        assertEquals(100L, get(fs.collection("Groups/g1/P").document("p1").get()).get("amount"));
        assertEquals(2, get(fs.collection("Groups/g1/I").get()).size());
    }

    private static Map<String, Object> doc(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        map.put("dateCreated", new Date());
        return map;
    }

    private static <T> T get(Task<T> task) {
        AppDriver.idleUntil(task::isComplete);
        return task.getResult();
    }

    private static DocumentSnapshot only(FirebaseFirestore fs, String path) {
        QuerySnapshot docs = get(fs.collection(path).get());
        assertEquals(1, docs.size());
        return docs.getDocuments().get(0);
    }
}
