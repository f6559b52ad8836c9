/*
 * Tests recording contributions and editing their instalments, against both the local database and
 * the in-memory cloud store, always starting from Ann's row on the home tab. seeded stores Ann and
 * Rent through onDisk and waits until Main shows her total. recordFrom reaches the record form
 * from Ann's contributions screen, by FAB or by a row-menu item. instalments taps the contribution
 * row that shows a given total and waits for its instalment count. Totals are checked on screen
 * and through RecordDriver.storedAmountOf, so each write is confirmed before the next step.
 */
package com.velvalix.financialcontributions;

import static com.velvalix.financialcontributions.RecordDriver.amountOf;
import static com.velvalix.financialcontributions.RecordDriver.onDisk;
import static com.velvalix.financialcontributions.RecordDriver.record;
import static com.velvalix.financialcontributions.RecordDriver.storedAmountOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.migration.FirebaseInstances;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Contribution;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;
import com.velvalix.financialcontributions.fragment.InstalmentsFrag;
import com.velvalix.financialcontributions.fragment.MemberContributionsFrag;
import com.velvalix.financialcontributions.fragment.RecordFrag;

import java.util.Date;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recording a contribution and its instalments; the Instalments screen; all reached from Ann's row on Home. */
@RunWith(RobolectricTestRunner.class)
public class RecordAndInstalmentsTest {
    /**
     * Ids are set on insertion and reused by amountOf and storedAmountOf, so these fields must go
     * through seeded first.
     */
    private final Member ann = new Member("Ann", "Chair", null, null, null);
    private final ContributionPurpose rent = new ContributionPurpose("Rent", "01/01/2030", "100");

    /** Offline: Ann and Rent stored, Main showing them. */
    private Main seeded() throws Exception {
        Main main = HomeDriver.launch(false);
        onDisk(db -> {
            ann.setMemberId((int) db.getMemberDao().insertMember(ann));
            rent.setContributionPurposeId((int) db.getContributionPurposeDao().insertContributionPurpose(rent));
        });
        // A total of 0 on screen for Ann means the seeded rows have reached Main.
        AppDriver.idleUntil(() -> amountOf(main, ann) == 0);
        return main;
    }

