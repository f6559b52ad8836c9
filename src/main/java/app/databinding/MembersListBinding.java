/*
 * Wraps the Members list screen's root FrameLayout, its RecyclerView and its empty-state text.
 * Both inflate overloads inflate the layout unattached, optionally add the root to the parent,
 * then hand it to bind. bind finds both children by id and throws NullPointerException naming the
 * first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.velvalix.financialcontributions.R;

/**
 * View binding of fragment_member (written by hand in the shape the view binding generator gives).
 */
public final class MembersListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvEmptyHomeScreen;

  public MembersListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleView,
      @NonNull TextView tvEmptyHomeScreen) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.tvEmptyHomeScreen = tvEmptyHomeScreen;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersListBinding bind(@NonNull View rootView) {
    int id;
    // recycleView is checked before tvEmptyHomeScreen. Each step sets id first, so a break carries
    // the missing id to the message below.
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_empty_home_screen;
      TextView tvEmptyHomeScreen = rootView.findViewById(id);
      if (tvEmptyHomeScreen == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException.
      return new MembersListBinding((FrameLayout) rootView, recycleView, tvEmptyHomeScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
