/*
 * Supplies the concrete AppDatabase: it creates the version 5 schema on a fresh file, checks an
 * upgraded file against that schema, and lazily builds one object for each DAO. createOpenHelper
 * wraps a RoomOpenHelper delegate in the configured SQLite helper. That helper calls
 * createAllTables when the file is new, runs the migrations and then onValidateSchema on an
 * upgrade, and calls onOpen on every open. createInvalidationTracker names the five tables whose
 * writes are tracked, and clearAllTables empties them in one transaction. The four DAO getters
 * lock on this object, and each DAO receives this database.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so a DAO built inside the lock is visible to threads that read the field without the
  // lock.
  private volatile MemberDao _memberDao;

  private volatile ContributionPurposeDao _contributionPurposeDao;

  private volatile ContributionDao _contributionDao;

  private volatile InstalmentDao _instalmentDao;

  // The delegate's version, 5, must equal the @Database version. The hash strings passed after the
  // delegate are compared with the value stored in room_master_table, so a schema that changed
  // without a version bump is detected.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Member` (`memberId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `role` TEXT, `picturePath` TEXT, `phoneNumber` TEXT, `email` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContributionPurpose` (`contributionPurposeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `deadLine` TEXT, `expectedAmountPerPerson` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Contribution` (`contributionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `memberId` INTEGER NOT NULL, `contributionPurposeId` INTEGER NOT NULL, `expectedAmt` INTEGER NOT NULL, `givenAmt` INTEGER NOT NULL, FOREIGN KEY(`memberId`) REFERENCES `Member`(`memberId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`contributionPurposeId`) REFERENCES `ContributionPurpose`(`contributionPurposeId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Contribution_memberId` ON `Contribution` (`memberId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Contribution_contributionPurposeId` ON `Contribution` (`contributionPurposeId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Instalment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contributionId` INTEGER NOT NULL, `instalmentAmt` INTEGER NOT NULL, `date` INTEGER, FOREIGN KEY(`contributionId`) REFERENCES `Contribution`(`contributionId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Instalment_contributionId` ON `Instalment` (`contributionId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContributionPurposeArchive` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `ContributionPurpose`(`contributionPurposeId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f05b53f391a82c28c0390ec3db0a40d4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Member`");
        db.execSQL("DROP TABLE IF EXISTS `ContributionPurpose`");
        db.execSQL("DROP TABLE IF EXISTS `Contribution`");
        db.execSQL("DROP TABLE IF EXISTS `Instalment`");
        db.execSQL("DROP TABLE IF EXISTS `ContributionPurposeArchive`");
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Removes full-text-search sync triggers before any migration; none of the five tables here
      // is a full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsMember = new HashMap<String, TableInfo.Column>(6);
        _columnsMember.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("picturePath", new TableInfo.Column("picturePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMember = new TableInfo("Member", _columnsMember, _foreignKeysMember, _indicesMember);
        final TableInfo _existingMember = TableInfo.read(db, "Member");
        // For example, a Member table still lacking phoneNumber and email gives a different column
        // map, so this branch returns.
        if (! _infoMember.equals(_existingMember)) {
          return new RoomOpenHelper.ValidationResult(false, "Member(com.velvalix.financialcontributions.databases.sqliteDatabase.Member).\n"
                  + " Expected:\n" + _infoMember + "\n"
                  + " Found:\n" + _existingMember);
        }
        final HashMap<String, TableInfo.Column> _columnsContributionPurpose = new HashMap<String, TableInfo.Column>(4);
        _columnsContributionPurpose.put("contributionPurposeId", new TableInfo.Column("contributionPurposeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributionPurpose.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributionPurpose.put("deadLine", new TableInfo.Column("deadLine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributionPurpose.put("expectedAmountPerPerson", new TableInfo.Column("expectedAmountPerPerson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContributionPurpose = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContributionPurpose = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContributionPurpose = new TableInfo("ContributionPurpose", _columnsContributionPurpose, _foreignKeysContributionPurpose, _indicesContributionPurpose);
        final TableInfo _existingContributionPurpose = TableInfo.read(db, "ContributionPurpose");
        if (! _infoContributionPurpose.equals(_existingContributionPurpose)) {
          return new RoomOpenHelper.ValidationResult(false, "ContributionPurpose(com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose).\n"
                  + " Expected:\n" + _infoContributionPurpose + "\n"
                  + " Found:\n" + _existingContributionPurpose);
        }
        final HashMap<String, TableInfo.Column> _columnsContribution = new HashMap<String, TableInfo.Column>(5);
        _columnsContribution.put("contributionId", new TableInfo.Column("contributionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribution.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribution.put("contributionPurposeId", new TableInfo.Column("contributionPurposeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribution.put("expectedAmt", new TableInfo.Column("expectedAmt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribution.put("givenAmt", new TableInfo.Column("givenAmt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Each ForeignKey lists the parent table, the delete action, the update action, the child
        // columns and the parent columns. Deleting a member or a purpose therefore cascades to its
        // contributions.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContribution = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysContribution.add(new TableInfo.ForeignKey("Member", "CASCADE", "NO ACTION", Arrays.asList("memberId"), Arrays.asList("memberId")));
        _foreignKeysContribution.add(new TableInfo.ForeignKey("ContributionPurpose", "CASCADE", "NO ACTION", Arrays.asList("contributionPurposeId"), Arrays.asList("contributionPurposeId")));
        final HashSet<TableInfo.Index> _indicesContribution = new HashSet<TableInfo.Index>(2);
        _indicesContribution.add(new TableInfo.Index("index_Contribution_memberId", false, Arrays.asList("memberId"), Arrays.asList("ASC")));
        _indicesContribution.add(new TableInfo.Index("index_Contribution_contributionPurposeId", false, Arrays.asList("contributionPurposeId"), Arrays.asList("ASC")));
        final TableInfo _infoContribution = new TableInfo("Contribution", _columnsContribution, _foreignKeysContribution, _indicesContribution);
        final TableInfo _existingContribution = TableInfo.read(db, "Contribution");
        if (! _infoContribution.equals(_existingContribution)) {
          return new RoomOpenHelper.ValidationResult(false, "Contribution(com.velvalix.financialcontributions.databases.sqliteDatabase.Contribution).\n"
                  + " Expected:\n" + _infoContribution + "\n"
                  + " Found:\n" + _existingContribution);
        }
        final HashMap<String, TableInfo.Column> _columnsInstalment = new HashMap<String, TableInfo.Column>(4);
        _columnsInstalment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstalment.put("contributionId", new TableInfo.Column("contributionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstalment.put("instalmentAmt", new TableInfo.Column("instalmentAmt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date is the only nullable instalment column; MIGRATION_1_2 fills it with milliseconds
        // parsed from the old text dates.
        _columnsInstalment.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstalment = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInstalment.add(new TableInfo.ForeignKey("Contribution", "CASCADE", "NO ACTION", Arrays.asList("contributionId"), Arrays.asList("contributionId")));
        final HashSet<TableInfo.Index> _indicesInstalment = new HashSet<TableInfo.Index>(1);
        _indicesInstalment.add(new TableInfo.Index("index_Instalment_contributionId", false, Arrays.asList("contributionId"), Arrays.asList("ASC")));
        final TableInfo _infoInstalment = new TableInfo("Instalment", _columnsInstalment, _foreignKeysInstalment, _indicesInstalment);
        final TableInfo _existingInstalment = TableInfo.read(db, "Instalment");
        if (! _infoInstalment.equals(_existingInstalment)) {
          return new RoomOpenHelper.ValidationResult(false, "Instalment(com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment).\n"
                  + " Expected:\n" + _infoInstalment + "\n"
                  + " Found:\n" + _existingInstalment);
        }
        final HashMap<String, TableInfo.Column> _columnsContributionPurposeArchive = new HashMap<String, TableInfo.Column>(1);
        _columnsContributionPurposeArchive.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContributionPurposeArchive = new HashSet<TableInfo.ForeignKey>(1);
        // The archive's id column references ContributionPurpose.contributionPurposeId, so
        // deleting a purpose also deletes its archive row. Because id is the primary key, a
        // purpose appears in the archive at most once.
        _foreignKeysContributionPurposeArchive.add(new TableInfo.ForeignKey("ContributionPurpose", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("contributionPurposeId")));
        final HashSet<TableInfo.Index> _indicesContributionPurposeArchive = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContributionPurposeArchive = new TableInfo("ContributionPurposeArchive", _columnsContributionPurposeArchive, _foreignKeysContributionPurposeArchive, _indicesContributionPurposeArchive);
        final TableInfo _existingContributionPurposeArchive = TableInfo.read(db, "ContributionPurposeArchive");
        if (! _infoContributionPurposeArchive.equals(_existingContributionPurposeArchive)) {
          return new RoomOpenHelper.ValidationResult(false, "ContributionPurposeArchive(com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurposeArchive).\n"
                  + " Expected:\n" + _infoContributionPurposeArchive + "\n"
                  + " Found:\n" + _existingContributionPurposeArchive);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f05b53f391a82c28c0390ec3db0a40d4", "93917e9183e7a4e101e11f66d9e58e21");
    // The helper comes from the configured factory, with openHelper as its callback, so create,
    // upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Member","ContributionPurpose","Contribution","Instalment","ContributionPurposeArchive");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `Member`");
      _db.execSQL("DELETE FROM `ContributionPurpose`");
      _db.execSQL("DELETE FROM `Contribution`");
      _db.execSQL("DELETE FROM `Instalment`");
      _db.execSQL("DELETE FROM `ContributionPurposeArchive`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint moves logged changes into the main file. VACUUM then compacts the
      // file, but only when no outer transaction is open, because SQLite rejects VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No automatic migrations are declared, which matches autoMigrations = {} on AppDatabase, so
  // every upgrade goes through the hand-written migrations.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Returns an empty set because there are no automatic migrations needing specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MemberDao.class, MemberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContributionPurposeDao.class, ContributionPurposeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContributionDao.class, ContributionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstalmentDao.class, InstalmentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The unlocked read returns an existing DAO without waiting on the lock. The second check inside
  // synchronized(this) keeps two threads that both saw null from building two objects. The other
  // three getters follow the same steps.
  @Override
  public MemberDao getMemberDao() {
    if (_memberDao != null) {
      return _memberDao;
    } else {
      synchronized(this) {
        if(_memberDao == null) {
          _memberDao = new MemberDao_Impl(this);
        }
        return _memberDao;
      }
    }
  }

  @Override
  public ContributionPurposeDao getContributionPurposeDao() {
    if (_contributionPurposeDao != null) {
      return _contributionPurposeDao;
    } else {
      synchronized(this) {
        if(_contributionPurposeDao == null) {
          _contributionPurposeDao = new ContributionPurposeDao_Impl(this);
        }
        return _contributionPurposeDao;
      }
    }
  }

  @Override
  public ContributionDao getContributionDao() {
    if (_contributionDao != null) {
      return _contributionDao;
    } else {
      synchronized(this) {
        if(_contributionDao == null) {
          _contributionDao = new ContributionDao_Impl(this);
        }
        return _contributionDao;
      }
    }
  }

  @Override
  public InstalmentDao getInstalmentDao() {
    if (_instalmentDao != null) {
      return _instalmentDao;
    } else {
      synchronized(this) {
        if(_instalmentDao == null) {
          _instalmentDao = new InstalmentDao_Impl(this);
        }
        return _instalmentDao;
      }
    }
  }
}