    /** On Ann's contributions screen (shown): her FAB (item 0) or that item of her first row's menu; the record screen it opens. */
    private static Fragment recordFrom(Main main, int item) {
        MemberContributionsFrag anns = (MemberContributionsFrag) HomeDriver.screen(main);
        RecyclerView rows = anns.binding.content.rvDetail;
        // Item 0 means the FAB; any other value is a menu item id, used once the first row is
        // bound.
        if (item == 0) anns.binding.fab.performClick();
        else if (AppDriver.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null)) AppDriver.rowMenu(rows, 0, R.id.menu_button, item);
        AppDriver.idleUntil(() -> HomeDriver.screen(main) instanceof RecordFrag);
        return HomeDriver.screen(main);
    }

    /** Taps Ann's contribution row (shown) once it reads this amount given; the Instalments screen, once it lists count. */
    private static InstalmentsFrag instalments(Main main, int given, int count) {
        RecyclerView rows = ((MemberContributionsFrag) HomeDriver.screen(main)).binding.content.rvDetail;
        // Matches the given-amount text exactly, so 60 does not match 600 and the wait ends only
        // once the total is updated.
        Predicate<View> shown = v -> v.getId() == R.id.given_amt_text && ((TextView) v).getText().toString().equals("" + given);
        AppDriver.idleUntil(() -> AppDriver.find(rows, shown) != null);
        // findContainingItemView climbs from the amount text to its whole row, which takes the
        // tap.
        rows.findContainingItemView(AppDriver.find(rows, shown)).performClick();
        AppDriver.idleUntil(() -> HomeDriver.screen(main) instanceof InstalmentsFrag);
        InstalmentsFrag list = (InstalmentsFrag) HomeDriver.screen(main);
        // Instalments load asynchronously, so the count is waited for, then asserted.
        AppDriver.idleUntil(() -> list.adapter.getItemCount() == count);
        assertEquals(count, list.adapter.getItemCount());
        return list;
    }

    /** Taps the options icon of the row, then the item of the menu it shows. */
    private static void rowMenu(InstalmentsFrag list, int row, int item) {
        // iv_options is the options icon of an instalment row.
        AppDriver.rowMenu(list.binding.rvInstalments, row, R.id.iv_options, item);
    }

    @Test
    public void recordThenAddDeleteAndEditInstalmentsOffline() throws Exception {
        Main main = seeded();
        HomeDriver.openRow(main, 0, "Ann", 0);
        record(main, recordFrom(main, 0), "60"); // member mode: Rent is the purpose she owes
        // The first recording stores 60 as Ann's total.
        assertEquals(60, storedAmountOf(ann));
        assertEquals(60, instalments(main, 60, 1).adapter.instalments.get(0).getInstalmentAmt());

        main.onBackPressed();
        Fragment secondForm = recordFrom(main, R.id.action_add); // a second instalment of the same contribution
        Spinner name = secondForm.requireView().findViewById(R.id.spinner_member_name);
        AppDriver.idleUntil(() -> "Ann".equals(name.getSelectedItem())); // names resolved on the disk thread
        // The second form is preset with the same purpose, Rent.
        assertEquals("Rent", ((Spinner) secondForm.requireView().findViewById(R.id.spinner_contribution_title)).getSelectedItem());
        record(main, secondForm, "40");
        // 60 + 40 = 100 stored for the same contribution.
        assertEquals(100, storedAmountOf(ann));
        InstalmentsFrag list = instalments(main, 100, 2);

        // Deleting row 1, the 40 instalment, brings the total back to 60.
        rowMenu(list, 1, R.id.action_delete);
        AppDriver.idleUntil(() -> list.adapter.getItemCount() == 1 && storedAmountOf(ann) == 60, 100);
        assertEquals(60, storedAmountOf(ann));

        // Going back and re-entering gives a fresh InstalmentsFrag built from the stored data.
        main.onBackPressed();
        InstalmentsFrag fresh = instalments(main, 60, 1);
        rowMenu(fresh, 0, R.id.action_edit);
        AppDriver.idleUntil(() -> HomeDriver.screen(main) instanceof RecordFrag);
        // Editing the only instalment to 50 replaces its amount instead of adding to it, so the
        // total becomes 50.
        record(main, HomeDriver.screen(main), "50");
        assertEquals(50, storedAmountOf(ann));
        main.onBackPressed();
        assertEquals(50, instalments(main, 50, 1).adapter.instalments.get(0).getInstalmentAmt());
    }

    /** Deletes the instalment of this amount (of the one or two shown) through its row menu. */
    private static void deleteThroughRowMenu(InstalmentsFrag list, int amount) {
        // Row order is not assumed; the row to delete is chosen by its amount.
        rowMenu(list, list.adapter.instalments.get(0).getInstalmentAmt() == amount ? 0 : 1, R.id.action_delete);
    }

    @Test
    public void deletingBothInstalmentsInOneVisitRemovesTheContributionOffline() throws Exception {
        Main main = seeded();
        onDisk(db -> {
            // 595 is the given total, matching the two instalments below: 95 + 500.
            int contribution = (int) db.getContributionDao().insertContribution(
                    new Contribution(ann.getMemberId(), rent.getContributionPurposeId(), 600, 595));
            db.getInstalmentDao().insertInstalment(new Instalment(contribution, 95, new Date()));
            db.getInstalmentDao().insertInstalment(new Instalment(contribution, 500, new Date()));
        });
        HomeDriver.openRow(main, 0, "Ann", 0);
        InstalmentsFrag list = instalments(main, 595, 2);
        // 595 − 500 = 95 must be left on screen and on disk.
        deleteThroughRowMenu(list, 500);
        AppDriver.idleUntil(() -> list.adapter.getItemCount() == 1 && storedAmountOf(ann) == 95, 100);
        deleteThroughRowMenu(list, 95); // the total it compares is now 95: the contribution goes too
        AppDriver.idleUntil(() -> list.adapter.getItemCount() == 0 && storedAmountOf(ann) == 0, 100);
        int[] left = {-1};
        // Read into an array because a lambda cannot assign a local; −1 would show that the read
        // never ran.
        onDisk(db -> left[0] = db.getContributionDao().getAllContributions().size());
        assertEquals(0, left[0]);
    }

    @Test
    public void deletingBothInstalmentsInOneVisitRemovesTheContributionInTheCloud() throws Exception {
        CloudDriver.emptyGroup();
        CloudDriver.put("M/m1", "name", "Ann", "amount", 595, "number", 1);
        CloudDriver.put("P/p1", "name", "Rent", "amount", 595, "number", 1, "archive", false);
        // A givenAmt of 595 matches the two instalments, 95 + 500.
        CloudDriver.put("C/c1", "memberId", "m1", "purposeId", "p1", "givenAmt", 595, "expectedAmt", 600);
        CloudDriver.put("I/i1", "contributionId", "c1", "amount", 95, "date", new Date());
        CloudDriver.put("I/i2", "contributionId", "c1", "amount", 500, "date", new Date());
        Main main = HomeDriver.launch(true);
        // The member is matched by cloud id; the test waits for Ann's cloud total and the purpose
        // list before opening her row.
        AppDriver.idleUntil(() -> amountOf(main, new Member("m1")) == 595 && !RecordDriver.viewModel(main).getPurposes().isEmpty());
        HomeDriver.openRow(main, 0, "Ann", 0);
        InstalmentsFrag list = instalments(main, 595, 2);
        deleteThroughRowMenu(list, 500);
        deleteThroughRowMenu(list, 95);
        // The predicate never holds, so this call only lets pending cloud writes settle before the
        // store is read.
        AppDriver.idleUntil(() -> false, 20);
        // Deleting both instalments must remove the contribution document itself.
        assertEquals(0, CloudDriver.get(FirebaseInstances.firestore.collection("Groups/g1/C").get()).size());
    }

    @Test
    public void anEmptyOrTooLargeAmountIsRefused() throws Exception {
        Main main = seeded();
        HomeDriver.openRow(main, 0, "Ann", 0);
        Fragment form = recordFrom(main, 0);
        // An empty amount is refused with the prompt.
        HomeDriver.click(form, R.id.record_button);
        assertEquals(main.getString(R.string.amount_given_prompt), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // 3000000000 exceeds the int range and gets the same prompt.
        HomeDriver.type(form, R.id.et_amt_given, "3000000000");
        HomeDriver.click(form, R.id.record_button);
        assertEquals(main.getString(R.string.amount_given_prompt), ShadowToast.getTextOfLatestToast());
        // Both refusals leave the form on screen and store nothing.
        assertSame(form, HomeDriver.screen(main));
        assertEquals(0, storedAmountOf(ann));
    }

    @Test
    public void aCloudRecordUpdatesMemberPurposeAndContributionTotals() throws Exception {
        CloudDriver.emptyGroup(); // the in-memory store outlives a test
        CloudDriver.put("M/m1", "name", "Ann", "amount", 0, "number", 0);
        CloudDriver.put("P/p1", "name", "Rent", "amount", 0, "number", 0, "archive", false);
        Main main = HomeDriver.launch(true);
        AppDriver.idleUntil(() -> amountOf(main, new Member("m1")) == 0 && !RecordDriver.viewModel(main).getPurposes().isEmpty());
        HomeDriver.openRow(main, 0, "Ann", 0);

        record(main, recordFrom(main, 0), "70");
        // Firestore returns whole numbers as Long, hence 70L.
        assertEquals(70L, only("C").get("givenAmt"));

        record(main, recordFrom(main, R.id.action_add), "30"); // a second instalment: totals move by FieldValue.increment
        AppDriver.idleUntil(() -> false, 20);
        // 70 + 30 = 100 must appear on the documents in C, M and P alike.
        assertEquals(100L, only("C").get("givenAmt"));
        assertEquals(100L, only("M").get("amount"));
        assertEquals(100L, only("P").get("amount"));
        assertEquals(2, CloudDriver.get(FirebaseInstances.firestore.collection("Groups/g1/I").get()).size());
    }

    /** The one document of g1's collection. */
    private static DocumentSnapshot only(String collection) {
        QuerySnapshot docs = CloudDriver.get(FirebaseInstances.firestore.collection("Groups/g1/" + collection).get());
        // Fails unless the collection holds exactly one document.
        assertEquals(1, docs.size());
        return docs.getDocuments().get(0);
    }
}
