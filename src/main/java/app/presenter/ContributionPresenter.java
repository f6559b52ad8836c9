/*
 * Four callbacks, one per row action, each taking the row's contribution.
 */
package app.presenter;

import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF;

/** The screen behind ContributionAdapter (a member's cloud contributions): row tap and row menu. */
public interface ContributionPresenter {
    void openContribution(ContributionF contribution);

    void addRecord(ContributionF contribution);

    /**
     * This is the only call that also receives the row's adapter position.
     */
    void editExpectedAmt(ContributionF contribution, int position);

    void deleteContribution(ContributionF contribution);
}
