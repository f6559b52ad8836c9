package app.records;

import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount;
import com.velvalix.financialcontributions.fragment.IncomeFrag;

import app.list.IncomeAdapter;

import java.util.List;

/** Sums the contribution amounts and refreshes the shown totals. */
public final class IncomeTotalObserver implements androidx.lifecycle.v_2 {
  public final IncomeFrag display;
  public final IncomeAdapter adapter;
  public final y9.m_2 totalContributions;
  public final y9.m_2 totalIncome;

  public IncomeTotalObserver(y9.m_2 totalContributions, IncomeAdapter adapter, IncomeFrag display, y9.m_2 totalIncome){
    this.display = display; this.adapter = adapter; this.totalContributions = totalContributions; this.totalIncome = totalIncome;
  }

  /**
   * Stores the new contributions sum, passes it to the adapter, then shows it added to the income
   * total.
   */
  @Override public void e(Object repoUpdate) {
    List<PurposeAndNumAndAmount> purposeAndNumAndAmounts = (List<PurposeAndNumAndAmount>) repoUpdate;
    // An empty list gives 0; amounts are added in int arithmetic.
    int contributionTotal = 0;
    a2.a_2.e(purposeAndNumAndAmounts, "it");
    for (PurposeAndNumAndAmount i : purposeAndNumAndAmounts) {
      contributionTotal += i.getAmount();
    }
    totalContributions.u = contributionTotal;
    adapter.totalAmount = contributionTotal;
    adapter.a.c(0, 1, null);
    // Reads totalIncome.u as currently held, so the shown sum mixes this update with the last
    // income value.
    display.showTotalAmount(totalContributions.u + totalIncome.u);
  }
}
