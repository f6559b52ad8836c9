package app.listeners;


import androidx.viewpager2.widget.ViewPager2;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.activity.FireStoreOnboarding;

/*
Listen for and react to a swipe to a new fragment
 */
public final class OnboardingPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final FireStoreOnboarding onboarding;

    public OnboardingPageChangeListener(FireStoreOnboarding onboarding) {
        this.onboarding = onboarding;
    }

    @Override
    public void onPageSelected(int position) {
        // currentPage still holds the previous position here, so the old page is left before it is
        // overwritten below.
        onboarding.onPageLeft(onboarding.currentPage);
        onboarding.onPageEntered(position);

        onboarding.currentPage = position;

        // Change the text of the button
        onboarding.binding.nextButton.setText(position == 3 ?
                onboarding.getString(R.string.firestore_get_started) : onboarding.getString(R.string.next));
    }
}
