/*
 * Runs one of four deferred jobs chosen by kind, casting its single target to the object that job
 * needs. Kind 5 counts members and posts the count to the UI thread through MemberCountUpdate. The
 * count comes from the view model's live list in cloud mode, or from the local database otherwise.
 * Kind 3 rethrows a throwable wrapped in a Firestore-labelled error. Kind 4 shows the
 * password-error toast queued by BackgroundTask. Any other kind deletes the purpose selected in
 * PurposesListFrag: from Firestore in cloud mode, or through a disk-IO task plus alarm
 * cancellation in local mode.
 */
package app.actions

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.activity.LogIn
import com.velvalix.financialcontributions.activity.Main
import com.velvalix.financialcontributions.broadcast_receiver.DeadlineReceiver
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase
import com.google.firebase.firestore.CollectionReference
import app.records.PurposesListFrag
import app.migration.FirebaseInstances
import app.migration.TaskExecutors
import store.MemberCountUpdate
import store.PurposeDiskTask

class DeferredAction(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            5 -> {
                val main = target as Main
                // Stays 0 when the cloud member list or its current value is null, so zero is what
                // gets posted.
                var countMembers = 0
                if (main.getMainViewModel().isCloudMode){
                    val members = main.getMainViewModel().members
                    if (members !== null) {
                        val list = members.value
                        if (list !== null)
                            countMembers = list.size
                    }
                }
                else{
                    // In local mode the count comes from a database query that runs on whichever
                    // thread executes this runnable.
                    countMembers = AppDatabase.getDatabaseInstance(main.baseContext).memberDao.numberOfMembers
                }

                val memberCountUpdate = MemberCountUpdate(main, countMembers, 1)
                main.runOnUiThread(memberCountUpdate)
            }
            3 -> {
                // This branch never returns normally. An OutOfMemoryError is rethrown as a new
                // OutOfMemoryError with the original as its cause, and anything else is wrapped in
                // a RuntimeException.
                val throwable = target as Throwable
                if (throwable is OutOfMemoryError) {
                    val error = OutOfMemoryError(
                        "Firestore (23.0.4) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."
                    )
                    error.initCause(throwable)
                    throw error
                }
                throw RuntimeException(
                    "Internal error in Cloud Firestore (23.0.4).",
                    throwable
                )
            }
            4 -> {
                val activity = target as LogIn
                Toast.makeText(activity.baseContext, R.string.password_sent_error, Toast.LENGTH_LONG)
                    .show()
            }
            else -> {
                val fragment = target as PurposesListFrag
                // With no selected purpose, nothing is deleted and nothing is cleared.
                if (fragment.selectedPurpose !== null) {
                    if (fragment.viewModel.isCloudMode) {
                        var purposeCollection: CollectionReference? = null
                        val groupId = fragment.viewModel.groupId
                        val purpose = fragment.selectedPurpose
                        val purposeId = purpose!!.contributionPurposeIdF

                        // If the group id is null, the collection stays null and the safe calls
                        // below skip the delete without any error.
                        if (groupId !== null) {
                            val firestore = FirebaseInstances.firestore
                            // A group's purposes are documents keyed by contributionPurposeIdF in
                            // that group's P subcollection.
                            val path = "Groups/$groupId/P"
                            purposeCollection = firestore.collection(path)
                        }

                        purposeCollection?.document(purposeId)?.delete()
                    } else {
                        val context = fragment.requireContext()
                        val purpose = fragment.selectedPurpose

                        // PurposeDiskTask kind 3 is handed to the disk-IO executor, so the local
                        // removal runs on another thread. The alarm cancellation below does not
                        // wait for it.
                        val purposeDiskTask = PurposeDiskTask(context, purpose!!, 3)
                        val instance = TaskExecutors.getInstance()
                        val diskIO = instance.diskIO
                        diskIO.execute(purposeDiskTask)
                        val purposeId = purpose.contributionPurposeId


                        //Cancel any alarm that has already been set for this purpose
                        val service = context.getSystemService(Context.ALARM_SERVICE)
                        val alarmManager = service as AlarmManager
                        // A pending intent matches the scheduled alarm only when this receiver
                        // intent and the purpose id used as request code equal those used when the
                        // alarm was set.
                        val intent = Intent(context, DeadlineReceiver::class.java)

                        val pendingIntent: PendingIntent
                        // From Android 12 a mutability flag is mandatory, so FLAG_IMMUTABLE is
                        // used there. Flags do not take part in matching, so both branches find
                        // the same pending intent.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            pendingIntent = PendingIntent.getBroadcast(
                                context,
                                purposeId,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        } else {
                            pendingIntent = PendingIntent.getBroadcast(
                                context,
                                purposeId,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE
                            )
                        }
                        alarmManager.cancel(pendingIntent)
                        // Cancelling the pending intent itself also invalidates it for any other
                        // holder, beyond removing the alarm.
                        pendingIntent.cancel()
                    }

                    // The selection is cleared in both modes once deletion has been started.
                    fragment.selectedPurpose = null
                }
            } //Delete purpose either locally or on Firestore

        }
    }
}
