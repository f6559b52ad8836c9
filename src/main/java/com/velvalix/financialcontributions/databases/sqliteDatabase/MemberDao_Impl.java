/*
 * Turns each MemberDao call into SQL on the database it is built with. Three prepared-statement
 * adapters handle insert, update and delete, and the two member queries share one row reader. The
 * live query registers with Room's invalidation tracker, so its observers get fresh rows whenever
 * Member or Contribution changes.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MemberDao on one RoomDatabase, written as room-compiler 2.6.1 would generate it (the
 * processor does not run in this build). Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberDao_Impl implements MemberDao {
  private final RoomDatabase __db;

  // Each adapter is built once in the constructor and reused for every call of its method.
  private final EntityInsertionAdapter<Member> __insertionAdapterOfMember;

  private final EntityDeletionOrUpdateAdapter<Member> __deletionAdapterOfMember;

  private final EntityDeletionOrUpdateAdapter<Member> __updateAdapterOfMember;

  // Only builds the adapters; no SQL runs until a method is called.
  public MemberDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMember = new EntityInsertionAdapter<Member>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns a memberId of 0 into NULL so SQLite picks the next key; any other id is
        // stored as given. OR ABORT makes a clash with an existing id throw instead of replacing
        // the row. Only these six columns are written by this statement.
        return "INSERT OR ABORT INTO `Member` (`memberId`,`name`,`role`,`picturePath`,`phoneNumber`,`email`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      // Binds in the order of the placeholders. bindString rejects null, so each nullable text is
      // bound as SQL NULL instead.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Member entity) {
        statement.bindLong(1, entity.getMemberId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getRole() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRole());
        }
        if (entity.getPicturePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPicturePath());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEmail());
        }
      }
    };
    this.__deletionAdapterOfMember = new EntityDeletionOrUpdateAdapter<Member>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches by key only, so the passed member's other fields do not matter.
        return "DELETE FROM `Member` WHERE `memberId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Member entity) {
        statement.bindLong(1, entity.getMemberId());
      }
    };
    this.__updateAdapterOfMember = new EntityDeletionOrUpdateAdapter<Member>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // memberId appears twice: SET writes the same id back, and the WHERE clause at position 7
        // picks the row.
        return "UPDATE OR ABORT `Member` SET `memberId` = ?,`name` = ?,`role` = ?,`picturePath` = ?,`phoneNumber` = ?,`email` = ? WHERE `memberId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Member entity) {
        statement.bindLong(1, entity.getMemberId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getRole() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRole());
        }
        if (entity.getPicturePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPicturePath());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEmail());
        }
        // This is the same id as position 1, so this statement never changes the key.
        statement.bindLong(7, entity.getMemberId());
      }
    };
  }

  @Override
  public long insertMember(final Member member) {
    // Room rejects blocking DAO calls made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id. With OR ABORT, a conflict throws instead of returning -1.
      final long _result = __insertionAdapterOfMember.insertAndReturnId(member);
      // Marks the work for commit. If the insert throws, this is skipped and endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMember(final Member member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so a member with no matching row passes silently.
      __updateAdapterOfMember.handle(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMember(final Member member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same transaction pattern as the update; the count of deleted rows is dropped.
      __deletionAdapterOfMember.handle(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MemberAndNumberAndAmount>> getAllMembersLiveData() {
    final String _sql = "SELECT M.*, count(C.memberId) as number, sum(C.givenAmt) as amount FROM Member M LEFT JOIN Contribution C using(memberId) group by M.memberId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names decide when the query reruns: a write to either table invalidates it. false
    // means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Member",
        "Contribution"}, false, new Callable<List<MemberAndNumberAndAmount>>() {
      @Override
      @NonNull
      public List<MemberAndNumberAndAmount> call() throws Exception {
        // Runs on Room's query executor, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readMembers(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The LiveData may rerun the callable many times, so the statement is released only when
        // the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<MemberAndNumberAndAmount> getAllMembers() {
    final String _sql = "SELECT M.*, count(C.memberId) as number, sum(C.givenAmt) as amount FROM Member M LEFT JOIN Contribution C using(memberId) group by M.memberId";
    // acquire takes a pooled statement, and the finally block releases it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readMembers(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNumberOfMembers() {
    final String _sql = "SELECT count(*) FROM Member";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row; the 0 only guards against an empty cursor.
      if (_cursor.moveToFirst()) {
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

  /** Maps the rows of the two member queries; a NULL sum (no contributions) reads as 0. */
  private static List<MemberAndNumberAndAmount> __readMembers(final Cursor _cursor) {
    // Each column is looked up by name once. A missing column throws IllegalArgumentException
    // before any row is read.
    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
    final int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picturePath");
    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
    // Sized to the row count so the list never has to grow.
    final List<MemberAndNumberAndAmount> _result = new ArrayList<MemberAndNumberAndAmount>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final MemberAndNumberAndAmount _item = new MemberAndNumberAndAmount();
      // memberId comes from M.*, so a member without contributions still carries its own id after
      // the left join.
      _item.setMemberId(_cursor.getInt(_cursorIndexOfMemberId));
      _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
      _item.setRole(_cursor.isNull(_cursorIndexOfRole) ? null : _cursor.getString(_cursorIndexOfRole));
      _item.setPicturePath(_cursor.isNull(_cursorIndexOfPicturePath) ? null : _cursor.getString(_cursorIndexOfPicturePath));
      _item.setPhoneNumber(_cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
      _item.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
      // Example: a member with contributions of 300 and 200 yields number 2 and amount 500; one
      // with none yields number 0.
      _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
      _item.setAmount(_cursor.getInt(_cursorIndexOfAmount));
      _result.add(_item);
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The queries need no type converters.
    return Collections.emptyList();
  }
}
