package app.presenter;

import com.velvalix.financialcontributions.databases.firestoreDatabase.model.IncomeF;

/** What IncomeAdapter's rows ask of the screen that lists them (IncomeFrag). */
public interface IncomePresenter {
    /** A tap on an income row. */
    void onItemClick(IncomeF income);

    /** The row's menu "edit" item. */
    void editIncome(IncomeF income);

    /** The row's menu "delete" item, with the income's document id. */
    void deleteIncome(String id);
}
