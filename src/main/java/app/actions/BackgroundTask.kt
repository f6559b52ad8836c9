/*
 * Runs one of three jobs, picked by kind, and casts its three untyped slots to the types that job
 * needs. Kind 1 mails a generated password for a LogIn screen, queues a success or error task on
 * the UI thread, then dismisses the progress dialog. Kind 2 opens an SMS composer for collected
 * numbers. Kind 3, or any other value, either warns that all members have contributed or navigates
 * to the record screen with the member list. The secondary constructors reorder their arguments
 * into the slots, so a caller using the primary constructor must follow each kind's slot order
 * exactly.
 */
package app.actions

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.activity.LogIn
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member
import com.velvalix.financialcontributions.fragment.NonContributorsFrag
import com.velvalix.financialcontributions.fragment.PurposeContributionsFrag
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavDirections
import androidx.navigation.NavController
import app.records.PurposeContributionsFragDirections
import app.migration.GmailSender
import tasks.PasswordSentTask

/**
 * The three slots mean different things per kind. 1 mails a generated password,
 * 2 opens an SMS composer, and any other value opens the recording screen.
 */
class BackgroundTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                // The email may be null. In that case no mail is sent, but the success task below
                // still runs.
                val email = second as String?
                val activity = first as LogIn
                val progressDialog = third as ProgressDialog
                try {
                    // Any exception from building the sender or sending the mail lands in the
                    // catch. That branch queues DeferredAction kind 4, a password-error toast,
                    // instead of the success task.
                    val sender: GmailSender = GmailSender(activity, "sender@mail.example", "YOUR_MAIL_PASSWORD")

                    if (email !== null) {
                        sender
                            .sendMail(
                                activity.getString(R.string.password_mail_subject),
                                activity.getString(R.string.password_mail_body) + activity.generatedPassword,
                                "sender@mail.example",
                                email
                            )
                    }

                    // Both paths queue a UI task first and then dismiss the dialog, so the dialog
                    // closes whether or not sending succeeded.
                    activity.runOnUiThread(PasswordSentTask(activity, 4))
                    progressDialog.dismiss()
                } catch (e: Exception) {
                    activity.runOnUiThread(DeferredAction(activity, 4))
                    progressDialog.dismiss()
                }
            }

            2 -> {
                // Kind 2 has no secondary constructor. Its slots are the number builder, the
                // toolbar (used only for its context) and the fragment.
                val stringBuilder = first as StringBuilder
                val toolbar = second as Toolbar
                val fragment = third as NonContributorsFrag
                // An empty builder only adds the toast. The composer is still opened below with no
                // recipients. A non-empty builder loses its final character before its text
                // becomes the smsto: recipient list.
                if (stringBuilder.isEmpty()) {
                    Toast.makeText(toolbar.context, fragment.getString(R.string.no_phone_numbers), Toast.LENGTH_LONG).show()
                } else {
                    // Drop the trailing character
                    stringBuilder.deleteCharAt(stringBuilder.length - 1)
                }
                val numbers = stringBuilder.toString()
                fragment.hideProgress()
                val context = toolbar.context
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("smsto:$numbers")
                // Starting an activity from a context that is not an activity requires the
                // new-task flag, and the toolbar's context is not guaranteed to be one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

            else -> {
                // Reached for kind 3 from the fragment constructor, and for every kind other than
                // 1 and 2.
                val members = third as List<Member>
                val view = first as View
                val fragment = second as PurposeContributionsFrag
                if (members.isEmpty()) {
                    Snackbar.make(view, fragment.getString(R.string.all_members_hav_contributed), Snackbar.LENGTH_LONG).show()
                } else {
                    val navigator: NavController
                    val directions: NavDirections
                    // Group mode passes contributionPurposeIdF as purposeIdF. Local mode passes
                    // contributionPurposeId as purposeId.
                    if (fragment.viewModel.isCloudMode) {
                        navigator = NavHostFragment.findNavController(fragment)
                        // Both branches build the same 14-argument action and differ only in which
                        // purpose id is filled. Each unused argument is passed as -1 or null.
                        directions = PurposeContributionsFragDirections.ActionPurposeContributionsFragToRecordFrag(
                            null, -1, null, -1, fragment.mCp.contributionPurposeIdF,
                            members.toTypedArray(), -1, null, -1, -1, -1, null, null, null
                        )
                    } else {
                        navigator = NavHostFragment.findNavController(fragment)
                        directions = PurposeContributionsFragDirections.ActionPurposeContributionsFragToRecordFrag(
                            null, -1, null, fragment.mCp.contributionPurposeId, null,
                            members.toTypedArray(), -1, null, -1, -1, -1, null, null, null
                        )
                    }
                    navigator.navigate(directions)
                }
                // The view is re-enabled in both outcomes, after either the snackbar or the
                // navigation call.
                view.isEnabled = true
            }
        }
    }

    //For LogIn Activity
    constructor(email: String?, activity: LogIn, progressDialog: ProgressDialog) : this(activity, email, progressDialog, 1)

    //For PurposeContributionFrag
    constructor(members: List<Member>, view: View, fragment: PurposeContributionsFrag) : this(view, fragment, members, 3)
}
