// Hand-written view binding for res/layout/activity_fire_store_onboarding.xml, in the shape the view binding generator gives.
package com.velvalix.financialcontributions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.velvalix.financialcontributions.R;

public final class ActivityFireStoreOnboardingBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Public constructor and public fields: callers can build this binding directly, which bypasses
   * the null checks in bind.
   */
  public ActivityFireStoreOnboardingBinding(@NonNull ConstraintLayout root, @NonNull Button nextButton, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.nextButton = nextButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFireStoreOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFireStoreOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the root gets LayoutParams suited to it. Attachment is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fire_store_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFireStoreOnboardingBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves the missing one in id; findViewById
      // searches the whole tree, root included.
      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityFireStoreOnboardingBinding((ConstraintLayout) rootView, nextButton, viewPager);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
