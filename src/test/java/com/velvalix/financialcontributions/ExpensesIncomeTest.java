/*
 * Three cloud-mode tests on Main, each using its own group id so their stored documents stay
 * apart. shown waits for a fragment of a given type, and save fills and saves whichever add form
 * is showing. expenses waits for the expense list to reach a row count. Together they drive the
 * list, the add or edit form and the return to the list. The last test checks that each refused
 * entry shows its prompt toast, keeps the form open and writes nothing.
 */
package com.velvalix.financialcontributions;

import static com.velvalix.financialcontributions.HomeDriver.click;
import static com.velvalix.financialcontributions.HomeDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ExpenseAdapter;
import app.migration.FirebaseInstances;

import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.fragment.AddExpenseFrag;
import com.velvalix.financialcontributions.fragment.AddIncomeFrag;
import com.velvalix.financialcontributions.fragment.ExpenseFrag;
import com.velvalix.financialcontributions.fragment.IncomeFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A cloud group's expenses and incomes. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesIncomeTest {
    /** The screen shown once it is of this type. */
    private static <T extends Fragment> T shown(Main main, Class<T> type) {
        // If the wait times out with a screen of another type showing, type.cast throws
        // ClassCastException.
        AppDriver.idleUntil(() -> type.isInstance(HomeDriver.screen(main)));
        return type.cast(HomeDriver.screen(main));
    }

    /** Fills the open add/edit form (title and amount fields given by id) and saves it. */
    private static void save(Main main, int titleField, String title, int amountField, String amount) {
        // Uses whatever fragment is on screen, so callers first wait for the form with shown.
        Fragment form = HomeDriver.screen(main);
        type(form, titleField, title);
        type(form, amountField, amount);
        click(form, R.id.btn_save);
    }

    private static ExpenseAdapter expenses(Main main, int count) {
        ExpenseFrag list = shown(main, ExpenseFrag.class);
        RecyclerView rows = list.requireView().findViewById(R.id.recycleView);
        // The wait uses the count passed in, so expenses(main, 1) also waits for a deletion to
        // land.
        AppDriver.idleUntil(() -> rows.getAdapter().getItemCount() == count);
        return (ExpenseAdapter) rows.getAdapter();
    }

    /** Taps the menu icon of the expense row, then the item of the menu it shows. */
    private static void rowMenu(Main main, int row, int item) {
        AppDriver.rowMenu(shown(main, ExpenseFrag.class).requireView().findViewById(R.id.recycleView), row, R.id.menu_button, item);
    }

    @Test
    public void addTwoExpensesEditOneDeleteTheOther() {
        Main main = HomeDriver.launchCloud("u5", "u5-expenses", false);
        HomeDriver.pick(main, R.id.expenseFrag);
        for (String[] expense : new String[][] {{"Chairs", "300"}, {"Cups", "40"}}) {
            click(shown(main, ExpenseFrag.class), R.id.fab);
            shown(main, AddExpenseFrag.class);
            save(main, R.id.title_text, expense[0], R.id.amount_text, expense[1]);
        }
        ExpenseAdapter listed = expenses(main, 2);
        assertTrue(HomeDriver.rows(shown(main, ExpenseFrag.class).requireView()).contains("Cups"));

        // The order of the two rows is not assumed. chairs holds the index of the Chairs row and 1
        // - chairs indexes Cups; for example, Chairs at 0 puts Cups at 1.
        int chairs = listed.expenses.get(0).getTitle().equals("Chairs") ? 0 : 1;
        rowMenu(main, chairs, R.id.action_edit);
        shown(main, AddExpenseFrag.class);
        save(main, R.id.title_text, "Benches", R.id.amount_text, "350");
        // Editing keeps the row's position, so the same index now holds Benches with amount 350.
        AppDriver.idleUntil(() -> "Benches".equals(expenses(main, 2).expenses.get(chairs).getTitle()));
        assertEquals(350, expenses(main, 2).expenses.get(chairs).getAmount());

        rowMenu(main, 1 - chairs, R.id.action_delete);
        assertEquals("Benches", expenses(main, 1).expenses.get(0).getTitle());
    }

    @Test
    public void addedIncomesAreListedWithTheirTotal() {
        Main main = HomeDriver.launchCloud("u5", "u5-incomes", false);
        HomeDriver.pick(main, R.id.incomeFrag);
        for (String[] income : new String[][] {{"Raffle", "500"}, {"Donation", "1000"}}) {
            click(shown(main, IncomeFrag.class), R.id.fab);
            shown(main, AddIncomeFrag.class);
            save(main, R.id.title_input, income[0], R.id.amount_input, income[1]);
        }
        IncomeFrag list = shown(main, IncomeFrag.class);
        TextView total = list.requireView().findViewById(R.id.tv_total_amt);
        // The total is shown with a grouping separator: 500 plus 1000 gives Total: 1,500.
        assertTrue(AppDriver.idleUntil(() -> total.getText().toString().equals("Total: 1,500")));
        assertTrue(HomeDriver.rows(list.requireView()).contains("Donation"));
    }

    @Test
    public void anEmptyTitleOrABadAmountIsRefused() {
        Main main = HomeDriver.launchCloud("u5", "u5-refused", false);
        click(HomeDriver.pick(main, R.id.expenseFrag), R.id.fab);
        AddExpenseFrag expense = shown(main, AddExpenseFrag.class);
        save(main, R.id.title_text, "", R.id.amount_text, "30");
        assertEquals(main.getString(R.string.title_prompt), ShadowToast.getTextOfLatestToast());
        save(main, R.id.title_text, "Cups", R.id.amount_text, "");
        assertEquals(main.getString(R.string.amount_prompt), ShadowToast.getTextOfLatestToast());
        // The next refusal shows the same prompt text as the one just asserted. Resetting first
        // ensures the following assertion sees a freshly shown toast.
        ShadowToast.reset();
        // 3000000000 is larger than Integer.MAX_VALUE (2147483647), so this amount must be refused
        // just like an empty one.
        save(main, R.id.title_text, "Cups", R.id.amount_text, "3000000000"); // beyond an int
        assertEquals(main.getString(R.string.amount_prompt), ShadowToast.getTextOfLatestToast());
        assertSame(expense, HomeDriver.screen(main));

        // pick returns the Income tab's fragment, whose fab opens the add-income form.
        click(HomeDriver.pick(main, R.id.incomeFrag), R.id.fab);
        AddIncomeFrag income = shown(main, AddIncomeFrag.class);
        save(main, R.id.title_input, "Raffle", R.id.amount_input, "");
        assertEquals(main.getString(R.string.amount_prompt), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        save(main, R.id.title_input, "Raffle", R.id.amount_input, "3000000000");
        assertEquals(main.getString(R.string.amount_prompt), ShadowToast.getTextOfLatestToast());
        assertSame(income, HomeDriver.screen(main));
        // After all the refused saves, the group's Exp collection holds no documents.
        assertTrue(AppDriver.await(FirebaseInstances.firestore.collection("Groups/u5-refused/Exp").get()).isEmpty());
    }
}
