/*
 * Decouples ContributionListAdapter from its screen: the adapter passes the row's contribution,
 * and for the expected-amount edit also the row's position.
 */
package listeners;

import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF;

/**
 * The screen behind ContributionListAdapter (a purpose's cloud contributions): row tap and the
 * row menu (PopupActionListener action 0).
 */
public interface ContributionPresenter {
    void showInstalments(ContributionF contribution);

    void onAddClick(ContributionF contribution);

    void onEditExpectedAmountClick(ContributionF contribution, int position);

    void onDeleteClick(ContributionF contribution);
}
