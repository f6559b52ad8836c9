/*
 * Supplies the three tabs of a ViewPager2 nested in a fragment: members, purposes and records.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.records.MembersListFrag;
import app.records.PurposesListFrag;
import app.records.RecordsFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {
    @Override
    public int getItemCount() {
        // Fixed at three and must match the cases in createFragment.
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new MembersListFrag();
            case 1:
                return new PurposesListFrag();
            case 2:
                return new RecordsFragment();
            // Positions outside 0 to 2 fall back to the members list.
            default:
                return new MembersListFrag();
        }
    }

    public TabPagerAdapter(Fragment fragment) {
        // The child fragment manager nests the tab fragments inside the hosting fragment and ties
        // them to its lifecycle.
        super(
                fragment.getChildFragmentManager(),
                fragment.getLifecycle());
    }
}
