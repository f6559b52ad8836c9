package app.records;

import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.fragment.HomeFragment;

/** Adjust FAB and toolbar actions based on the active tab. */
public final class HomeTabChangeListener extends ViewPager2.OnPageChangeCallback {
  public final HomeFragment frag;
  public HomeTabChangeListener(HomeFragment frag){ this.frag = frag; }

  @Override public void onPageSelected(int position) {
    // Saved before any toolbar or FAB change, so frag.currentTab tracks the page last reported.
    frag.setCurrentTab(position);
    // Positions 0 and 1 give the same toolbar state and differ only in the FAB icon; any other
    // position keeps the current icon, hides the FAB, and shows share instead of
    // search.
    switch (position) {
      case 0:
        // Toolbar actions
        MenuItem iconSearch = frag.getBinding().toolbar.getMenu().findItem(R.id.ic_action_search);
        iconSearch.setVisible(true);
        MenuItem iconShare = frag.getBinding().toolbar.getMenu().findItem(R.id.share);
        iconShare.setVisible(false);

        frag.getBinding().fab.setImageDrawable(ContextCompat.getDrawable(frag.requireContext(), 2131165353));
        frag.getBinding().fab.hide();
        frag.getBinding().fab.show();
        break;
      case 1:
        frag.getBinding().fab.setImageDrawable(ContextCompat.getDrawable(frag.requireContext(), 2131165352));
        frag.getBinding().fab.hide();
        frag.getBinding().fab.show();

        // Toolbar actions
        MenuItem iconSearch2 = frag.getBinding().toolbar.getMenu().findItem(R.id.ic_action_search);
        iconSearch2.setVisible(true);
        MenuItem iconShare2 = frag.getBinding().toolbar.getMenu().findItem(R.id.share);
        iconShare2.setVisible(false);
        break;
      default:
        frag.getBinding().fab.hide();

        // Toolbar actions
        MenuItem iconSearch3 = frag.getBinding().toolbar.getMenu().findItem(R.id.ic_action_search);
        iconSearch3.setVisible(false);
        MenuItem iconShare3 = frag.getBinding().toolbar.getMenu().findItem(R.id.share);
        iconShare3.setVisible(true);
        break;
    }
  }
}
