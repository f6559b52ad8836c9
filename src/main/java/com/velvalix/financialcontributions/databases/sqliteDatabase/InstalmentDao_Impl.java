/*
 * Implements InstalmentDao over a Room database. Writes to the Instalment table each run in their
 * own transaction. Reads turn cursor rows into Instalment or Record objects. The constructor
 * builds one insert adapter, one update adapter and three reusable statements; each write method
 * borrows a statement, binds its arguments, executes it in a transaction and hands it back.
 * getAllInstalments queries once on the calling thread, while the LiveData methods give Room a
 * Callable that reruns its bound query whenever a watched table changes. Dates pass through
 * DateConverter in both directions, except in updateInstalmentDate, which binds its long directly.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Every method goes through __db, so it must be the database that holds the Instalment,
 * Contribution, Member, ContributionPurpose and ContributionPurposeArchive tables named in the SQL
 * below.
 */
public final class InstalmentDao_Impl implements InstalmentDao {
  /**
   * Supplies the transactions, the query execution and the invalidation tracker that drives the
   * LiveData refreshes.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT used by insertInstalment and binds one Instalment into it per call.
   */
  private final EntityInsertionAdapter<Instalment> __insertionAdapterOfInstalment;

  private final EntityDeletionOrUpdateAdapter<Instalment> __updateAdapterOfInstalment;

  /**
   * Each of these three wrappers keeps one compiled statement that acquire lends out and release
   * takes back, so a call must bind, execute and release in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInstalment;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInstalmentDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInstalmentAmount;

  /**
   * Only creates the wrapper objects here; each one builds its SQL statement when it is first
   * acquired.
   */
  public InstalmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstalment = new EntityInsertionAdapter<Instalment>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the table assigns the key instead of storing
        // 0. Any other id is inserted as given, and OR ABORT makes a constraint violation, such as
        // a clash with an existing id, undo the statement and throw.
        return "INSERT OR ABORT INTO `Instalment` (`id`,`contributionId`,`instalmentAmt`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Instalment value) {
        // Bind positions 1 to 4 follow the column list in createQuery; if one changes, the other
        // must change too.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getContributionId());
        stmt.bindLong(3, value.getInstalmentAmt());
        // DateConverter gives a nullable Long. A null result is bound as SQL NULL, because
        // bindLong only takes a primitive long.
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__updateAdapterOfInstalment = new EntityDeletionOrUpdateAdapter<Instalment>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes any constraint violation undo this statement and throw, instead of
        // skipping or replacing rows.
        return "UPDATE OR ABORT `Instalment` SET `id` = ?,`contributionId` = ?,`instalmentAmt` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Instalment value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getContributionId());
        stmt.bindLong(3, value.getInstalmentAmt());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // The WHERE id comes from the same getter as position 1, so the row is found by its
        // current id and its key is written back unchanged. An Instalment whose id matches no row
        // changes nothing and raises no error.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteInstalment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the rows whose id matches; an id with no row leaves the table unchanged.
        final String _query = "DELETE FROM Instalment WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInstalmentDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // newDate is stored as given, without DateConverter. Callers must pass a long in the same
        // form that toTimestamp produces, or later reads through toDate will turn it into a
        // different Date.
        final String _query = "UPDATE Instalment SET date = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInstalmentAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Instalment SET instalmentAmt = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * assertNotSuspendingTransaction stops this blocking call from mixing with a suspending Room
   * transaction. The insert then runs in its own transaction.
   */
  @Override
  public void insertInstalment(Instalment instalment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstalment.insert(instalment);
      // Marking the transaction successful before endTransaction is what commits it. If insert
      // throws, this line is skipped and endTransaction in finally rolls back, so nothing is
      // written.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInstalment(Instalment instalment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle counts the rows it updated, but that count is not passed back to the caller of
      // updateInstalment.
      __updateAdapterOfInstalment.handle(instalment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInstalment(int id) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts. The release in finally returns the
    // statement for reuse even when the delete throws. It has to come after execution, because the
    // next acquire may bind new values into the same statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInstalment.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInstalment.release(_stmt);
    }
  }

