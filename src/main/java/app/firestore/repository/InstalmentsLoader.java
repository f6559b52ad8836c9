/*
 * Converts the result of an instalments query into local Instalment objects carrying each
 * document's id, amount and date, and sets the new list on a LiveData.
 */
package app.firestore.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.InstalmentF;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InstalmentsLoader implements OnCompleteListener {

    public InstalmentsLoader(MutableLiveData liveData) {
        this.instalmentsLiveData = liveData;
    }

    @Override
    public final void onComplete(Task task) {
            if (task.isSuccessful()) {
                List<DocumentSnapshot> collection = ((QuerySnapshot)task.getResult()).getDocuments();
                ArrayList result = new ArrayList<>();
                Iterator<DocumentSnapshot> iter = collection.iterator();
                while (iter.hasNext()) {
                    DocumentSnapshot document = iter.next();
                    // Documents that map to null are left out. The Firestore document id is passed
                    // as the Instalment's first argument.
                    InstalmentF ins = document.toObject(InstalmentF.class);
                    if (ins != null) {
                        result.add(new Instalment(document.getId(), ins.getAmount(), ins.getDate()));
                    }
                }

                // A failed task sets nothing, so observers keep their previous list. setValue must
                // be called on the main thread.
                instalmentsLiveData.setValue(result);
            }
    }

    public final MutableLiveData instalmentsLiveData;
}
