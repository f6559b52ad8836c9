/*
 * Appends the records from a completed query to an existing list and sets that list on a LiveData,
 * whether or not the query succeeded.
 */
package app.firestore.repository;

import androidx.lifecycle.MutableLiveData;

import callbacks.TaskCallbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Record;

import java.util.Iterator;
import java.util.List;

public final class RecordsLoader implements OnCompleteListener<QuerySnapshot> {

    public RecordsLoader(MutableLiveData liveData, List list) {
        this.recordsLiveData = liveData;
        this.recordsList = list;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            List<DocumentSnapshot> collection = task.getResult().getDocuments();
            Iterator<DocumentSnapshot> iter = collection.iterator();
            DocumentSnapshot document;
            Record record;
            while(iter.hasNext()) {
                document = iter.next();
                record = document.toObject(Record.class);
                if (record != null) {
                    // Records are added to the list held since construction, and it is never
                    // cleared. Running the loader twice on one list therefore keeps the earlier
                    // records as well.
                    this.recordsList.add(record);
                }
            }
        } else {
            // On failure, TaskCallbacks.RECORDS_LISTENER is attached to the already completed
            // task, which then calls it with the task's exception.
            task.addOnFailureListener(TaskCallbacks.RECORDS_LISTENER);
        }

        this.recordsLiveData.setValue(this.recordsList);
    }

    public final MutableLiveData recordsLiveData;
    public final List recordsList;
}
