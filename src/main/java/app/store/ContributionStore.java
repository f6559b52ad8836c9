/*
 * Keeps entries in a HashMap keyed by each entry's a field while tracking the largest b and c
 * seen. Operation batches for an id go to index first and are then handed one by one to owner.B. c
 * is a plain alias of g, and the sync state is stored and returned as given.
 */
package app.store;

public final class ContributionStore implements p7.u0_2 {
  public final java.util.Map<o7.g0_2, p7.v0> entries = new java.util.HashMap<>();
  public final h7.m_2 index = new h7.m_2();
  public int maxId = 0;
  public q7.o_2 syncState = q7.o_2.v;
  public long latestStamp = 0L;
  public final p7.w_2 owner;

  public ContributionStore(p7.w_2 owner) { this.owner = owner; }

  @Override public void g(p7.v0 entry) {
    entries.put(entry.a, entry);
    // maxId and latestStamp only grow: an entry with a smaller value leaves them unchanged, and
    // replacing a key never lowers them. Both start at 0, so negative values are never recorded.
    if (entry.b > maxId) maxId = entry.b;
    if (entry.c > latestStamp) latestStamp = entry.c;
  }

  @Override public p7.v0 d(o7.g0_2 key) { return entries.get(key); }

  @Override public j7.e_2<q7.g_2> a(int id) {
    return index.e(id);
  }

  @Override public void e(j7.e_2<q7.g_2> ops, int id) {
    index.g(ops, id);
    for (q7.g_2 op : ops) owner.B.e(op);
  }

  @Override public void f(j7.e_2<q7.g_2> ops, int id) {
    index.b(ops, id);
    for (q7.g_2 op : ops) owner.B.g(op);
  }

  @Override public void h(q7.o_2 s) { this.syncState = s; }
  @Override public q7.o_2 b() { return syncState; }
  @Override public int i() { return maxId; }
  @Override public void c(p7.v0 entry) { g(entry); }
}
