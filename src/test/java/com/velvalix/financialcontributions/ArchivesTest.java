/*
 * Runs in local mode. It inserts a purpose straight into the Room database, archives it from the
 * Purposes tab's row menu and checks that it is listed on Archives. It then restores the purpose
 * there and checks that the Purposes tab shows it again after navigating back.
 */
package com.velvalix.financialcontributions;

import static com.velvalix.financialcontributions.RecordDriver.onDisk;
import static org.junit.Assert.assertEquals;


import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.records.PurposesListFrag;

import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;
import com.velvalix.financialcontributions.fragment.ArchivesFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An archived purpose is listed on Archives, and restoring it puts it back on Purposes. */
@RunWith(RobolectricTestRunner.class)
public class ArchivesTest {

    /**
     * Waits until tab 1's adapter holds count rows and then asserts the count, so a timeout fails
     * at this point rather than later.
     */
    private static PurposesListFrag purposes(Main main, int count) {
        PurposesListFrag list = (PurposesListFrag) HomeDriver.tab(main, 1);
        AppDriver.idleUntil(() -> list.mPurposesAdapter.getItemCount() == count);
        assertEquals(count, list.mPurposesAdapter.getItemCount());
        return list;
    }

    @Test
    public void archiveShowRestoreAndSeeItBack() throws Exception {
        Main main = HomeDriver.launch(false);
        onDisk(db -> db.getContributionPurposeDao().insertContributionPurpose(new ContributionPurpose("Trip", "01/01/2030", "50")));
        PurposesListFrag list = purposes(main, 1);
        HomeDriver.rowMenu(list.binding.recycleView, 0, R.id.action_archive);
        purposes(main, 0);

        ArchivesFrag archives = (ArchivesFrag) HomeDriver.pick(main, R.id.archives);
        RecyclerView rows = archives.binding.recycleView;
        // Also waits for row 0's view holder, since rowMenu below clicks inside that row.
        AppDriver.idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Trip", ((adapters.ItemAdapter) rows.getAdapter()).items.get(0).getName());

        AppDriver.rowMenu(rows, 0, R.id.iv_options, R.id.action_restore);
        AppDriver.idleUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, rows.getAdapter().getItemCount());

        // Pops the nav back stack and waits until a screen other than Archives is showing before
        // counting the Purposes rows again.
        Navigation.findNavController(main, R.id.nav_host_fragment_container).popBackStack();
        AppDriver.idleUntil(() -> HomeDriver.screen(main) != archives);
        purposes(main, 1);
    }
}
