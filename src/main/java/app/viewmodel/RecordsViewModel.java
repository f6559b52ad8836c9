/*
 * Shows instalment records for a time range, optionally narrowed to a member, a purpose or both,
 * through the single records MediatorLiveData the UI observes. Each load method first detaches
 * every earlier query with removeSources. It then stores a new DAO LiveData in its own field and
 * attaches it with publish, which copies each emitted list into records. The constructor starts
 * with today's range.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.migration.DateUtils;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Record;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public final class RecordsViewModel extends AndroidViewModel {

    public final MediatorLiveData<List<Record>> records = new MediatorLiveData<>();

    /**
     * Parses in the default time zone, so each parsed date is a local midnight.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public LiveData<List<Record>> periodInstalments, memberInstalments, purposeInstalments, purposeMemberInstalments;

    public void loadInstalmentsInPeriod(long startTime, long endTime){
        // Without this, an older query would keep writing into records alongside the new one, and
        // the list would flip between their results.
        removeSources();
        periodInstalments = AppDatabase.getDatabaseInstance(getApplication().getBaseContext())
                .getInstalmentDao()
                .getNInstalmentsInPeriod(
                        startTime,
                        endTime);
       this.records.addSource(periodInstalments,this::publish);
    }

    public void loadInstalmentsForMember(long startTime,long endTime,int memberId){
        removeSources();
        memberInstalments =AppDatabase.getDatabaseInstance(getApplication().getBaseContext())
                .getInstalmentDao()
                .getNInstalmentsInPeriodForMember(
                        startTime,
                        endTime,
                        memberId
                );
        records.addSource(memberInstalments,this::publish);
    }

    /**
     * Calls setValue on the main thread, where MediatorLiveData delivers source changes.
     */
    private void publish(List<Record> records) {
        this.records.setValue(records);
    }

    public void loadInstalmentsForPurposeAndMember(long startTime,
                                                   long endTime,
                                                   int memberId,
                                                   int purposeId
    ){
        removeSources();
        purposeMemberInstalments = AppDatabase.getDatabaseInstance(getApplication().getBaseContext()).getInstalmentDao()
                        .getNInstalmentsInPeriodForPurposeAndForMember(
                                startTime,
                                endTime,
                                memberId,
                                purposeId
                        );
        records.addSource(purposeMemberInstalments, instalments -> {
            publish(instalments);


        });
    }

    public void loadInstalmentsForPurpose(long startTime, long endTime, int purposeId ) {
        removeSources();
        purposeInstalments= AppDatabase.getDatabaseInstance(
                getApplication().getBaseContext())
                .getInstalmentDao()
                .getNInstalmentsInPeriodForPurpose(
                        startTime,
                        endTime,
                        purposeId);
        records.addSource(purposeInstalments,RecordsViewModel.this::publish);

    }

    public RecordsViewModel(Application application) {
        super(application);

        // If parsing fails, both stay 0, so the first query covers the range 0 to 0 rather than
        // today.
        long start = 0;
        long end = 0;
        try {
            // If DateUtils returns today and tomorrow as dd/MM/yyyy, start and end are the two
            // local midnights, so the window runs from today's midnight to tomorrow's.
            start = dateFormat.parse(DateUtils.getTodayDate()).getTime();
            end = dateFormat.parse(DateUtils.getTomorrowDate()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        loadInstalmentsInPeriod(start,end);
    }

    // Detaches every query currently feeding the records mediator
    public void removeSources(){
        if (periodInstalments!=null)
            records.removeSource(periodInstalments);
        if (memberInstalments!=null)
            records.removeSource(memberInstalments);
        if (purposeInstalments!=null)
            records.removeSource(purposeInstalments);
        if (purposeMemberInstalments!=null)
        records.removeSource(purposeMemberInstalments);
    }
}
