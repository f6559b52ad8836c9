/*
 * Handles a click whose meaning depends on actionId. With 0 the target is the LogIn activity,
 * which checks the typed password and opens Main on a match. With 1 the target is AddPurposeFrag,
 * which validates the form and then either creates a purpose or updates the one being edited. It
 * writes to Firestore when the view model is in cloud mode and queues tasks on the diskIO executor
 * otherwise. With any other id the target, if not null, is a DrawerLayout whose drawers are
 * closed. The clicked view is disabled while the form is handled and re-enabled only where input
 * is rejected.
 */
package app.listeners

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.activity.LogIn
import com.velvalix.financialcontributions.activity.Main
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF
import com.velvalix.financialcontributions.fragment.AddPurposeFrag
import app.actions.PasswordHash
import app.migration.FirebaseInstances
import app.migration.TaskExecutors
import app.firestore.repository.PurposeDeadlineUpdater
import app.firestore.repository.PurposeExpAmtUpdater
import app.firestore.repository.PurposeInserter
import app.firestore.repository.PurposeNameUpdater
import app.util.DeadlineAlarm
import androidx.navigation.fragment.NavHostFragment

/** Click listener whose action on [target] is chosen by [actionId] */
internal class ActionClickListener2(@JvmField val target: Any, @JvmField val actionId: Int) : View.OnClickListener {

    /**
     * Each branch casts target with as, so a target that does not match actionId throws
     * ClassCastException.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> (target as LogIn).run {
                view.isEnabled = false // prevents rapid submission
                //verifying password.
                val typed = passwordField!!.text.toString()
                // The input is accepted if it matches passwordHash through PasswordHash.matches or
                // equals expectedPassword exactly.
                if (PasswordHash.matches(typed, passwordHash) || typed == expectedPassword) {
                    // On success the view stays disabled because this activity is finishing.
                    finish()
                    startActivity(Intent(this, Main::class.java))
                } else {
                    Toast.makeText(baseContext, R.string.wrong_password,
                        Toast.LENGTH_SHORT).show()
                    // Only a rejected password re-enables the view, so the user can retry.
                    view.isEnabled = true
                }
            }
            1 -> (target as AddPurposeFrag).run {
                // If the fragment has no context, nothing else runs and the view keeps its enabled
                // state.
                context?.let { context ->
                    view.isEnabled = false // prevents rapid submission
                    // The trim drops leading and trailing characters up to and including space, so
                    // "  Rent\n" becomes "Rent".
                    val name = binding!!.content.etContributionName.text.toString().trim { it <= ' ' }
                    val expectedAmount = binding!!.content.etExpectedAmtPerPerson.text.toString().trim { it <= ' ' }
                    val deadline = binding!!.content.spinnerDate.selectedItem as String

                    // A name made only of spaces is empty after trimming, so the prompt is shown,
                    // the view is re-enabled and nothing is saved.
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(
                            context, R.string.contribution_title_prompt,
                            Toast.LENGTH_SHORT
                        ).show()
                        view.isEnabled = true
                        return
                    }

                    // A null contributionPurpose means a new purpose is being created; otherwise
                    // the existing one is edited.
                    when (contributionPurpose) {
                        null -> {
                            val date = selectedDate
                            viewModel.run {
                                val isCloud = isCloudMode
                                val grpId = groupId
                                if (isCloud) {
                                    // Without a groupId, purposeColF and pRef are null, so the
                                    // PurposeF is built with a null purposeId and no set call is
                                    // made.
                                    val purposeColF = if (grpId != null)
                                        FirebaseInstances.firestore.collection(
                                            "Groups/$grpId/P") else null
                                    // document() with no path gives a reference with a new
                                    // generated id, which is stored in purposeId before the object
                                    // is written.
                                    val pRef = purposeColF?.document()
                                    PurposeF(name, deadline, expectedAmount).apply {
                                        setDateCreated(date)
                                        // used as the referencing key across firestore
                                        purposeId = pRef?.id
                                    }.also {
                                        pRef?.set(it)
                                    }
                                } else { // Local Only
                                    // The insert is only queued, so the navigation at the end
                                    // proceeds without waiting for it.
                                    TaskExecutors.getInstance().diskIO.execute(
                                        PurposeInserter(name, deadline, expectedAmount, context)
                                    )
                                }
                            }
                        }
                        else -> { // updates the existing purpose
                            // selectedDate is copied into the edited purpose in both cloud and
                            // local mode.
                            contributionPurpose!!.setDateCreated(selectedDate)
                            val model = viewModel
                            val purpose = contributionPurpose!!
                            val isCloud = model.isCloudMode
                            val grpId = model.groupId
                            // In cloud mode all fields are changed in memory and the whole object
                            // is written with set under contributionPurposeIdF.
                            if (isCloud) { // on CloudDB
                                purpose.name = name
                                purpose.expectedAmountPerPerson = expectedAmount
                                if (purpose.deadLine != deadline) // verify if the previous selection is not the same
                                    purpose.deadLine = deadline
                                // upload the changes to the cloud
                                (if (grpId != null) FirebaseInstances
                                    .firestore.collection("Groups/$grpId/P") else null)
                                    ?.run {
                                        document(purpose.contributionPurposeIdF)
                                            .set(purpose.toPurposeF())
                                    }
                            } else {                     // on Local db
                                // In local mode an updater is queued only for each field that
                                // changed; for example, changing just the amount queues only
                                // PurposeExpAmtUpdater.
                                if (purpose.name != name) {
                                    val id = purpose.contributionPurposeId
                                    TaskExecutors.getInstance().diskIO.execute(
                                        PurposeNameUpdater(context, id, name))
                                }
                                if (purpose.deadLine != deadline) {
                                    val id = purpose.contributionPurposeId
                                    TaskExecutors.getInstance().diskIO.execute(
                                        PurposeDeadlineUpdater(context, id, deadline))
                                    // The in-memory deadline is updated before the alarm is re-armed
                                    // so the callback sees it; the queued database write may not
                                    // have run yet.
                                    purpose.deadLine = deadline
                                    // The alarm is scheduled again only when the deadline
                                    // selection differs from the stored one.
                                    DeadlineAlarm.schedule(context, purpose)
                                }
                                if (purpose.expectedAmountPerPerson != expectedAmount) {
                                    val id = purpose.contributionPurposeId
                                    TaskExecutors.getInstance().diskIO.execute(
                                        PurposeExpAmtUpdater(context, id, expectedAmount))
                                }
                            }
                        }
                    }
                    // The screen is left after either create or update without waiting for the
                    // queued or remote writes to finish.
                    NavHostFragment.findNavController(this).popBackStack()
                }
            }
            else -> (target as DrawerLayout?)?.closeDrawers()
        }
    }
}
