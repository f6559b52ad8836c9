/*
 * Handles two kinds of click chosen by kind. With kind 0 it opens the add-or-delete popup for a
 * member row and hands the item picks to ItemMenuListener. With any other kind it reads the
 * add-expense form, checks the title and amount, builds an ExpenseF and writes it to the group's
 * Exp collection in Firestore, then pops the navigation back stack. owner and target are untyped
 * and are cast on each click, so their runtime types must match the kind.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.velvalix.financialcontributions.R;
import app.migration.FirebaseInstances;
import androidx.navigation.fragment.NavHostFragment;
import com.google.firebase.firestore.CollectionReference;
import app.viewmodel.MembersAndPurposesViewModel;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ExpenseF;
import com.velvalix.financialcontributions.databinding.FragmentAddExpenseBinding;
import com.velvalix.financialcontributions.fragment.AddExpenseFrag;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the member-row popup; every other value is treated as the expense save button.
     */
    public final int kind;
    /**
     * For kind 0, owner is a MemberAdapter and target is its MemberViewHolder; otherwise owner is
     * a FragmentAddExpenseBinding and target is an AddExpenseFrag. A mismatch only fails, with
     * ClassCastException, when the view is clicked.
     */
    public final Object target;
    public final Object owner;

    public ActionClickListener(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                final MemberAdapter adapter = (MemberAdapter) owner;
                MemberAdapter.MemberViewHolder viewHolder = (MemberAdapter.MemberViewHolder) target;
                Context context = adapter.context;
                PopupMenu popupMenu = new PopupMenu(context, view);
                popupMenu.inflate(R.menu.add_or_delete);
                // Item picks go to ItemMenuListener with the same adapter and holder and kind 0,
                // and that listener reads the row from the holder's position.
                popupMenu.setOnMenuItemClickListener(new ItemMenuListener(adapter, viewHolder, 0));
                popupMenu.show();
                break;
            default:
                final FragmentAddExpenseBinding binding = (FragmentAddExpenseBinding) owner;
                final AddExpenseFrag fragment = (AddExpenseFrag) target;
                String titleString = String.valueOf(binding.titleText.getText());
                // A missing title or amount shows a toast and returns before anything is written
                // or the screen closes.
                if (titleString.length() == 0) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.title_prompt), Toast.LENGTH_LONG).show();
                } else {
                    String descriptionString = String.valueOf(binding.descriptionText.getText());
                    String amt = String.valueOf(binding.amountText.getText());
                    if (amt.length() == 0) {
                        Toast.makeText(fragment.getContext(), R.string.amount_prompt, Toast.LENGTH_LONG).show();
                    } else {
                        // Non-digit text or values beyond int range, such as "3000000000", show
                        // the amount prompt and save nothing.
                        int amount;
                        try {
                            amount = Integer.parseInt(amt);
                        } catch (NumberFormatException e) {
                            Toast.makeText(fragment.getContext(), R.string.amount_prompt, Toast.LENGTH_LONG).show();
                            // Leaves the switch at once, so the screen stays open for correction.
                            break;
                        }
                        ExpenseF expenseF = new ExpenseF(titleString, descriptionString, amount, fragment.mDate);
                        // No expense argument means a new record, and add lets Firestore create
                        // the document id. Otherwise the existing id is copied onto the new object
                        // and set overwrites that document.
                        if (fragment.getArgs().expense == null) {
                            MembersAndPurposesViewModel mViewModel = (MembersAndPurposesViewModel) fragment.viewModel.getValue();
                            // Throws NullPointerException if the fragment's view model has no
                            // value yet.
                            Objects.requireNonNull(mViewModel);
                            String groupId = mViewModel.groupId;
                            // With no group id nothing is written, yet the screen below still
                            // closes.
                            if (groupId != null){
                                CollectionReference exp = FirebaseInstances.firestore
                                        .collection("Groups" + "/" + groupId + "/" + "Exp");

                                exp.add(expenseF);
                            }
                        } else {
                            ExpenseF ex = fragment.getArgs().expense;
                            expenseF.setId(ex != null ? ex.getId() : null);
                            MembersAndPurposesViewModel mViewModel = (MembersAndPurposesViewModel) fragment.viewModel.getValue();
                            Objects.requireNonNull(mViewModel);
                            String groupId = mViewModel.groupId;
                            String expenseId = expenseF.getId();
                            // An expense without an id is not written either.
                            if (expenseId != null){
                                if (groupId != null){
                                    CollectionReference exp = FirebaseInstances.firestore
                                            .collection("Groups" + "/" + groupId + "/" + "Exp");

                                    exp.document(expenseId).set(expenseF);
                                }

                            }
                        }


                        // Runs after any of the save paths, without waiting for the Firestore
                        // write to finish.
                        NavHostFragment.findNavController(fragment).popBackStack();
                    }

                }
                break;
        }

    }
}
