/*
 * Carries the amount as a whole int, paired with the position it belongs to.
 */
package listeners;

/**
 * Told by the expected-amount dialog (DialogClickListener kind 1) the amount just set for the row
 * at position, so a cloud list can show it.
 */
public interface DialogCallback {
    void onExpectedAmountSet(int amount, int position);
}
