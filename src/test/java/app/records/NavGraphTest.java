package app.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavGraphTest {
    /** Stands for the fragment navigator: keeps the arguments a destination is opened with. */
    @Navigator.Name("fragment")
    static final class Recorder extends Navigator<NavDestination> {
        Bundle args;
        @Override public NavDestination createDestination() { return new NavDestination(this); }
        @Override public NavDestination navigate(NavDestination d, Bundle a, NavOptions o, Navigator.Extras e) { args = a; return d; }
        @Override public boolean popBackStack() { return true; }
    }

    // Home -> a purpose's contributions -> record for the members who have not paid (J11 FAB).
    @Test
    public void purposeScreenOpensRecordScreenWithItsMembers() {
        NavController nav = new NavController(RuntimeEnvironment.getApplication());
        Recorder fragments = new Recorder();
        nav.getNavigatorProvider().addNavigator(fragments);
        nav.setGraph(R.navigation.nav_graph);
        Bundle purpose = new Bundle();
        purpose.putParcelable("purpose", new ContributionPurpose(7));
        nav.navigate(R.id.action_homeFragment_to_purposeContributionsFrag, purpose);
        assertEquals(7, PurposeContributionsFragArgs.fromBundle(fragments.args).purpose.getContributionPurposeId());

        Member[] members = {new Member("m1")};
        nav.navigate(new PurposeContributionsFragDirections.ActionPurposeContributionsFragToRecordFrag(
                null, -1, null, -1, "p1", members, -1, null, -1, -1, -1, null, null, null));
        RecordFragArgs args = RecordFragArgs.fromBundle(fragments.args);
        assertEquals("p1", args.getPurposeIdF());
        assertSame(members[0], args.getMembersNotYetContributed()[0]);
        assertEquals(R.id.recordFrag, nav.getCurrentDestination().getId());
    }
}
