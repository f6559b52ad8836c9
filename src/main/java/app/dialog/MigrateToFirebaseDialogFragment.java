package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velvalix.financialcontributions.R;

/**
 * Offers a switch to online storage with three choices; the listener comes through the
 * constructor, or is the host activity when the system re-creates the dialog.
 */
public final class MigrateToFirebaseDialogFragment extends DialogFragment {
    public MigrateToFirebaseDialogFragment.MigrateDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (listener == null) listener = (MigrateDialogListener) requireActivity();

        Context context = this.requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(this.requireContext()).inflate(R.layout.migrate_to_firebase_popup, null);

        TextView messageView = (TextView) view.findViewById(R.id.tv_message);
        // A layout without tv_message fails here with the resource name in the message, not later
        // on setMovementMethod.
        if (messageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_message);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The popup layout's root must be a ScrollView; any other root type throws
        // ClassCastException.
        ScrollView scrollView = (ScrollView) view;
        // Makes the links in the message clickable.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setTitle(this.getString(R.string.switch_to_online_storage));
        builder.setView(scrollView);

        // Each label is fetched just before its handler is stored; message is reused for all three
        // button texts.
        String message = this.getString(R.string.go_ahead);
        GoAheadClickListener positiveButton = new GoAheadClickListener(this);
        builder.setPositiveButton(message, positiveButton);
        message = this.getString(R.string.not_interested);
        NotInterestedClickListener neutralButton = new NotInterestedClickListener(this);
        builder.setNeutralButton(message, neutralButton);
        message = this.getString(R.string.remind_me_latter);
        RemindLaterClickListener negativeButton = new RemindLaterClickListener(this);
        builder.setNegativeButton(message, negativeButton);
        // Build the dialog from the collected parameters.
        // Back press and outside touch cancel the dialog; with no cancel listener, cancelling
        // reaches none of the three callbacks.
        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

    public MigrateToFirebaseDialogFragment() {
        this(null);
    }

    public MigrateToFirebaseDialogFragment(MigrateToFirebaseDialogFragment.MigrateDialogListener listener) {
        super();
        this.listener = listener;
    }

    public interface MigrateDialogListener {
        void onGoAhead();
        void onNotInterested();
        void onRemindLater();
    }
}