  /**
   * Position 1 is the new date and position 2 is the id, matching the order of SET before WHERE in
   * the SQL. Swapping them would update the row whose id equals the date value.
   */
  @Override
  public void updateInstalmentDate(int id, long newDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInstalmentDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newDate);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateInstalmentDate.release(_stmt);
    }
  }

  /**
   * newAmount is widened from int to long for binding. For example, id 7 and newAmount 500 bind
   * 500 and then 7, which sets instalmentAmt to 500 on row 7. An id with no row updates nothing.
   */
  @Override
  public void updateInstalmentAmount(int id, int newAmount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInstalmentAmount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newAmount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateInstalmentAmount.release(_stmt);
    }
  }

  /**
   * Runs once on the calling thread and returns a new list. An empty table gives an empty list,
   * not null, and rows come back in no specified order because the SQL has no ORDER BY.
   */
  @Override
  public List<Instalment> getAllInstalments() {
    final String _sql = "SELECT * FROM Instalment";
    // No arguments are bound. The pooled query object is released in finally, together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If a column is missing,
      // getColumnIndexOrThrow throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContributionId = CursorUtil.getColumnIndexOrThrow(_cursor, "contributionId");
      final int _cursorIndexOfInstalmentAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "instalmentAmt");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // The list is sized to the row count up front, so adding rows never makes it grow.
      final List<Instalment> _result = new ArrayList<Instalment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Instalment _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpContributionId;
        _tmpContributionId = _cursor.getInt(_cursorIndexOfContributionId);
        final int _tmpInstalmentAmt;
        _tmpInstalmentAmt = _cursor.getInt(_cursorIndexOfInstalmentAmt);
        final Date _tmpDate;
        final Long _tmp;
        // A NULL date stays null rather than being read as 0, and DateConverter.toDate receives
        // that null.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _item = new Instalment(_tmpId,_tmpContributionId,_tmpInstalmentAmt,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds contributionId once. Room then reruns call() with that same statement whenever the
   * Instalment table is invalidated while the LiveData is active. Only the Instalment table is
   * watched, so changes to other tables do not refresh this list.
   */
  @Override
  public LiveData<List<Instalment>> getInstalments(int contributionId) {
    final String _sql = "SELECT * FROM Instalment WHERE contributionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contributionId);
    // false runs each refresh outside a transaction. The table names in the array decide which
    // invalidations cause a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Instalment"}, false, new Callable<List<Instalment>>() {
      @Override
      public List<Instalment> call() throws Exception {
        // Each run closes only its cursor. The statement has to survive for the next rerun, so it
        // is released in finalize instead.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContributionId = CursorUtil.getColumnIndexOrThrow(_cursor, "contributionId");
          final int _cursorIndexOfInstalmentAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "instalmentAmt");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<Instalment> _result = new ArrayList<Instalment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Instalment _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpContributionId;
            _tmpContributionId = _cursor.getInt(_cursorIndexOfContributionId);
            final int _tmpInstalmentAmt;
            _tmpInstalmentAmt = _cursor.getInt(_cursorIndexOfInstalmentAmt);
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.toDate(_tmp);
            _item = new Instalment(_tmpId,_tmpContributionId,_tmpInstalmentAmt,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the Callable is garbage-collected, which happens
      // after the LiveData no longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists each instalment dated from startDate to endDate, both ends included, with its member
   * name and purpose name, and leaves out purposes whose id is in ContributionPurposeArchive. For
   * example, startDate 100 and endDate 200 keep rows dated 100, 150 and 200 and drop a row dated
   * 201. The dates are compared as the raw longs stored in the column.
   */
  @Override
  public LiveData<List<Record>> getNInstalmentsInPeriod(long startDate, long endDate) {
    // The comma joins plus their equality conditions act as inner joins, so an instalment with no
    // matching contribution, member or purpose row does not appear. The SELECT order fixes the
    // cursor positions 0 to 3 that call() reads by index, so reordering the SELECT changes what
    // each setter receives.
    final String _sql = "SELECT M.name as memberName, CP.name as purposeName, I.instalmentAmt as amount, I.date FROM Instalment I, Contribution C, Member M, ContributionPurpose CP where I.contributionId=C.contributionId and C.memberId=M.memberId and C.contributionPurposeId=CP.contributionPurposeId and I.date BETWEEN ? AND ? and C.contributionPurposeId not in (select id from ContributionPurposeArchive) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // All five tables the SQL reads are watched, so renaming a member or archiving a purpose also
    // refreshes the list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Instalment","Contribution","Member","ContributionPurpose","ContributionPurposeArchive"}, false, new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Record starts empty and is filled through setters; a NULL member or purpose name stays
          // null.
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Record _item;
            final String _tmpMemberName;
            if (_cursor.isNull(0)) {
              _tmpMemberName = null;
            } else {
              _tmpMemberName = _cursor.getString(0);
            }
            final String _tmpPurposeName;
            if (_cursor.isNull(1)) {
              _tmpPurposeName = null;
            } else {
              _tmpPurposeName = _cursor.getString(1);
            }
            _item = new Record();
            _item.setMemberName(_tmpMemberName);
            _item.setPurposeName(_tmpPurposeName);
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(2);
            _item.setAmount(_tmpAmount);
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(3);
            }
            _tmpDate = DateConverter.toDate(_tmp);
            _item.setDate(_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Gives the same report as getNInstalmentsInPeriod, limited to one member. memberId is bound
   * first, even though it is the last parameter, because its placeholder comes before the two date
   * placeholders in the SQL.
   */
  @Override
  public LiveData<List<Record>> getNInstalmentsInPeriodForMember(long startDate, long endDate,
      int memberId) {
    final String _sql = "SELECT M.name as memberName, CP.name as purposeName, I.instalmentAmt as amount, I.date FROM Instalment I, Contribution C, Member M, ContributionPurpose CP where I.contributionId=C.contributionId and M.memberId = ? and C.memberId=M.memberId and C.contributionPurposeId=CP.contributionPurposeId and I.date BETWEEN ? AND ? and C.contributionPurposeId not in (select id from ContributionPurposeArchive) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, memberId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Instalment","Contribution","Member","ContributionPurpose","ContributionPurposeArchive"}, false, new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Record _item;
            final String _tmpMemberName;
            if (_cursor.isNull(0)) {
              _tmpMemberName = null;
            } else {
              _tmpMemberName = _cursor.getString(0);
            }
            final String _tmpPurposeName;
            if (_cursor.isNull(1)) {
              _tmpPurposeName = null;
            } else {
              _tmpPurposeName = _cursor.getString(1);
            }
            _item = new Record();
            _item.setMemberName(_tmpMemberName);
            _item.setPurposeName(_tmpPurposeName);
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(2);
            _item.setAmount(_tmpAmount);
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(3);
            }
            _tmpDate = DateConverter.toDate(_tmp);
            _item.setDate(_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Limits the period report to one purpose and binds purposeId first, matching its placeholder
   * position. If that purpose id is listed in ContributionPurposeArchive, the result is empty.
   */
  @Override
  public LiveData<List<Record>> getNInstalmentsInPeriodForPurpose(long startDate, long endDate,
      int purposeId) {
    final String _sql = "SELECT M.name as memberName, CP.name as purposeName, I.instalmentAmt as amount, I.date FROM Instalment I, Contribution C, Member M, ContributionPurpose CP where I.contributionId=C.contributionId and CP.contributionPurposeId = ? and C.memberId=M.memberId and C.contributionPurposeId=CP.contributionPurposeId and I.date BETWEEN ? AND ? and C.contributionPurposeId not in (select id from ContributionPurposeArchive) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, purposeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Instalment","Contribution","Member","ContributionPurpose","ContributionPurposeArchive"}, false, new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Record _item;
            final String _tmpMemberName;
            if (_cursor.isNull(0)) {
              _tmpMemberName = null;
            } else {
              _tmpMemberName = _cursor.getString(0);
            }
            final String _tmpPurposeName;
            if (_cursor.isNull(1)) {
              _tmpPurposeName = null;
            } else {
              _tmpPurposeName = _cursor.getString(1);
            }
            _item = new Record();
            _item.setMemberName(_tmpMemberName);
            _item.setPurposeName(_tmpPurposeName);
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(2);
            _item.setAmount(_tmpAmount);
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(3);
            }
            _tmpDate = DateConverter.toDate(_tmp);
            _item.setDate(_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Binds purposeId, memberId, startDate and endDate, matching the four placeholders from left to
   * right, which differs from the parameter order. For example, arguments (100, 200, 3, 9) bind 9,
   * 3, 100 and 200, and return member 3's instalments for purpose 9 dated 100 to 200.
   */
  @Override
  public LiveData<List<Record>> getNInstalmentsInPeriodForPurposeAndForMember(long startDate,
      long endDate, int memberId, int purposeId) {
    final String _sql = "SELECT M.name as memberName, CP.name as purposeName, I.instalmentAmt as amount, I.date FROM Instalment I, Contribution C, Member M, ContributionPurpose CP where I.contributionId=C.contributionId and CP.contributionPurposeId = ? and M.memberId = ? and C.memberId=M.memberId and C.contributionPurposeId=CP.contributionPurposeId and I.date BETWEEN ? AND ? and C.contributionPurposeId not in (select id from ContributionPurposeArchive) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, purposeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, memberId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Instalment","Contribution","Member","ContributionPurpose","ContributionPurposeArchive"}, false, new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Record _item;
            final String _tmpMemberName;
            if (_cursor.isNull(0)) {
              _tmpMemberName = null;
            } else {
              _tmpMemberName = _cursor.getString(0);
            }
            final String _tmpPurposeName;
            if (_cursor.isNull(1)) {
              _tmpPurposeName = null;
            } else {
              _tmpPurposeName = _cursor.getString(1);
            }
            _item = new Record();
            _item.setMemberName(_tmpMemberName);
            _item.setPurposeName(_tmpPurposeName);
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(2);
            _item.setAmount(_tmpAmount);
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(3);
            }
            _tmpDate = DateConverter.toDate(_tmp);
            _item.setDate(_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No converter instances need to be supplied for this DAO; DateConverter is only called through
   * its static methods here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
