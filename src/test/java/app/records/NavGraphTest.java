package app.records;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;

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

    // Home's Purposes tab opens a purpose's contributions with that purpose: no job test taps a purpose's row.
    @Test
    public void homeOpensAPurposesContributionsWithThePurpose() {
        NavController nav = new NavController(RuntimeEnvironment.getApplication());
        Recorder fragments = new Recorder();
        nav.getNavigatorProvider().addNavigator(fragments);
        nav.setGraph(R.navigation.nav_graph);
        Bundle purpose = new Bundle();
        purpose.putParcelable("purpose", new ContributionPurpose(7));
        nav.navigate(R.id.action_homeFragment_to_purposeContributionsFrag, purpose);
        assertEquals(7, PurposeContributionsFragArgs.fromBundle(fragments.args).purpose.getContributionPurposeId());
    }
}
