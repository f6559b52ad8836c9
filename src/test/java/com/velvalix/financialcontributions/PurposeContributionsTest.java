/*
 * Robolectric tests of a purpose's contributions screen and its non-contributors screen, run
 * against both the local database and a cloud group. seed writes three members and two purposes to
 * disk and opens the purposes tab. cloudRentScreen writes the same Rent case as Firestore
 * documents through CloudDriver and launches Main for the cloud. The helpers contributions and
 * nonContributors open a purpose row and wait until its list has loaded; each test then drives the
 * list, filter, floating button, menu actions and shared PDF or SMS intents, and checks what they
 * produce.
 */
package com.velvalix.financialcontributions;

import static com.velvalix.financialcontributions.RecordDriver.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.migration.FirebaseInstances;

import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Contribution;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;
import com.velvalix.financialcontributions.fragment.InstalmentsFrag;
import com.velvalix.financialcontributions.fragment.NonContributorsFrag;
import com.velvalix.financialcontributions.fragment.PurposeContributionsFrag;
import com.velvalix.financialcontributions.fragment.RecordFrag;

import app.records.RecordFragArgs;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Offline and cloud: a purpose's contributions, filter, FAB and PDF; non-contributors, their PDF and SMS. */
@RunWith(RobolectricTestRunner.class)
public class PurposeContributionsTest {
    /**
     * Each local purpose is built with a name, a date and an amount; its id is set only after the
     * insert in seed.
     */
    private final ContributionPurpose rent = new ContributionPurpose("Rent", "01/01/2030", "100");
    private final ContributionPurpose trip = new ContributionPurpose("Trip", "01/01/2030", "50");
    /**
     * Holds only the id p1, which matches the cloud document P/p1; its name is set later so that
     * HomeDriver can find its row by name.
     */
    private final ContributionPurpose cloudRent = new ContributionPurpose("p1");
    private Main main;

    /** Ann (60) and Bob (30) paid Rent, Cid did not; all three paid Trip. */
    private void seed() throws Exception {
        // false launches the offline Main; cloudRentScreen passes true.
        main = HomeDriver.launch(false);
        onDisk(db -> {
            int[] ids = new int[3];
            String[] names = {"Ann", "Bob", "Cid"};
            for (int i = 0; i < 3; i++) {
                // Each phone number ends in the member's index, so Cid, index 2, gets 0700112, the
                // number the SMS test expects.
                ids[i] = (int) db.getMemberDao().insertMember(new Member(names[i], "", null, "070011" + i, null));
            }
            // The returned row id is stored back on the purpose, so the contributions below and
            // the later row lookups refer to it.
            rent.setContributionPurposeId((int) db.getContributionPurposeDao().insertContributionPurpose(rent));
            trip.setContributionPurposeId((int) db.getContributionPurposeDao().insertContributionPurpose(trip));
            // Following the seed note, Ann gives 60 of 100 and Bob 30 of 100, while Cid gets no
            // Rent row at all, which makes him the only non-contributor.
            db.getContributionDao().insertContribution(new Contribution(ids[0], rent.getContributionPurposeId(), 100, 60));
            db.getContributionDao().insertContribution(new Contribution(ids[1], rent.getContributionPurposeId(), 100, 30));
            for (int id : ids) db.getContributionDao().insertContribution(new Contribution(id, trip.getContributionPurposeId(), 50, 50));
        });
        HomeDriver.tab(main, 1); // the way to a purpose: its tab lists the purposes
        // The writes reach the view model only after a while, so the test waits until it holds all
        // three members and both purposes.
        AppDriver.idleUntil(() -> RecordDriver.viewModel(main).getMembers().size() == 3
                && RecordDriver.viewModel(main).getPurposes().size() == 2);
    }

    /** The purpose's contributions screen, once it lists two (local or cloud list). */
    private PurposeContributionsFrag contributions(ContributionPurpose purpose) {
        PurposeContributionsFrag screen = (PurposeContributionsFrag) HomeDriver.openRow(main, 1, purpose.getName(), 0);
        // The local and the cloud Rent lists both have two contributors, so a count of two means
        // the list has loaded.
        AppDriver.idleUntil(() -> screen.binding.content.rvDetail.getAdapter().getItemCount() == 2);
        return screen;
    }

    private NonContributorsFrag nonContributors(ContributionPurpose purpose, int expected) {
        NonContributorsFrag screen = (NonContributorsFrag) HomeDriver.openRow(main, 1, purpose.getName(), R.id.action_details);
        // With zero expected rows, the adapter count cannot show that loading has finished, so the
        // test waits for the empty text to become visible instead.
        AppDriver.idleUntil(() -> expected == 0 ? screen.binding.tvEmptyHomeScreen.getVisibility() == View.VISIBLE
                : screen.mAdapter.getItemCount() == expected);
        return screen;
    }

