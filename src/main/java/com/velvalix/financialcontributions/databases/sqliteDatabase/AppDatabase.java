/*
 * Defines the Room database over members, contribution purposes, contributions, instalments and
 * archived purposes, builds one shared instance on request and upgrades older files to version 5.
 * Room runs the registered migrations in version order, so a version 1 file passes through 1_2,
 * 2_3, 3_4 and 4_5 before its schema is checked. Migrations 1_2 and 4_5 rebuild a table: they
 * create a new table, copy each row through a cursor, drop the old table and rename the new one.
 * Migrations 2_3 and 3_4 only add nullable columns.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;

@Database( entities = {Member.class, ContributionPurpose.class, Contribution.class, Instalment.class,
        ContributionPurposeArchive.class}, version = 5, autoMigrations = {})
public abstract class AppDatabase extends RoomDatabase {

    // Name of the file Room opens; another name would open a different, empty database.
    public static final String DATABASE_NAME = "Group Contributions";
    private static AppDatabase sDatabaseInstance;
    public abstract MemberDao getMemberDao();
    public abstract ContributionPurposeDao getContributionPurposeDao();
    public abstract ContributionDao getContributionDao();
    public abstract InstalmentDao getInstalmentDao();

    private static final Object LOCK = new Object();

    // Builds the database on the first call and returns the stored instance after that. The
    // application context keeps the instance from holding on to an activity. build() only
    // configures Room; the file is opened, and the migrations run, when it is first used.
    public static AppDatabase getDatabaseInstance(Context context)
    {
        if(sDatabaseInstance == null)
        {
            synchronized (LOCK)
            {
                // Every step from 1 to 5 must be registered here, because no destructive fallback
                // is set and Room refuses to open a file it cannot migrate.
                sDatabaseInstance = Room.databaseBuilder(context.getApplicationContext(),
                        com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase.class,
                        DATABASE_NAME)
                         .addMigrations(MIGRATION_1_2,MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5).build();
            }
        }
        return sDatabaseInstance;
    }

   // Adds the archive table and rebuilds ContributionPurpose and Member so that their columns
   // match what AppDatabase_Impl validates. The rows are copied before each old table is dropped;
   // dropping first would lose them.
   private static final Migration MIGRATION_4_5 = new Migration(4,5) {
       @Override
       public void migrate(@NonNull SupportSQLiteDatabase database) {

           createContributionPurposeArchiveTable(database);

           createNewContributionPurposeTable(database);
           Cursor cursor = database.query("select * from ContributionPurpose");

           // The count check guards the do-while, which reads a row before moving; on an empty
           // table there is no row to read.
           if(cursor.getCount() != 0)
           {
               cursor.moveToFirst();

               do {
                   insertPurpose(database,cursor);
               } while(cursor.moveToNext());
           }

           database.execSQL("DROP TABLE ContributionPurpose");
           database.execSQL("ALTER TABLE NewContributionPurpose RENAME TO ContributionPurpose");


           // Member gets the same rebuild, and each row keeps its memberId, so
           // Contribution.memberId values still point at the same members.
           createNewMemberTable(database);

           Cursor cursor1 = database.query("select * from Member");

           if(cursor1.getCount() != 0)
           {
               cursor1.moveToFirst();

               do {
                   insertMember(database,cursor1);
               } while(cursor1.moveToNext());
           }

               database.execSQL("DROP TABLE Member");
               database.execSQL("ALTER TABLE NewMember RENAME TO Member");
       }

       private void createContributionPurposeArchiveTable(SupportSQLiteDatabase database) {
           String sql = "CREATE TABLE IF NOT EXISTS `ContributionPurposeArchive` " +
                   "(`id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) " +
                   "REFERENCES `ContributionPurpose`(`contributionPurposeId`) ON UPDATE NO ACTION ON DELETE CASCADE )";

           database.execSQL(sql);
       }

       private void createNewContributionPurposeTable(SupportSQLiteDatabase database) {
           String sql = "CREATE TABLE IF NOT EXISTS `NewContributionPurpose` (" +
                   "`contributionPurposeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                   " `name` TEXT, `deadLine` TEXT, `expectedAmountPerPerson` TEXT)";

           database.execSQL(sql);
       }

       private void createNewMemberTable(SupportSQLiteDatabase database) {
           String sql = "CREATE TABLE IF NOT EXISTS `NewMember` (`memberId` INTEGER" +
                   " PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `role` TEXT, " +
                   "`picturePath` TEXT, `phoneNumber` TEXT, `email` TEXT)";
           database.execSQL(sql);
       }

       // Inserts by position, so the values must follow the new column order: id, name, deadLine,
       // expectedAmountPerPerson. A null deadLine becomes the text "00/00/0000" and a null amount
       // becomes "". Rows older than MIGRATION_3_4 have a null amount, because that migration
       // added the column without a default.
       private void insertPurpose(SupportSQLiteDatabase database, Cursor cursor) {
           int purposeId = cursor.getInt(cursor.getColumnIndex("contributionPurposeId"));
           String name = cursor.getString(cursor.getColumnIndex("name"));
           String deadLine = cursor.getString(cursor.getColumnIndex("deadLine"));
           String expectedPerPerson = cursor.getString(cursor.getColumnIndex("expectedAmountPerPerson"));

           if(deadLine == null)
           {
               deadLine = "00/00/0000";
           }

           if(expectedPerPerson == null)
           {
               expectedPerPerson = "";
           }

           // A row whose insert throws SQLiteException is left out, and copying goes on with the
           // next row.
           try{
               String sql = "Insert into NewContributionPurpose values( ?,?,?,?)     ";

               database.execSQL(sql, new Object[]{purposeId, name, deadLine, expectedPerPerson});
           }catch (SQLiteException exception)
           {

           }


               }

       // The six values must match NewMember's column order. Unlike insertPurpose, an
       // SQLiteException here propagates out of migrate.
       private void insertMember(SupportSQLiteDatabase database, Cursor cursor) {

           int memberId = cursor.getInt(cursor.getColumnIndex("memberId"));
           String name = cursor.getString(cursor.getColumnIndex("name"));
           String role = cursor.getString(cursor.getColumnIndex("role"));
           String picturePath = cursor.getString(cursor.getColumnIndex("picturePath"));
           String phoneNumber = cursor.getString(cursor.getColumnIndex("phoneNumber"));
           String emailAddress = cursor.getString(cursor.getColumnIndex("email"));

          String sql = "Insert into NewMember values( ?,?,?,?,?,?)     ";

          database.execSQL(sql, new Object[]{memberId, name, role, picturePath, phoneNumber, emailAddress});
       }
   };

    // Existing purposes get NULL in the new column.
    private static final Migration MIGRATION_3_4 = new Migration(3,4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("Alter table ContributionPurpose ADD COLUMN expectedAmountPerPerson TEXT");
        }
    };

    // Existing members get NULL in both new columns.
    private static final Migration MIGRATION_2_3 = new Migration(2,3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("Alter table Member ADD COLUMN phoneNumber TEXT");
            database.execSQL("Alter table Member ADD COLUMN email TEXT");
        }
    };

     // Rebuilds Instalment so that date holds epoch milliseconds instead of dd/MM/yyyy text. The
     // foreign key to Contribution keeps its cascading delete.
     private static final Migration MIGRATION_1_2 = new Migration(1,2) {

        // For example, "05/03/2020" parses to midnight on 5 March 2020 in the device's default
        // time zone.
        public final SimpleDateFormat mDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            String createTable = "CREATE TABLE NewInstalment (id INTEGER NOT NULL, " +"contributionId"+" INTEGER NOT NULL, "
                    +"instalmentAmt"+" INTEGER NOT NULL, "+"date INTEGER, PRIMARY KEY(id), FOREIGN KEY(" +"contributionId" +
                    ") REFERENCES "+"Contribution"+"("+"contributionId"+") ON DELETE CASCADE)";

            database.execSQL(createTable );

            database.execSQL("CREATE INDEX IF NOT EXISTS index_Instalment_contributionId"+
                    " ON NewInstalment("+"contributionId"+") ");

            Cursor cursor = database.query("SELECT * FROM Instalment");
            if(cursor.getCount() == 0)
            {
                //Do nothing
            }
            else{
                cursor.moveToFirst();

                do
                {
                    insertIntoNewInstalmentTable(database,cursor);
                }
                while (cursor.moveToNext());
            }


           // If the old table already owned index_Instalment_contributionId, the earlier CREATE
           // INDEX IF NOT EXISTS did nothing. This drop removes that index, so it is created again
           // after the rename.
           database.execSQL("DROP TABLE Instalment");
            database.execSQL("ALTER TABLE NewInstalment RENAME TO Instalment");
           database.execSQL("CREATE INDEX IF NOT EXISTS index_Instalment_contributionId"+
                    " ON Instalment("+"contributionId"+") ");

        }
         // Values are written as quoted text, and SQLite's INTEGER affinity stores them as
         // integers. A date that fails to parse prints a stack trace, and that row is not copied.
         private void insertIntoNewInstalmentTable(SupportSQLiteDatabase database, Cursor cursor) {
             int id = cursor.getInt(cursor.getColumnIndex("id"));
             int contributionId = cursor.getInt(cursor.getColumnIndex("contributionId"));
             int instalmentAmt= cursor.getInt(cursor.getColumnIndex("instalmentAmt"));
             String date = cursor.getString(cursor.getColumnIndex("date"));
             try {
                 database.execSQL("INSERT INTO NewInstalment (id, contributionId, instalmentAmt, date) " +
                         "VALUES( '"+id+"', '"+contributionId+"', '"+instalmentAmt+"', '"+
                         mDateFormat.parse(date).getTime()+"')");

             } catch (ParseException e) {
                 e.printStackTrace();
             }
         }
     };
}
