/*
 * Robolectric tests of the Records tab. seeded writes two members, one purpose and three
 * instalments through onDisk, opens tab 2 and waits for the member filter to fill. Each check then
 * sets the from and to dates through the DatePickerFragment the spinners open, presses refresh and
 * waits for the adapter's row count with the progress bar hidden, so pick and refresh must follow
 * seeded in that order. The second test also routes PDF output through PdfDocumentShadow and reads
 * the text back from the shared intent.
 */
package com.velvalix.financialcontributions;

import static com.velvalix.financialcontributions.RecordDriver.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import app.dialog.DatePickerFragment;
import app.records.RecordsFragment;

import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Contribution;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;
import com.velvalix.financialcontributions.fragment.HomeFragment;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Records tab (range, member filter, list, total, empty text) and its PDF report. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTabTest {

    /** Ann paid 50 on 1 March 2025 and 30 on 20 March, Ben 100 on 5 March; Records tab shown. */
    private static RecordsFragment seeded(Main main) throws Exception {
        onDisk(db -> {
            int rent = (int) db.getContributionPurposeDao().insertContributionPurpose(new ContributionPurpose("Rent", "01/01/2030", "200"));
            // pay returns the contribution id, so ann and ben are contribution ids, not member
            // ids; the instalments below attach to them. Ann's given amount of 80 equals her
            // instalments 50 + 30.
            int ann = pay(db, "Ann", rent, 80);
            int ben = pay(db, "Ben", rent, 100);
            // GregorianCalendar months are zero-based, so 2 is March and this instalment falls on
            // 1 March 2025.
            db.getInstalmentDao().insertInstalment(new Instalment(ann, 50, new GregorianCalendar(2025, 2, 1).getTime()));
            db.getInstalmentDao().insertInstalment(new Instalment(ben, 100, new GregorianCalendar(2025, 2, 5).getTime()));
            db.getInstalmentDao().insertInstalment(new Instalment(ann, 30, new GregorianCalendar(2025, 2, 20).getTime()));
        });
        RecordsFragment records = (RecordsFragment) HomeDriver.tab(main, 2);
        // Three entries means the filter has loaded: position 0 plus Ann and Ben, since the test
        // later selects position 1 to get Ann.
        AppDriver.idleUntil(() -> records.memberInput.getCount() == 3);
        return records;
    }

    /** Stores the member and a contribution of theirs; returns the contribution's id. */
    private static int pay(AppDatabase db, String name, int purposeId, int given) {
        int member = (int) db.getMemberDao().insertMember(new Member(name, "", null, null, null));
        return (int) db.getContributionDao().insertContribution(new Contribution(member, purposeId, 200, given));
    }

    /** Picks a date through the from (or to) spinner's dialog. */
    private static void pick(RecordsFragment records, int spinner, int year, int month, int day) {
        // Opens the dialog with a single ACTION_DOWN touch, then waits until a fragment tagged
        // DatePickerDialog exists.
        records.requireView().findViewById(spinner).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        AppDriver.idleUntil(() -> records.getParentFragmentManager().findFragmentByTag("DatePickerDialog") != null);
        DatePickerFragment dialog = (DatePickerFragment) records.getParentFragmentManager().findFragmentByTag("DatePickerDialog");
        // Calls the listener directly with a null picker. The month is zero-based like
        // DatePicker's, so 2 means March.
        dialog.onDateSet(null, year, month, day);
        dialog.dismiss();
        // Waits for the dialog to be removed, so the next pick cannot find this old dialog by its
        // tag.
        AppDriver.idleUntil(() -> records.getParentFragmentManager().findFragmentByTag("DatePickerDialog") == null);
    }

    /** Presses refresh and waits for that many rows. */
    private static void refresh(RecordsFragment records, int count) {
        records.requireView().findViewById(R.id.iv_refresh).performClick();
        // Requires both the row count and a hidden progress bar before returning. The assert that
        // follows gives a clear failure if the wait ran out.
        AppDriver.idleUntil(() -> records.recordAdapter.getItemCount() == count && records.progressBar.getVisibility() != View.VISIBLE);
        assertEquals(count, records.recordAdapter.getItemCount());
    }

    @Test
    public void aRangeListsItsRecordsWithTheirTotalAndAFilterNarrowsThem() throws Exception {
        RecordsFragment records = seeded(HomeDriver.launch(false));
        // 1 to 5 March includes both ends, so Ann's 50 on the 1st and Ben's 100 on the 5th give 2
        // rows and a total of 150; Ann's 30 on the 20th is outside the range.
        pick(records, R.id.from_date, 2025, 2, 1);
        pick(records, R.id.to_date, 2025, 2, 5);
        refresh(records, 2);
        // Waits for the total label, which may update after the list does.
        AppDriver.idleUntil(() -> records.totalAmountView.getText().toString().endsWith("150"));
        assertEquals("Total: 150", records.totalAmountView.getText().toString());

        // With Ann selected, the same range keeps only her 50 on 1 March, so 1 row.
        records.memberInput.setSelection(1); // Ann
        refresh(records, 1);
        assertEquals("Ann", records.recordAdapter.records.get(0).getMemberName());

        // January 2024 has no instalments, so the list is empty and the empty-screen text must be
        // visible.
        pick(records, R.id.from_date, 2024, 0, 1);
        pick(records, R.id.to_date, 2024, 0, 2);
        refresh(records, 0);
        assertEquals(View.VISIBLE, records.requireView().findViewById(R.id.tv_empty_home_screen).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PdfDocumentShadow.class)
    public void theShareMenuSendsTheReportAsAPdf() throws Exception {
        PdfDocumentShadow.freshFileProvider();
        Main main = HomeDriver.launch(false);
        RecordsFragment records = seeded(main);
        pick(records, R.id.from_date, 2025, 2, 1);
        // 1 to 31 March covers all three instalments.
        pick(records, R.id.to_date, 2025, 2, 31);
        refresh(records, 3);
        ((HomeFragment) HomeDriver.screen(main)).getBinding().toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        Intent chooser = AppDriver.nextStarted(main);
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        String pdf = PdfDocumentShadow.sent(send);
        // (?s) lets .* span line breaks. The rows must appear in date order (1, 5, then 20 March),
        // followed by the total 50 + 100 + 30 = 180.
        assertTrue(pdf, pdf.matches("(?s).*\nAnn -- Rent -- 50 -- .*\nBen -- Rent -- 100 -- .*\nAnn -- Rent -- 30 -- .*\nTotal: 180\n.*"));
    }
}
