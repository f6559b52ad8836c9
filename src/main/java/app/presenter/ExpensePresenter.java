package app.presenter;

import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ExpenseF;

/** What ExpenseAdapter's rows ask of the screen that lists them (ExpenseFrag). */
public interface ExpensePresenter {
    /** The row's menu "edit" item. */
    void editExpense(ExpenseF expense);

    /** The row's menu "delete" item, with the expense's document id. */
    void deleteExpense(String id);

    /** A tap on the row itself. */
    void onExpenseClicked(ExpenseF expense);
}
