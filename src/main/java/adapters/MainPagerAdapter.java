/*
 * Supplies the four intro slides to a ViewPager2, one new fragment per page position.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.records.IntroSlideFourFragment;
import app.records.IntroSlideOneFragment;
import app.records.IntroSlideThreeFragment;
import app.records.IntroSlideTwoFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
    @Override
    public int getItemCount() {
        // The page count is fixed at four and must match the cases in createFragment.
        return 4;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new IntroSlideOneFragment();
            case 1:
                return new IntroSlideTwoFragment();
            case 2:
                return new IntroSlideThreeFragment();
            // Position 3, and any position past it, yields the fourth slide.
            default:
                return new IntroSlideFourFragment();
        }
    }

    public MainPagerAdapter(FragmentActivity activity) {
        // Uses the activity's fragment manager and lifecycle, so the pages live as long as the
        // activity does.
        super(
                activity.getSupportFragmentManager(),
                activity.getLifecycle());
    }
}
