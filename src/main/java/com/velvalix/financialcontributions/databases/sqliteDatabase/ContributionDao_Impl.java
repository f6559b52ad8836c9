/*
 * Implements ContributionDao on top of a RoomDatabase. Each write binds values into a reusable
 * shared statement or insertion adapter and runs it inside a transaction that commits only if
 * execution returns normally. Reads map cursor columns by position into result objects. The List
 * reads close the cursor and release the query in finally. The LiveData reads keep their bound
 * query alive and re-run it whenever the invalidation tracker reports a change to one of the
 * listed tables. Only the synchronous methods assert that no suspending transaction is open.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContributionDao_Impl implements ContributionDao {
  // Connection and transaction owner; every statement below is compiled against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Contribution> __insertionAdapterOfContribution;

  // Each SharedSQLiteStatement holds one compiled statement for reuse. Every use must be bracketed
  // by acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateExpectedAmt;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGivenAmt;

  private final SharedSQLiteStatement __preparedStmtOfAddGivenAmt;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContribution;

  public ContributionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContribution = new EntityInsertionAdapter<Contribution>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next rowid. A nonzero id
        // is inserted as given, and INSERT OR ABORT throws if that id already exists.
        return "INSERT OR ABORT INTO `Contribution` (`contributionId`,`memberId`,`contributionPurposeId`,`expectedAmt`,`givenAmt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contribution value) {
        // Bind positions 1 to 5 follow the column list in createQuery, so reordering either one
        // requires reordering the other.
        stmt.bindLong(1, value.getContributionId());
        stmt.bindLong(2, value.getMemberId());
        stmt.bindLong(3, value.getContributionPurposeId());
        stmt.bindLong(4, value.getExpectedAmt());
        stmt.bindLong(5, value.getGivenAmt());
      }
    };
    this.__preparedStmtOfUpdateExpectedAmt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Contribution SET expectedAmt = ? WHERE contributionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGivenAmt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Contribution SET givenAmt = ? WHERE contributionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAddGivenAmt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Contribution SET givenAmt = givenAmt + ? WHERE contributionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContribution = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Contribution WHERE contributionId =?";
        return _query;
      }
    };
  }

  // Every column is an int, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertContribution(Contribution contribution) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid. If the insert throws, setTransactionSuccessful is skipped and
      // endTransaction in finally rolls the transaction back.
      long _result = __insertionAdapterOfContribution.insertAndReturnId(contribution);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateExpectedAmt(int contributionId, int newExpectedAmt) {
    __db.assertNotSuspendingTransaction();
    // The statement must be acquired before binding. newExpectedAmt fills the first placeholder
    // and contributionId the second, which is the reverse of the parameter order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpectedAmt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newExpectedAmt);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contributionId);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so an unknown contributionId changes nothing and
      // raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the next call can reuse the same compiled
      // statement.
      __preparedStmtOfUpdateExpectedAmt.release(_stmt);
    }
  }

  @Override
  public void updateGivenAmt(int contributionId, int newGivenAmt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGivenAmt.acquire();
    int _argIndex = 1;
    // The SET value is bound first and the WHERE id second, following the placeholder order in the
    // SQL.
    _stmt.bindLong(_argIndex, newGivenAmt);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contributionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGivenAmt.release(_stmt);
    }
  }

  @Override
  public void addGivenAmt(int contributionId, int amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddGivenAmt.acquire();
    int _argIndex = 1;
    // For example, amount 200 on a row whose givenAmt is 300 leaves 500.
    _stmt.bindLong(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contributionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddGivenAmt.release(_stmt);
    }
  }

  @Override
  public void deleteContribution(int contributionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContribution.acquire();
    int _argIndex = 1;
    // Contribution is only a child table, so this delete cascades nowhere.
    _stmt.bindLong(_argIndex, contributionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContribution.release(_stmt);
    }
  }

  @Override
  public List<TransitionContributionF> getAllContributions() {
    // Copy of the interface's query. Columns 0 to 8 are read below by index, so the select list
    // order must not change.
    String sql = "SELECT C.contributionId, C.memberId, C.contributionPurposeId, M.name as memberName, CP.name as purposeName, C.givenAmt, C.expectedAmt, M.role, M.picturePath FROM Contribution C, Member M, ContributionPurpose CP where C.memberId = M.memberId and C.contributionPurposeId = CP.contributionPurposeId";
    // There are no parameters, so the query is acquired with 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TransitionContributionF> _result = new ArrayList<TransitionContributionF>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpContributionId;
        _tmpContributionId = _cursor.getInt(0);
        final int _tmpMemberId;
        _tmpMemberId = _cursor.getInt(1);
        final int _tmpContributionPurposeId;
        _tmpContributionPurposeId = _cursor.getInt(2);
        final String _tmpMemberName;
        // Text columns are checked for NULL before reading. The int columns are read directly.
        if (_cursor.isNull(3)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(3);
        }
        final String _tmpPurposeName;
        if (_cursor.isNull(4)) {
          _tmpPurposeName = null;
        } else {
          _tmpPurposeName = _cursor.getString(4);
        }
        final int _tmpGivenAmt;
        _tmpGivenAmt = _cursor.getInt(5);
        final int _tmpExpectedAmt;
        _tmpExpectedAmt = _cursor.getInt(6);
        final String _tmpRole;
        if (_cursor.isNull(7)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(7);
        }
        final String _tmpPicturePath;
        if (_cursor.isNull(8)) {
          _tmpPicturePath = null;
        } else {
          _tmpPicturePath = _cursor.getString(8);
        }
        final TransitionContributionF _item;
        // The constructor takes expectedAmt before givenAmt and picturePath before role, unlike
        // the column order 5, 6, 7, 8.
        _item = new TransitionContributionF(_tmpContributionId,_tmpMemberId,_tmpContributionPurposeId,_tmpExpectedAmt,_tmpGivenAmt,_tmpMemberName,_tmpPurposeName,_tmpPicturePath,_tmpRole);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor and the pooled query are always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ItemInContributionsForPurpose>> getContributionsForPurpose(int purposeId) {
    final String _sql = "SELECT Member.memberId, Member.name, Member.role, Member.picturePath, Contribution.contributionId, Contribution.expectedAmt, Contribution.givenAmt FROM Member INNER JOIN Contribution ON Member.memberId = Contribution.memberId WHERE Contribution.contributionPurposeId =? ORDER BY Contribution.givenAmt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, purposeId);
    // Only Member and Contribution are watched, so a change to either table re-runs the query and
    // emits a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Member","Contribution"}, false, new Callable<List<ItemInContributionsForPurpose>>() {
      @Override
      public List<ItemInContributionsForPurpose> call() throws Exception {
        // Runs again on each invalidation, reusing the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ItemInContributionsForPurpose> _result = new ArrayList<ItemInContributionsForPurpose>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemInContributionsForPurpose _item;
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(0);
            final String _tmpMemberName;
            if (_cursor.isNull(1)) {
              _tmpMemberName = null;
            } else {
              _tmpMemberName = _cursor.getString(1);
            }
            final String _tmpRole;
            if (_cursor.isNull(2)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(2);
            }
            final String _tmpPicturePath;
            if (_cursor.isNull(3)) {
              _tmpPicturePath = null;
            } else {
              _tmpPicturePath = _cursor.getString(3);
            }
            final int _tmpContributionId;
            _tmpContributionId = _cursor.getInt(4);
            final int _tmpExpectedAmt;
            _tmpExpectedAmt = _cursor.getInt(5);
            final int _tmpGivenAmt;
            _tmpGivenAmt = _cursor.getInt(6);
            // The constructor takes givenAmt before expectedAmt, the reverse of columns 5 and 6.
            _item = new ItemInContributionsForPurpose(_tmpMemberId,_tmpMemberName,_tmpRole,_tmpPicturePath,_tmpContributionId,_tmpGivenAmt,_tmpExpectedAmt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is garbage-collected, because the LiveData may re-run the
      // query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ItemInContributionsFromMember>> getContributionsOfMember(int memberId) {
    final String _sql = "SELECT CP.contributionPurposeId, CP.name, C.contributionId, C.expectedAmt, C.givenAmt FROM ContributionPurpose CP, Contribution C using(contributionPurposeId) WHERE C.memberId = ? and C.contributionPurposeId not in (select id from ContributionPurposeArchive)  ORDER BY C.givenAmt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, memberId);
    // The archive table is watched too, so archiving or restoring a purpose refreshes the member's
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ContributionPurpose","Contribution","ContributionPurposeArchive"}, false, new Callable<List<ItemInContributionsFromMember>>() {
      @Override
      public List<ItemInContributionsFromMember> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ItemInContributionsFromMember> _result = new ArrayList<ItemInContributionsFromMember>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ItemInContributionsFromMember _item;
            final int _tmpContributionPurposeId;
            _tmpContributionPurposeId = _cursor.getInt(0);
            final String _tmpPurposeName;
            if (_cursor.isNull(1)) {
              _tmpPurposeName = null;
            } else {
              _tmpPurposeName = _cursor.getString(1);
            }
            final int _tmpContributionId;
            _tmpContributionId = _cursor.getInt(2);
            final int _tmpExpectedAmt;
            _tmpExpectedAmt = _cursor.getInt(3);
            final int _tmpGivenAmt;
            _tmpGivenAmt = _cursor.getInt(4);
            // Arguments follow the column order 0 to 4 directly.
            _item = new ItemInContributionsFromMember(_tmpContributionPurposeId,_tmpPurposeName,_tmpContributionId,_tmpExpectedAmt,_tmpGivenAmt);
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

  @Override
  public List<Integer> getMembersWhoHveContributedFrPurpose(int purposeId) {
    final String _sql = "SELECT Member.memberId FROM Member INNER JOIN Contribution ON Member.memberId = Contribution.memberId WHERE Contribution.contributionPurposeId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, purposeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // The column is read into a boxed Integer, and a NULL becomes a null element.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
