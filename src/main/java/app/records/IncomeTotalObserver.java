/*
 * Each new list of PurposeAndNumAndAmount rows is summed into a contribution total that is stored
 * both in the shared totalContributions holder and on the adapter, whose first row is then
 * redrawn. The fragment then shows that sum plus the income total held in the other shared holder,
 * which this observer reads but never writes.
 */
package app.records;

import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount;
import com.velvalix.financialcontributions.fragment.IncomeFrag;

import app.list.IncomeAdapter;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/** Sums the contribution amounts and refreshes the shown totals. */
public final class IncomeTotalObserver implements Observer<List<PurposeAndNumAndAmount>> {
  public final IncomeFrag display;
  public final IncomeAdapter adapter;
  public final Ref.IntRef totalContributions;
  public final Ref.IntRef totalIncome;

  public IncomeTotalObserver(Ref.IntRef totalContributions, IncomeAdapter adapter, IncomeFrag display, Ref.IntRef totalIncome){
    this.display = display; this.adapter = adapter; this.totalContributions = totalContributions; this.totalIncome = totalIncome;
  }

  @Override public void onChanged(List<PurposeAndNumAndAmount> purposeAndNumAndAmounts) {
    int contributionTotal = 0;
    // A null list throws here rather than being treated as empty.
    Intrinsics.checkNotNullExpressionValue(purposeAndNumAndAmounts, "it");
    for (PurposeAndNumAndAmount i : purposeAndNumAndAmounts) {
      // An empty list gives 0, and int addition wraps silently past Integer.MAX_VALUE. Example:
      // amounts 100 and 250 give 350; with 40 in totalIncome, updateTotal receives 390.
      contributionTotal += i.getAmount();
    }
    totalContributions.element = contributionTotal;
    adapter.totalAmount = contributionTotal;
    // Only item 0 is redrawn, so the adapter's other rows are left as they were.
    adapter.notifyItemChanged(0);
    // Reads totalIncome.element as currently held, so the shown sum mixes this update with the last
    // income value.
    display.updateTotal(totalContributions.element + totalIncome.element);
  }
}
