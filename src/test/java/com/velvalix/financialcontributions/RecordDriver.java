/*
 * Test helpers for the record flow. onDisk runs one piece of Room work on a new thread and joins
 * it, and record drives the record screen through HomeDriver and AppDriver. The two amount readers
 * let a test compare two sources: storedAmountOf asks the database through onDisk, while amountOf
 * reads MembersAndPurposesViewModel's current LiveData value without waiting. amountOf therefore
 * gives -1 until the view model has loaded its member list.
 */
package com.velvalix.financialcontributions;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.MembersAndPurposesViewModel;

import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;
import com.velvalix.financialcontributions.databases.sqliteDatabase.MemberAndNumberAndAmount;

import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

/** Seeds and reads the local database and fills in the record screen. */
final class RecordDriver {
    private RecordDriver() {}

    /** Runs database work off the main thread (Room refuses main-thread queries) and waits for it. */
    static void onDisk(Consumer<AppDatabase> work) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The singleton is also fetched on the worker, so opening the database stays off the main
        // thread. An exception thrown by work ends only that thread and never reaches the caller.
        Thread thread = new Thread(() -> work.accept(AppDatabase.getDatabaseInstance(app)));
        thread.start();
        thread.join();
    }

    /** Types the given amount on the record screen, presses Record and waits to be back. */
    static void record(Main main, Fragment record, String amount) {
        HomeDriver.type(record, R.id.et_amt_given, amount);
        record.requireView().findViewById(R.id.record_button).performClick();
        // Returns once HomeDriver reports a screen other than this fragment, that is, once the
        // record screen has been left.
        AppDriver.idleUntil(() -> HomeDriver.screen(main) != record);
    }

    static MembersAndPurposesViewModel viewModel(Main main) {
        // Returns the view model scoped to Main, creating it if there is none yet, so the test
        // sees the same instance as anything else scoped to that activity.
        return new ViewModelProvider(main).get(MembersAndPurposesViewModel.class);
    }

    /** The local member's amount as the database sums it. */
    static int storedAmountOf(Member member) {
        // A one-element array is used because the lambda cannot assign a local variable. It stays
        // -1 when no row has the member's id.
        int[] amount = {-1};
        try {
            onDisk(db -> {
                for (MemberAndNumberAndAmount m : db.getMemberDao().getAllMembers()) {
                    if (m.getMemberId() == member.getMemberId()) amount[0] = m.getAmount();
                }
            });
        } catch (InterruptedException e) {
            // Wraps the interrupt in an unchecked exception so callers need no throws clause.
            throw new RuntimeException(e);
        }
        return amount[0];
    }

    /** The member's amount as the shared view model lists it, or -1 while it is not listed. */
    static int amountOf(Main main, Member member) {
        MembersAndPurposesViewModel vm = viewModel(main);
        if (vm.members == null || vm.members.getValue() == null) return -1;
        for (MemberAndNumberAndAmount m : vm.members.getValue()) {
            // Both ids must match, so a row with the same memberId but another memberIdF is
            // skipped.
            if (m.getMemberId() == member.getMemberId() && m.getMemberIdF().equals(member.getMemberIdF())) {
                return m.getAmount();
            }
        }
        return -1;
    }
}
