/*
 * Tests the screen that lists one member's contributions, offline and in cloud mode. Offline tests
 * store the member's data in the local database through RecordDriver.onDisk, then open the screen
 * from Home's Members row. The cloud test seeds the g1 group in Firestore through CloudDriver,
 * then launches Main with the ids u1 and g1 that HomeDriver.launch(true) uses. Each test then acts
 * on a row's menu, the FAB or the toolbar, and checks the adapter, the stored data, the started
 * intents or a toast. annsScreen sets the main field, so a test must call it before using main.
 */
package com.velvalix.financialcontributions;

import static com.velvalix.financialcontributions.RecordDriver.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.migration.FirebaseInstances;
import app.records.RecordFragArgs;

import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Contribution;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;
import com.velvalix.financialcontributions.fragment.HomeFragment;
import com.velvalix.financialcontributions.fragment.InstalmentsFrag;
import com.velvalix.financialcontributions.fragment.MemberContributionsFrag;
import com.velvalix.financialcontributions.fragment.RecordFrag;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A member's contributions, offline and cloud: list, row menu, FAB, PDF export. */
@RunWith(RobolectricTestRunner.class)
public class MemberContributionsTest {
    /**
     * Its member id is set only after the insert, and the contributions below refer to that id.
     */
    private final Member ann = new Member("Ann", "Chair", null, "0700111", null);
    private Main main;

    /** Ann owes Rent (100, 60 given, one instalment), paid Trip (50, 50 given), has nothing for Gift; her screen open. */
    private MemberContributionsFrag annsScreen() throws Exception {
        // launch clears the database, so the inserts below make up all of the data.
        main = HomeDriver.launch(false);
        onDisk(db -> {
            ann.setMemberId((int) db.getMemberDao().insertMember(ann));
            int rent = (int) db.getContributionPurposeDao().insertContributionPurpose(new ContributionPurpose("Rent", "01/01/2030", "100"));
            int trip = (int) db.getContributionPurposeDao().insertContributionPurpose(new ContributionPurpose("Trip", "01/01/2030", "50"));
            // Rent's contribution expects 100 and has 60 given; its id is kept so the instalment
            // of 60 can point to it.
            int c = (int) db.getContributionDao().insertContribution(new Contribution(ann.getMemberId(), rent, 100, 60));
            db.getContributionDao().insertContribution(new Contribution(ann.getMemberId(), trip, 50, 50));
            db.getInstalmentDao().insertInstalment(new Instalment(c, 60, new Date()));
            // Gift gets no contribution, so it is the only purpose Ann has not paid and the only
            // one her screen lists as owed.
            db.getContributionPurposeDao().insertContributionPurpose(new ContributionPurpose("Gift", "01/01/2030", "20"));
        });
        // Opened from Home's row: the record screen reads the shared members list that the row comes from.
        MemberContributionsFrag screen = (MemberContributionsFrag) HomeDriver.openRow(main, 0, "Ann", 0);
        // Gift has no contribution, so two rows is the full list.
        AppDriver.idleUntil(() -> screen.getMemberAdapter() != null && screen.getMemberAdapter().getItemCount() == 2);
        return screen;
    }

    /** Picks an item of the add_or_delete menu of the row (offline Rent is second: by given amount). */
    private static void rowMenu(MemberContributionsFrag screen, int row, int item) {
        // Unlike HomeDriver.rowMenu, the row's menu is opened with R.id.menu_button.
        AppDriver.rowMenu(screen.binding.content.rvDetail, row, R.id.menu_button, item);
    }

    /** Answers the expected-amount dialog (offline in the screen's manager, cloud in the activity's) with 80. */
    private static void setAmountTo80(FragmentManager manager) {
        // The dialog is added some time after the menu pick, and found by the tag "edit expected
        // amount".
        AppDriver.idleUntil(() -> manager.findFragmentByTag("edit expected amount") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) manager.findFragmentByTag("edit expected amount")).requireDialog();
        ((EditText) dialog.findViewById(R.id.et_amt_expected)).setText("80");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listsBothContributions() throws Exception {
        MemberContributionsFrag screen = annsScreen();
        String rows = AppDriver.texts(screen.binding.content.rvDetail);
        // The 40 checked is Rent's 100 expected less its 60 given.
        assertTrue(rows, rows.contains("Rent") && rows.contains("Trip") && rows.contains("40"));
        // Rows are ordered by given amount, Trip with 50 before Rent with 60, so position 1 is
        // Rent.
        screen.binding.content.rvDetail.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(AppDriver.idleUntil(() -> HomeDriver.screen(main) instanceof InstalmentsFrag)); // Rent's
    }

    @Test
    public void editedExpectedAmountIsShown() throws Exception {
        MemberContributionsFrag screen = annsScreen();
        rowMenu(screen, 1, R.id.action_edit_exp_amt);
        setAmountTo80(screen.getParentFragmentManager());
        // Rent's expected amount becomes 80; with 60 given, 20 is left, and that is shown in the
        // rows.
        assertTrue(AppDriver.idleUntil(() -> screen.getMemberAdapter().contributions.get(1).getExpectedAmt() == 80));
        assertTrue(AppDriver.texts(screen.binding.content.rvDetail).contains("20"));
    }

