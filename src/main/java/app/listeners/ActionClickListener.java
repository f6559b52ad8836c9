/*
 * Handles clicks for two screens, chosen by type. Type 0 moves the onboarding pager forward, or
 * finishes onboarding on page 3. Any other type hands the clicked view to a ViewTask on the disk
 * I/O executor for a member contributions fragment. The target is cast to the class that matches
 * type, so a mismatched pair throws ClassCastException at click time.
 */
package app.listeners;

import android.view.View;


import app.migration.TaskExecutors;
import app.tasks.ViewTask;

import com.velvalix.financialcontributions.activity.FireStoreOnboarding;
import com.velvalix.financialcontributions.fragment.MemberContributionsFrag;

public final class ActionClickListener implements View.OnClickListener{
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {

            case 0:
                FireStoreOnboarding onboarding = (FireStoreOnboarding) target;
                // On the last page the button finishes the onboarding, otherwise it moves to the next page
                if (onboarding.currentPage == 3) {
                    if (onboarding.getIntent().hasExtra("user id extra"))
                        onboarding.handleUserIdExtra();
                    onboarding.finish();
                } else {
                    int old = onboarding.binding.viewPager.getCurrentItem();
                    onboarding.binding.viewPager.setCurrentItem(old + 1);
                }
                break;

            default:
                MemberContributionsFrag memberContributionsFrag = (MemberContributionsFrag) target;
                // The view is disabled before the task is queued, so further taps are ignored
                // until something enables it again.
                view.setEnabled(false);
                TaskExecutors.getInstance().diskIO.execute(new ViewTask(memberContributionsFrag, view, 3));
                break;
        }
    }
}
