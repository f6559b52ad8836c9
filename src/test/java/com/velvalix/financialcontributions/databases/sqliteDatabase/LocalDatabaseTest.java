/*
 * Robolectric tests of the Room database as the app reads it. Each test clears the AppDatabase
 * singleton first. fill then writes a fixed set of members, purposes, contributions and
 * instalments on a worker thread, because Room refuses main-thread queries. await reads LiveData
 * by observing it and idling the main looper until a value arrives. The migration test instead
 * writes an old-schema file by hand before the singleton opens it, so Room must upgrade that file
 * in place.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.viewmodel.InstalmentsViewModel;
import app.viewmodel.MemberContributionsViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The local (Room) data path: DAOs, view-model LiveData, migrations from version 1, cascades. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppDatabase db;
    /**
     * The deprecated Date constructor counts years from 1900 and months from zero, so this is
     * local midnight on 5 March 2024.
     */
    private final long day = new Date(2024 - 1900, 2, 5).getTime();
    private int ann, bob, rent, trip, c1;

    @Before
    public void freshSingleton() throws Exception {
        // Clears the static singleton through reflection, so getDatabaseInstance builds a new
        // instance for this test's application instead of returning one left by an earlier test.
        Field f = AppDatabase.class.getDeclaredField("sDatabaseInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Room refuses the main thread, so writes and blocking reads run on a worker. */
    private static void off(Runnable r) throws Exception {
        // join waits for r to finish. An exception inside r ends only the worker, so the asserts
        // after the call are what catch a failure.
        Thread t = new Thread(r);
        t.start();
        t.join();
    }

    private static <T> T await(LiveData<T> data) throws Exception {
        // Room's LiveData queries run only while observed, so an empty observer is attached and
        // never removed.
        data.observeForever(v -> { });
        // Idles the main looper, where postValue lands, up to 200 times with 10 ms sleeps, about 2
        // s in all. If no value arrives, null is returned.
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return data.getValue();
    }

    private void fill() throws Exception {
        db = AppDatabase.getDatabaseInstance(app);
        off(() -> {
            MemberDao m = db.getMemberDao();
            ann = (int) m.insertMember(new Member("Ann", "chair", "", "1", "a@x"));
            bob = (int) m.insertMember(new Member("Bob", "", "", "2", "b@x"));
            ContributionPurposeDao p = db.getContributionPurposeDao();
            rent = (int) p.insertContributionPurpose(new ContributionPurpose("Rent", "01/01/2030", "100"));
            trip = (int) p.insertContributionPurpose(new ContributionPurpose("Trip", "01/01/2030", "50"));
            ContributionDao c = db.getContributionDao();
            // Ann gives 60 to Rent and 40 to Trip, and Bob gives 30 to Rent. Each contribution
            // gets one instalment of the same amount.
            c1 = (int) c.insertContribution(new Contribution(ann, rent, 100, 60));
            int c2 = (int) c.insertContribution(new Contribution(ann, trip, 50, 40));
            int c3 = (int) c.insertContribution(new Contribution(bob, rent, 100, 30));
            InstalmentDao i = db.getInstalmentDao();
            i.insertInstalment(new Instalment(c1, 60, new Date(day)));
            i.insertInstalment(new Instalment(c2, 40, new Date(day)));
            // Bob's instalment is ten days after the others, so the one-day period queries below
            // leave it out.
            i.insertInstalment(new Instalment(c3, 30, new Date(day + 10 * 86400000L)));
        });
    }

    @Test
    public void writtenDataReadsBackThroughLiveData() throws Exception {
        fill();
        List<MemberAndNumberAndAmount> members = await(db.getMemberDao().getAllMembersLiveData());
        // Ann has 2 contributions summing 60 + 40 = 100. Bob has 1 summing 30.
        assertEquals("Ann 2 100", members.get(0).getName() + " " + members.get(0).getNumber() + " " + members.get(0).getAmount());
        assertEquals("Bob 1 30", members.get(1).getName() + " " + members.get(1).getNumber() + " " + members.get(1).getAmount());
        List<PurposeAndNumAndAmount> purposes = await(db.getContributionPurposeDao().getAllContributionPurposesLiveData());
        // Rent has 2 contributions summing 60 + 30 = 90. Trip has 1 summing 40.
        assertEquals("Rent 2 90", purposes.get(0).getName() + " " + purposes.get(0).getNumber() + " " + purposes.get(0).getAmount());
        assertEquals("Trip 1 40", purposes.get(1).getName() + " " + purposes.get(1).getNumber() + " " + purposes.get(1).getAmount());

        List<ItemInContributionsFromMember> annC = await(new MemberContributionsViewModel(app, ann).contributions);
        assertEquals(2, annC.size());
        assertEquals(60, await(new InstalmentsViewModel(app, c1).instalments).get(0).getInstalmentAmt());

        // A period from day to day holds the two instalments stamped exactly at day, so both ends
        // count.
        assertEquals(2, await(db.getInstalmentDao().getNInstalmentsInPeriod(day, day)).size());
        List<Record> both = await(db.getInstalmentDao().getNInstalmentsInPeriodForPurposeAndForMember(day, day + 86400000L, bob, rent));
        // Bob's Rent instalment falls ten days later, outside this one-day window, so he has no
        // records.
        assertEquals(0, both.size());
        both = await(db.getInstalmentDao().getNInstalmentsInPeriodForPurposeAndForMember(day, day + 86400000L, ann, rent));
        assertEquals("Ann Rent 60", both.get(0).getMemberName() + " " + both.get(0).getPurposeName() + " " + both.get(0).getAmount());
    }

    @Test
    public void deletingMemberCascadesAndArchivedPurposeLeavesList() throws Exception {
        fill();
        int[] left = new int[3];
        off(() -> {
            // A Member built from the id alone is enough to delete Ann. The cascade removes her
            // two contributions and their instalments, leaving only Bob's contribution and
            // instalment.
            db.getMemberDao().deleteMember(new Member(ann));
            db.getContributionPurposeDao().moveToArchive(trip);
            left[0] = db.getContributionDao().getAllContributions().size();
            left[1] = db.getInstalmentDao().getAllInstalments().size();
            // Archiving Trip removes it from this list, so only Rent is counted.
            left[2] = db.getContributionPurposeDao().getAllContributionPurposes().size();
        });
        assertEquals("1 1 1", left[0] + " " + left[1] + " " + left[2]);
        // Trip lost its only contribution with Ann, yet stays restorable from the archives list.
        assertEquals("Trip", await(db.getContributionPurposeDao().getContributionPurposeArchivesLD()).get(0).getName());
    }

    @Test
    public void versionOneFileMigratesToFiveKeepingRows() throws Exception {
        // Creates the file at the path Room uses before any instance opens it, so Room finds these
        // version-1 tables and rows.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(AppDatabase.DATABASE_NAME), null);
        v1.execSQL("CREATE TABLE Member (memberId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, role TEXT, picturePath TEXT)");
        v1.execSQL("CREATE TABLE ContributionPurpose (contributionPurposeId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, deadLine TEXT)");
        v1.execSQL("CREATE TABLE `Contribution` (`contributionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `memberId` INTEGER NOT NULL, `contributionPurposeId` INTEGER NOT NULL, `expectedAmt` INTEGER NOT NULL, `givenAmt` INTEGER NOT NULL, FOREIGN KEY(`memberId`) REFERENCES `Member`(`memberId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`contributionPurposeId`) REFERENCES `ContributionPurpose`(`contributionPurposeId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        v1.execSQL("CREATE INDEX `index_Contribution_memberId` ON `Contribution` (`memberId`)");
        v1.execSQL("CREATE INDEX `index_Contribution_contributionPurposeId` ON `Contribution` (`contributionPurposeId`)");
        v1.execSQL("CREATE TABLE Instalment (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, contributionId INTEGER NOT NULL, instalmentAmt INTEGER NOT NULL, date TEXT, FOREIGN KEY(contributionId) REFERENCES Contribution(contributionId) ON DELETE CASCADE)");
        v1.execSQL("CREATE INDEX index_Instalment_contributionId ON Instalment (contributionId)");
        v1.execSQL("INSERT INTO Member VALUES (1, 'Ann', 'chair', '')");
        // A NULL deadline, read back after migration as "00/00/0000".
        v1.execSQL("INSERT INTO ContributionPurpose VALUES (1, 'Rent', NULL)");
        v1.execSQL("INSERT INTO Contribution VALUES (1, 1, 1, 100, 60)");
        // The date is stored as dd/MM/yyyy text and must come back as a Date for 5 March 2020.
        v1.execSQL("INSERT INTO Instalment VALUES (1, 1, 60, '05/03/2020')");
        // Sets SQLite's user_version, which Room compares with its own version to choose
        // migrations.
        v1.setVersion(1);
        v1.close();

        db = AppDatabase.getDatabaseInstance(app);
        Object[] got = new Object[3];
        off(() -> {
            // Ann's amount after migration is the 60 from her single contribution.
            got[0] = db.getMemberDao().getAllMembers().get(0).getAmount();
            got[1] = db.getContributionPurposeDao().getAllContributionPurposesNonLiveD().get(0).getDeadLine();
            got[2] = db.getInstalmentDao().getAllInstalments().get(0).getDate();
        });
        assertEquals(60, got[0]);
        assertEquals("00/00/0000", got[1]);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").parse("05/03/2020"), got[2]);
    }
}
