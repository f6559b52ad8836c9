/*
 * Reads the title, description and amount from the add-income form, reporting the first missing or
 * unparsable field with a long toast and stopping there. A valid form becomes an IncomeF dated
 * with the fragment's mDate. With no income in the fragment's arguments it is added as a new
 * document in the group's "Inc" collection; otherwise it takes the edited income's id and
 * overwrites that document. Once the IncomeF is built the screen is closed by popping the back
 * stack, whether or not a write was started, and without waiting for Firestore to finish.
 */
package app.records;

import android.view.View;
import android.widget.Toast;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.IncomeF;
import com.velvalix.financialcontributions.fragment.AddIncomeFrag;

import java.util.Date;
import java.util.Objects;

import app.databinding.FragmentAddIncomeBinding;
import app.migration.FirebaseInstances;
import androidx.navigation.fragment.NavHostFragment;
import com.google.firebase.firestore.CollectionReference;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.MembersAndPurposesViewModel;

/** Validates the income form, then saves a new income or updates the edited one. */
public final class AddIncomeClickListener implements View.OnClickListener {
  public final AddIncomeFrag owner; public final FragmentAddIncomeBinding binding;
  public AddIncomeClickListener(FragmentAddIncomeBinding binding, AddIncomeFrag owner){ this.binding = binding; this.owner = owner; }
  @Override public void onClick(View view) {
    FragmentAddIncomeBinding views = binding;
    AddIncomeFrag frag = owner;
    // A null binding or fragment throws here, before any field is read.
    Intrinsics.checkNotNullParameter(views, "$this_apply");
    Intrinsics.checkNotNullParameter(frag, "this$0");
    String title = String.valueOf(views.titleInput.getText());

    // Only an empty title is refused; text made of spaces passes, and the description below is
    // taken as typed with no check at all.
    if(title.length() == 0){
      Toast.makeText(frag.getContext(), frag.getString(R.string.title_prompt), Toast.LENGTH_LONG).show();

    }else {
      String description = String.valueOf(views.descriptionInput.getText());

      String inputAmount = String.valueOf(views.amountInput.getText());
      if (inputAmount.length() == 0) {
        Toast.makeText(frag.getContext(), frag.getString(R.string.amount_prompt), Toast.LENGTH_LONG).show();

      } else {
        // Text that parseInt rejects shows the amount prompt and saves nothing.
        int amount;
        try {
          amount = Integer.parseInt(inputAmount);
        } catch (NumberFormatException e) {
          Toast.makeText(frag.getContext(), frag.getString(R.string.amount_prompt), Toast.LENGTH_LONG).show();
          return;
        }

        Date date = frag.mDate;
        CollectionReference collection = null;
        // An mDate that was never set throws instead of saving, so a date has to be picked before
        // this button can succeed.
        if (date == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mDate");
          throw null;
        }
        IncomeF income = new IncomeF(title, description, amount, date);

        // No income in the arguments means a new record, and collection.add lets Firestore
        // generate the document id.
        if (frag.getArgs().income == null) {
          MembersAndPurposesViewModel localViewModel1 = frag.viewModel.getValue();
          Objects.requireNonNull(localViewModel1);
          String groupId = localViewModel1.groupId;
          // Without a group id the collection stays null and nothing is written; the back stack is
          // still popped below.
          if (groupId != null) {
            collection = FirebaseInstances.firestore.collection("Groups/" + groupId + '/' + "Inc");
          }
          if (collection != null) {
            collection.add(income);
          }

        }else {

          IncomeF editedIncome = frag.getArgs().income;
          // Copying the edited income's id makes set replace that document rather than create one;
          // if that id is null the write is skipped and the screen simply closes.
          income.setId(editedIncome == null ? null : editedIncome.getId());

          MembersAndPurposesViewModel localViewModel1 = frag.viewModel.getValue();
          Objects.requireNonNull(localViewModel1);
          String groupId = localViewModel1.groupId;
          String id = income.getId();
          if (id != null) {
            if (groupId != null) {
              collection = FirebaseInstances.firestore.collection("Groups/" + groupId + '/' + "Inc");
            }
            if (collection != null) {
              collection.document(id).set(income);
            }
          }
        }
        NavHostFragment.findNavController(frag).popBackStack();
      }
    }
  }
}
