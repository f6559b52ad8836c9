/*
 * Declares what a record store offers: opening and starting it, listing and finding r7.f records
 * by owner, id or contribution, creating, updating and deleting them, and holding a filter.
 */
package app.store;

import java.util.List;

public interface StoreSource {
  void open();
  void start();
  java.util.List<r7.f> listAll();
  java.util.List<r7.f> listByOwner(o7.b0_2 owner);
  r7.f findById(int id);
  r7.f findFirst(int id);
  java.util.List<r7.f> findAll(Iterable<q7.g_2> contributions);
  java.util.List<r7.f> findByKey(q7.g_2 contribution);
  r7.f create(b7.i_2 draft, List<r7.e_2> additions, List<r7.e_2> removals);
  void update(r7.f rec, g8.i_2 filter);
  void delete(r7.f rec);
  g8.i_2 getFilter();
  void setFilter(g8.i_2 filter);
}
