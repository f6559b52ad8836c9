/*
 * Has one callback: a row menu passes a contribution's id and an expected amount to the screen
 * that edits it.
 */
package com.velvalix.financialcontributions.callbacks;

/**
 * The screen behind a local contributions list (MemberAdapter, PurposeAdapter): their row menus
 * ask it to edit a contribution's expected amount.
 */
public interface OnContributionActionListener {
    void onEditExpectedAmt(int contributionId, int expectedAmt);
}
