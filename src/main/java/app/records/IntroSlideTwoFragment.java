/*
 * Shows the second intro slide by inflating one fixed layout. It keeps no state and runs no logic.
 */
package app.records;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velvalix.financialcontributions.R;

import kotlin.jvm.internal.Intrinsics;

public final class IntroSlideTwoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws a NullPointerException naming "inflater" if null ever arrives, before inflation
        // is tried.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // framework attaches the view.
        return inflater.inflate(R.layout.fragment_firestore_intro_slide_two, container, false);
    }
}