    @Test
    public void listsTheTwoWhoPaidAndTheOneWhoDidNot() throws Exception {
        seed();
        PurposeContributionsFrag paid = contributions(rent);
        assertEquals(2, paid.getPurposeAdapter().getItemCount());
        assertEquals(1, paid.binding.toolbar.getMenu().size()); // pdf alone: each toolbar shows what its screen handles
        // Tapping a row opens its instalments; the two back presses then return to the purposes
        // list before the next screen is opened.
        paid.binding.content.rvDetail.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppDriver.idleUntil(() -> HomeDriver.screen(main) instanceof InstalmentsFrag));
        main.onBackPressed();
        main.onBackPressed();
        NonContributorsFrag screen = nonContributors(rent, 1);
        assertEquals(1, screen.mAdapter.getItemCount());
        assertNull(screen.binding.appBar.toolbar.getMenu().findItem(R.id.pdf)); // share and message alone
        assertEquals(2, screen.binding.appBar.toolbar.getMenu().size());
        // Cid is the only member without a Rent contribution.
        assertEquals("Cid", screen.mAdapter.nonContributors.get(0).getName());
    }

    /** Cloud: Ann (60) and Bob (30) paid Rent (p1), Cid did not; Rent's contributions screen. */
    private PurposeContributionsFrag cloudRentScreen() throws Exception {
        CloudDriver.emptyGroup();
        String[] names = {"Ann", "Bob", "Cid"};
        // m0, m1 and m2 become Ann, Bob and Cid, and the contribution documents below refer to
        // them by these ids.
        for (int i = 0; i < 3; i++) CloudDriver.put("M/m" + i, "name", names[i], "amount", 0, "number", 0);
        // Rent's amount 90 and number 2 agree with Ann's 60 plus Bob's 30 from two contributions.
        CloudDriver.put("P/p1", "name", "Rent", "amount", 90, "number", 2, "archive", false);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ann.png");
        // An embedded PNG is written to the cache so that Ann's contribution has a file URI that
        // Picasso can load.
        Files.write(picture.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="));
        CloudDriver.put("C/c0", "memberId", "m0", "purposeId", "p1", "memberName", "Ann", "givenAmt", 60,
                "picturePath", Uri.fromFile(picture).toString());
        // Bob's document has no picturePath, so his row takes the cancel branch in the adapter.
        CloudDriver.put("C/c1", "memberId", "m1", "purposeId", "p1", "memberName", "Bob", "givenAmt", 30);
        main = HomeDriver.launch(true);
        AppDriver.idleUntil(() -> RecordDriver.viewModel(main).getMembers().size() == 3);
        cloudRent.setName("Rent");
        return contributions(cloudRent);
    }

    @Test
    public void cloudListsDeletesAndFindsNonContributors() throws Exception {
        PurposeContributionsFrag screen = cloudRentScreen();
        // The cloud list has no fixed order, so Bob's position is found first, and Ann's is the
        // other of the two.
        int bob = "Bob".equals(screen.getContributionAdapter().contributions.get(0).getMemberName()) ? 0 : 1;
        View ann = screen.binding.content.rvDetail.getLayoutManager().findViewByPosition(1 - bob);
        // A loaded picture swaps the two views, the reverse of what every bind sets, and that swap
        // is what is waited for.
        assertTrue(AppDriver.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // Picasso hands results on in timed batches
            return ann.findViewById(R.id.placeholder_image).getVisibility() == View.INVISIBLE
                && ann.findViewById(R.id.picture_image).getVisibility() == View.VISIBLE;
        })); // Ann's picture loaded
        // Deletes Bob's contribution through the row menu; afterwards the shown list and the C
        // collection must each hold exactly one item.
        AppDriver.rowMenu(screen.binding.content.rvDetail, bob, R.id.menu_button, R.id.action_delete);
        AppDriver.idleUntil(() -> screen.getContributionAdapter().getItemCount() == 1);
        assertEquals("Ann", screen.getContributionAdapter().contributions.get(0).getMemberName());
        assertEquals(1, CloudDriver.get(FirebaseInstances.firestore.collection("Groups/g1/C").get()).size());
        main.onBackPressed();
        // With Bob's contribution gone, the non-contributors are Bob and Cid, in that order.
        java.util.List<? extends Member> unpaid = nonContributors(cloudRent, 2).mAdapter.nonContributors;
        assertEquals("Bob Cid", unpaid.get(0).getName() + " " + unpaid.get(1).getName());
    }

    @Test
    public void greaterThanFilterKeepsLargerPayments() throws Exception {
        seed();
        PurposeContributionsFrag screen = filteredAbove40(contributions(rent));
        // Of Ann's 60 and Bob's 30, only 60 is greater than 40.
        assertTrue(AppDriver.idleUntil(() -> screen.getPurposeAdapter().getItemCount() == 1));
        assertEquals("Ann", screen.getPurposeAdapter().contributions.get(0).getName());
    }

    @Test
    public void cloudFilterKeepsLargerPaymentsAndRefreshShowsAll() throws Exception {
        PurposeContributionsFrag screen = filteredAbove40(cloudRentScreen());
        assertEquals(1, screen.getContributionAdapter().getItemCount());
        assertEquals("Ann", screen.getContributionAdapter().contributions.get(0).getMemberName());
        // Refresh drops the filter without any wait, so both rows are back by the next line.
        screen.binding.content.filterByContainer.ivRefresh.performClick();
        assertEquals(2, screen.getContributionAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.binding.content.filterByContainer.ivOpenFilter.getVisibility()); // can filter again
        screen.binding.content.filterByContainer.etFilterAmt.setText("3000000000"); // beyond an int: nothing filtered
        screen.binding.content.filterByContainer.ivOpenFilter.performClick();
        assertEquals(2, screen.getContributionAdapter().getItemCount());
    }

    /** Filters the screen's list with " > " 40 through the filter icon. */
    private static PurposeContributionsFrag filteredAbove40(PurposeContributionsFrag screen) {
        screen.binding.content.filterByContainer.filterSpinner.setSelection(1); // " > "
        screen.binding.content.filterByContainer.etFilterAmt.setText("40");
        screen.binding.content.filterByContainer.ivOpenFilter.performClick();
        return screen;
    }

    @Test
    public void fabRecordsForTheMemberWhoDidNotPay() throws Exception {
        seed();
        contributions(rent).binding.fab.performClick();
        AppDriver.idleUntil(() -> HomeDriver.screen(main) instanceof RecordFrag);
        // The record screen gets the unpaid members as a navigation argument, and for Rent that is
        // Cid alone.
        Member[] unpaid = RecordFragArgs.fromBundle(HomeDriver.screen(main).requireArguments()).getMembersNotYetContributed();
        assertEquals(1, unpaid.length);
        assertEquals("Cid", unpaid[0].getName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PdfDocumentShadow.class)
    public void nonContributorsPdfIsShared() throws Exception {
        seed();
        NonContributorsFrag screen = nonContributors(rent, 1);
        // The file provider is reset and the storage permission granted before the share action is
        // fired.
        PdfDocumentShadow.freshFileProvider();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.binding.appBar.toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        // The started intent is a chooser that wraps the actual send intent in EXTRA_INTENT.
        Intent send = AppDriver.nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        String pdf = PdfDocumentShadow.sent(send);
        // The text passed as the message prints the whole extracted PDF when the check fails.
        assertTrue(pdf, pdf.contains("not contributed for Rent") && pdf.contains("\nCid\n") && !pdf.contains("Ann"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PdfDocumentShadow.class)
    public void pdfReportIsShared() throws Exception {
        seed();
        PdfDocumentShadow.freshFileProvider();
        PurposeContributionsFrag screen = contributions(rent);
        screen.binding.toolbar.getMenu().performIdentifierAction(R.id.pdf, 0);
        Intent send = AppDriver.nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        String pdf = PdfDocumentShadow.sent(send);
        // The rows appear as Bob 30 then Ann 60, and the total is 90 = 60 + 30; (?s) lets .* match
        // across lines.
        assertTrue(pdf, pdf.matches("(?s).*\"Rent\".*\nBob +30\nAnn +60\n.*\nTotal: 90\n.*"));
    }

    @Test
    public void messageTextsTheNonContributor() throws Exception {
        seed();
        NonContributorsFrag screen = nonContributors(rent, 1);
        screen.binding.appBar.toolbar.getMenu().performIdentifierAction(R.id.message, 0);
        Intent sms = AppDriver.nextStarted(main);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Cid's number 0700112 from seed is sent as an smsto: URI.
        assertEquals("smsto:0700112", sms.getDataString());
    }

    @Test
    public void purposeEveryonePaidShowsEmptyText() throws Exception {
        seed();
        // Everyone paid Trip, so zero rows are expected.
        NonContributorsFrag screen = nonContributors(trip, 0);
        assertEquals(0, screen.mAdapter.getItemCount());
        assertEquals(View.VISIBLE, screen.binding.tvEmptyHomeScreen.getVisibility());
    }
}
