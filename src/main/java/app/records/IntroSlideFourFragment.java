package app.records;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import checks.Checks;
import com.velvalix.financialcontributions.R;

public final class IntroSlideFourFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // framework attaches the view.
        return inflater.inflate(R.layout.fragment_firestore_intro_slide_four, container, false);
    }
}
