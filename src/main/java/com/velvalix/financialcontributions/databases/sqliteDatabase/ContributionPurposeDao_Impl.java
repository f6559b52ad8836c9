/*
 * Implements ContributionPurposeDao on a Room database. Inserts and deletes go through entity
 * adapters, single-column updates and archive changes go through reusable shared statements, and
 * reads return lists or LiveData. Archiving never changes the ContributionPurpose table: a purpose
 * counts as archived while its id is in ContributionPurposeArchive, and the list queries filter on
 * that table. Each write runs in its own transaction, and each write and each non-LiveData read
 * first asserts that no suspending transaction is open. Reads map cursor columns by name, so the
 * SELECT column names and aliases must match the names looked up.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ContributionPurposeDao_Impl implements ContributionPurposeDao {
  /**
   * The database that every adapter and shared statement below is built on; it also opens and ends
   * each transaction and runs each query.
   */
  private final RoomDatabase __db;

  /**
   * Turns a ContributionPurpose object into a bound INSERT; insertContributionPurpose uses it to
   * return the new row id.
   */
  private final EntityInsertionAdapter<ContributionPurpose> __insertionAdapterOfContributionPurpose;

  /**
   * Deletes by primary key only; it is used only by deleteContributionPurpose.
   */
  private final EntityDeletionOrUpdateAdapter<ContributionPurpose> __deletionAdapterOfContributionPurpose;

  /**
   * Each shared statement is compiled once and lent out by acquire(). The finally blocks call
   * release() after endTransaction so the next call can reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateContributionPurposeName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateContributionPurposeExpAmtPerPerson;

  private final SharedSQLiteStatement __preparedStmtOfUpdateContributionPurposeDeadline;

  /**
   * Backs moveToArchive; the paired statement below backs restoreArchive, and together they decide
   * which list a purpose appears in.
   */
  private final SharedSQLiteStatement __preparedStmtOfMoveToArchive;

  private final SharedSQLiteStatement __preparedStmtOfRestoreArchive;

  /**
   * Builds the adapters and shared statements eagerly but compiles no SQL yet; each createQuery()
   * runs only when its statement is first needed.
   */
  public ContributionPurposeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContributionPurpose = new EntityInsertionAdapter<ContributionPurpose>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key. For example, id 0 is
        // stored under the next free key, while id 7 is stored as 7. OR ABORT makes a clash with
        // an existing id fail the insert with an exception.
        return "INSERT OR ABORT INTO `ContributionPurpose` (`contributionPurposeId`,`name`,`deadLine`,`expectedAmountPerPerson`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ContributionPurpose value) {
        // Position 1 is the nullif placeholder, so the raw id is bound and the 0 check happens in
        // SQL.
        stmt.bindLong(1, value.getContributionPurposeId());
        // Each nullable text field is bound as SQL NULL when its getter returns null; deadline and
        // amount below follow the same pattern.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDeadLine() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeadLine());
        }
        if (value.getExpectedAmountPerPerson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpectedAmountPerPerson());
        }
      }
    };
    this.__deletionAdapterOfContributionPurpose = new EntityDeletionOrUpdateAdapter<ContributionPurpose>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Only the id is bound, so every other field of the passed object is ignored when
        // deleting.
        return "DELETE FROM `ContributionPurpose` WHERE `contributionPurposeId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ContributionPurpose value) {
        stmt.bindLong(1, value.getContributionPurposeId());
      }
    };
    this.__preparedStmtOfUpdateContributionPurposeName = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Parameter 1 is the new name and parameter 2 is the id; updateContributionPurposeName
        // binds them in that order.
        final String _query = "UPDATE ContributionPurpose SET name = ? WHERE contributionPurposeId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContributionPurposeExpAmtPerPerson = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE ContributionPurpose SET expectedAmountPerPerson = ? WHERE contributionPurposeId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContributionPurposeDeadline = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE ContributionPurpose SET deadLine = ? WHERE contributionPurposeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMoveToArchive = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The insert has no column list, so ContributionPurposeArchive must have exactly one
        // column, which receives the purpose id.
        final String _query = "Insert into ContributionPurposeArchive values(?)";
        return _query;
      }
    };
    this.__preparedStmtOfRestoreArchive = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Restoring only removes the archive entry. The purpose row was never removed, so it
        // reappears in the list queries.
        final String _query = "Delete from ContributionPurposeArchive where id = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertContributionPurpose(final ContributionPurpose contributionPurpose) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfContributionPurpose.insertAndReturnId(contributionPurpose);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContributionPurpose(final ContributionPurpose contributionPurpose) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContributionPurpose.handle(contributionPurpose);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateContributionPurposeName(final int contributionPurposeId,
      final String newContributionPurposeName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContributionPurposeName.acquire();
    // A null name is bound as SQL NULL, which clears the stored name.
    if (newContributionPurposeName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newContributionPurposeName);
    }
    _stmt.bindLong(2, contributionPurposeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateContributionPurposeName.release(_stmt);
    }
  }

  @Override
  public void updateContributionPurposeExpAmtPerPerson(final int contributionPurposeId,
      final String newExpAmtPerPerson) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContributionPurposeExpAmtPerPerson.acquire();
    if (newExpAmtPerPerson == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newExpAmtPerPerson);
    }
    _stmt.bindLong(2, contributionPurposeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateContributionPurposeExpAmtPerPerson.release(_stmt);
    }
  }

  @Override
  public void updateContributionPurposeDeadline(final int contributionPurposeId,
      final String newDeadline) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContributionPurposeDeadline.acquire();
    if (newDeadline == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, newDeadline);
    }
    _stmt.bindLong(2, contributionPurposeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateContributionPurposeDeadline.release(_stmt);
    }
  }

  @Override
  public void moveToArchive(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMoveToArchive.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMoveToArchive.release(_stmt);
    }
  }

  @Override
  public void restoreArchive(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRestoreArchive.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRestoreArchive.release(_stmt);
    }
  }

  @Override
  public List<ContributionPurpose> getAllContributionPurposesNonLiveD() {
    final String _sql = "SELECT CP.*  FROM ContributionPurpose CP where CP.contributionPurposeId NOT in (select id from ContributionPurposeArchive)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument runs the query without wrapping it in a transaction; the null argument
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop; getColumnIndexOrThrow throws if the
      // SELECT does not return that column.
      final int _cursorIndexOfContributionPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "contributionPurposeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeadLine = CursorUtil.getColumnIndexOrThrow(_cursor, "deadLine");
      final int _cursorIndexOfExpectedAmountPerPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedAmountPerPerson");
      // Sized from the row count so the list does not have to grow while rows are added.
      final List<ContributionPurpose> _result = new ArrayList<ContributionPurpose>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContributionPurpose _item;
        final int _tmpContributionPurposeId;
        _tmpContributionPurposeId = _cursor.getInt(_cursorIndexOfContributionPurposeId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDeadLine;
        if (_cursor.isNull(_cursorIndexOfDeadLine)) {
          _tmpDeadLine = null;
        } else {
          _tmpDeadLine = _cursor.getString(_cursorIndexOfDeadLine);
        }
        final String _tmpExpectedAmountPerPerson;
        if (_cursor.isNull(_cursorIndexOfExpectedAmountPerPerson)) {
          _tmpExpectedAmountPerPerson = null;
        } else {
          _tmpExpectedAmountPerPerson = _cursor.getString(_cursorIndexOfExpectedAmountPerPerson);
        }
        // The constructor takes the id followed by name, deadline and amount, which is the order
        // the columns are read above.
        _item = new ContributionPurpose(_tmpContributionPurposeId,_tmpName,_tmpDeadLine,_tmpExpectedAmountPerPerson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to its pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PurposeAndNumAndAmount> getAllContributionPurposes() {
    // The LEFT JOIN keeps purposes that have no contributions, because
    // count(C.contributionPurposeId) counts only matched rows. For example, purpose 3 with
    // contributions of 50 and 20 gives number 2 and amount 70, while a purpose with no
    // contributions gives number 0 and a NULL sum.
    final String _sql = "SELECT CP.*, count(C.contributionPurposeId) as number, sum(C.givenAmt) as amount FROM ContributionPurpose CP LEFT JOIN Contribution C using(contributionPurposeId) where CP.contributionPurposeId NOT in (select id from ContributionPurposeArchive) group by CP.contributionPurposeId  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContributionPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "contributionPurposeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeadLine = CursorUtil.getColumnIndexOrThrow(_cursor, "deadLine");
      final int _cursorIndexOfExpectedAmountPerPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedAmountPerPerson");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final List<PurposeAndNumAndAmount> _result = new ArrayList<PurposeAndNumAndAmount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurposeAndNumAndAmount _item;
        // PurposeAndNumAndAmount is filled through setters, one column at a time, instead of
        // through a constructor.
        _item = new PurposeAndNumAndAmount();
        final int _tmpContributionPurposeId;
        _tmpContributionPurposeId = _cursor.getInt(_cursorIndexOfContributionPurposeId);
        _item.setContributionPurposeId(_tmpContributionPurposeId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDeadLine;
        if (_cursor.isNull(_cursorIndexOfDeadLine)) {
          _tmpDeadLine = null;
        } else {
          _tmpDeadLine = _cursor.getString(_cursorIndexOfDeadLine);
        }
        _item.setDeadLine(_tmpDeadLine);
        final String _tmpExpectedAmountPerPerson;
        if (_cursor.isNull(_cursorIndexOfExpectedAmountPerPerson)) {
          _tmpExpectedAmountPerPerson = null;
        } else {
          _tmpExpectedAmountPerPerson = _cursor.getString(_cursorIndexOfExpectedAmountPerPerson);
        }
        _item.setExpectedAmountPerPerson(_tmpExpectedAmountPerPerson);
        final int _tmpNumber;
        // count() never returns NULL, so this column is read without an isNull check.
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final int _tmpAmount;
        // sum() is NULL for a purpose without contributions, and this column is read with getInt
        // without the isNull check used for the text columns.
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PurposeAndNumAndAmount>> getAllContributionPurposesLiveData() {
    final String _sql = "SELECT CP.*, count(C.contributionPurposeId) as number, sum(C.givenAmt) as amount FROM ContributionPurpose CP LEFT JOIN Contribution C using(contributionPurposeId) where CP.contributionPurposeId NOT in (select id from ContributionPurposeArchive) group by CP.contributionPurposeId  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The list must name every table the SQL reads, because a change to a table left out would not
    // trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ContributionPurpose",
        "Contribution",
        "ContributionPurposeArchive"}, false, new Callable<List<PurposeAndNumAndAmount>>() {
      @Override
      public List<PurposeAndNumAndAmount> call() throws Exception {
        // call() runs each time the tracker fires and reuses the same bound statement every time,
        // so only the cursor is closed here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContributionPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "contributionPurposeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeadLine = CursorUtil.getColumnIndexOrThrow(_cursor, "deadLine");
          final int _cursorIndexOfExpectedAmountPerPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedAmountPerPerson");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final List<PurposeAndNumAndAmount> _result = new ArrayList<PurposeAndNumAndAmount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurposeAndNumAndAmount _item;
            _item = new PurposeAndNumAndAmount();
            final int _tmpContributionPurposeId;
            _tmpContributionPurposeId = _cursor.getInt(_cursorIndexOfContributionPurposeId);
            _item.setContributionPurposeId(_tmpContributionPurposeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpDeadLine;
            if (_cursor.isNull(_cursorIndexOfDeadLine)) {
              _tmpDeadLine = null;
            } else {
              _tmpDeadLine = _cursor.getString(_cursorIndexOfDeadLine);
            }
            _item.setDeadLine(_tmpDeadLine);
            final String _tmpExpectedAmountPerPerson;
            if (_cursor.isNull(_cursorIndexOfExpectedAmountPerPerson)) {
              _tmpExpectedAmountPerPerson = null;
            } else {
              _tmpExpectedAmountPerPerson = _cursor.getString(_cursorIndexOfExpectedAmountPerPerson);
            }
            _item.setExpectedAmountPerPerson(_tmpExpectedAmountPerPerson);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            _item.setNumber(_tmpNumber);
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PurposeAndNumAndAmount>> getContributionPurposeArchivesLD() {
    // Every archived purpose is listed; the LEFT JOIN gives one without contributions number 0.
    // Rows are grouped on Cp.contributionPurposeId.
    final String _sql = "Select Cp.*, count(C.contributionPurposeId) as number, sum(C.givenAmt) as amount from ContributionPurpose Cp INNER JOIN ContributionPurposeArchive CpA on Cp.contributionPurposeId = CpA.id LEFT JOIN Contribution C on Cp.contributionPurposeId = C.contributionPurposeId group by Cp.contributionPurposeId ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching ContributionPurposeArchive means moveToArchive and restoreArchive refresh this list
    // and the active list together.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ContributionPurpose",
        "Contribution",
        "ContributionPurposeArchive"}, false, new Callable<List<PurposeAndNumAndAmount>>() {
      @Override
      public List<PurposeAndNumAndAmount> call() throws Exception {
        // The INNER JOIN on ContributionPurposeArchive keeps only purposes whose id has an archive
        // entry.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContributionPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "contributionPurposeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeadLine = CursorUtil.getColumnIndexOrThrow(_cursor, "deadLine");
          final int _cursorIndexOfExpectedAmountPerPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedAmountPerPerson");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final List<PurposeAndNumAndAmount> _result = new ArrayList<PurposeAndNumAndAmount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurposeAndNumAndAmount _item;
            _item = new PurposeAndNumAndAmount();
            final int _tmpContributionPurposeId;
            _tmpContributionPurposeId = _cursor.getInt(_cursorIndexOfContributionPurposeId);
            _item.setContributionPurposeId(_tmpContributionPurposeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpDeadLine;
            if (_cursor.isNull(_cursorIndexOfDeadLine)) {
              _tmpDeadLine = null;
            } else {
              _tmpDeadLine = _cursor.getString(_cursorIndexOfDeadLine);
            }
            _item.setDeadLine(_tmpDeadLine);
            final String _tmpExpectedAmountPerPerson;
            if (_cursor.isNull(_cursorIndexOfExpectedAmountPerPerson)) {
              _tmpExpectedAmountPerPerson = null;
            } else {
              _tmpExpectedAmountPerPerson = _cursor.getString(_cursorIndexOfExpectedAmountPerPerson);
            }
            _item.setExpectedAmountPerPerson(_tmpExpectedAmountPerPerson);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            _item.setNumber(_tmpNumber);
            final int _tmpAmount;
            // As in the active list, a purpose without contributions has a NULL sum here, read
            // with getInt.
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String getContributionPurposeName(final int contributionPurposeId) {
    final String _sql = "SELECT name FROM ContributionPurpose WHERE contributionPurposeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contributionPurposeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst is false on an empty result, so an unknown id falls through to null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNumberOfPurposes() {
    final String _sql = "Select count(*) from ContributionPurpose";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row, so the 0 branch only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