    @Test
    public void cloudListsEditsAndDeletes() throws Exception {
        CloudDriver.emptyGroup();
        // Ann's stored totals are the sum of her two contributions: 60 plus 50 is 110, over 2 of
        // them.
        CloudDriver.put("M/m1", "name", "Ann", "amount", 110, "number", 2);
        CloudDriver.put("C/c1", "memberId", "m1", "purposeId", "p1", "purposeName", "Rent", "givenAmt", 60, "expectedAmt", 100);
        CloudDriver.put("C/c2", "memberId", "m1", "purposeId", "p2", "purposeName", "Trip", "givenAmt", 50, "expectedAmt", 50);
        // Only Rent has a purpose document; the instalment below belongs to Rent's contribution
        // c1.
        CloudDriver.put("P/p1", "name", "Rent", "amount", 60, "number", 1, "archive", false);
        CloudDriver.put("I/i1", "contributionId", "c1", "memberId", "m1", "purposeId", "p1", "amount", 60);
        main = HomeDriver.launch(true);
        MemberContributionsFrag screen = (MemberContributionsFrag) HomeDriver.openRow(main, 0, "Ann", 0);
        // In cloud mode the rows come from the contribution adapter rather than the member adapter
        // used offline.
        AppDriver.idleUntil(() -> screen.getContributionAdapter().getItemCount() == 2);
        // The cloud order is not fixed, so Rent's row is found by its purpose name.
        int rent = "Rent".equals(screen.getContributionAdapter().contributions.get(0).getPurposeName()) ? 0 : 1;
        rowMenu(screen, rent, R.id.action_edit_exp_amt);
        // In cloud mode the dialog is in the activity's manager rather than the screen's.
        setAmountTo80(main.getSupportFragmentManager());
        // The never-true wait runs its full bound, giving the Firestore write time to finish.
        AppDriver.idleUntil(() -> false, 20);
        // Firestore returns whole numbers as Long, hence 80L.
        assertEquals(80L, CloudDriver.get(FirebaseInstances.firestore.document("Groups/g1/C/c1").get()).get("expectedAmt"));
        assertTrue(AppDriver.texts(screen.binding.content.rvDetail).contains("20"));

        rowMenu(screen, rent, R.id.action_delete);
        AppDriver.idleUntil(() -> false, 20);
        assertEquals(1, screen.getContributionAdapter().getItemCount());
        assertEquals(1, CloudDriver.get(FirebaseInstances.firestore.collection("Groups/g1/C").get()).size());
        // Deleting Rent also deletes its instalment i1.
        assertEquals(0, CloudDriver.get(FirebaseInstances.firestore.collection("Groups/g1/I").get()).size());
        var ann = CloudDriver.get(FirebaseInstances.firestore.document("Groups/g1/M/m1").get()); // Rent's 60 taken off her totals
        // 110 less Rent's 60 leaves 50, and 2 contributions less one leaves 1.
        assertEquals("50 1", ann.get("amount") + " " + ann.get("number"));
    }

    @Test
    public void fabRecordsForThePurposeNotYetPaid() throws Exception {
        MemberContributionsFrag screen = annsScreen();
        screen.binding.fab.performClick();
        AppDriver.idleUntil(() -> HomeDriver.screen(main) instanceof RecordFrag);
        // The FAB passes the unpaid purposes as navigation arguments; Rent and Trip have
        // contributions, so only Gift is passed.
        ContributionPurpose[] owed = RecordFragArgs.fromBundle(HomeDriver.screen(main).requireArguments()).getPurposeNotYetContributed();
        assertEquals("Gift", owed[0].getName());
        assertEquals(1, owed.length);
    }

    @Test
    public void deletingRemovesContributionAndItsInstalments() throws Exception {
        MemberContributionsFrag screen = annsScreen();
        rowMenu(screen, 1, R.id.action_delete);
        assertTrue(AppDriver.idleUntil(() -> screen.getMemberAdapter().getItemCount() == 1));
        int[] left = new int[1];
        onDisk(db -> left[0] = db.getInstalmentDao().getAllInstalments().size());
        assertEquals(0, left[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PdfDocumentShadow.class)
    public void exportSharesAPdf() throws Exception {
        PdfDocumentShadow.freshFileProvider();
        MemberContributionsFrag screen = annsScreen();
        // With the write permission granted, sharing goes ahead without asking.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.binding.toolbar.ivShare.performClick();
        // The share opens a chooser that wraps the send intent in EXTRA_INTENT.
        Intent chooser = AppDriver.nextStarted(main);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/Ann.pdf"));
        // The file is named after the member and read back as text; ": 110" matches the 60 plus 50
        // Ann has given.
        String pdf = new String(Files.readAllBytes(new File(main.getExternalFilesDir(null), "pdfs/Ann.pdf").toPath()));
        assertTrue(pdf, pdf.contains("Rent") && pdf.contains("Trip") && pdf.contains(": 110"));
    }

    @Test
    public void refusedPermissionIsReportedAndTheBackArrowGoesBack() throws Exception {
        MemberContributionsFrag screen = annsScreen();
        // No permission is granted here, so the tap asks for it instead of sharing.
        screen.binding.toolbar.ivShare.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Answers the recorded request with a denial, passing its own request code so the activity
        // can match it.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AppDriver.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.external_storage_write_denied), ShadowToast.getTextOfLatestToast());
        // The toolbar's back arrow returns to Home.
        screen.binding.toolbar.ivHomeButton.performClick();
        assertTrue(AppDriver.idleUntil(() -> HomeDriver.screen(main) instanceof HomeFragment));
    }
}
