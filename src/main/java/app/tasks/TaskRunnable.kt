/*
 * Runs one of several jobs chosen by an integer kind: relaunching an activity, saving what a
 * record fragment holds, or showing an error toast on a records fragment. For kind 3 the
 * fragment's record mode decides what is saved, and its view model's cloud flag decides where:
 * Firestore group collections through RepositoryFirestore, or the local database through
 * AppDatabase DAOs. In cloud mode, the running totals on the contribution, member and purpose
 * documents follow each instalment through FieldValue.increment updates. After any record mode,
 * MultiRunnable(target, 3) is posted to the fragment's activity on the UI thread.
 */
package app.tasks

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Handler
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.google.firebase.firestore.FieldValue
import app.records.RecordsFragment
import app.migration.DateUtils
import app.firestore.repository.RepositoryFirestore
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.InstalmentF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.MemberF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member
import com.velvalix.financialcontributions.databases.sqliteDatabase.MemberAndNumberAndAmount
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount
import com.velvalix.financialcontributions.fragment.RecordFrag
import android.widget.Spinner
import signin.handlers.MultiRunnable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * kind selects the action and the type target is cast to; a target of the wrong type throws
 * ClassCastException. Every kind other than 0 and 3 falls into the last branch.
 */
class TaskRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val target: Activity = target as Activity
                // A finishing activity is skipped, so nothing is relaunched while it closes.
                if (!target.isFinishing) {
                    // Below API 28 the activity is relaunched through the activity thread by reflection;
                    // a plain recreate() is the fallback when that is not possible.
                    val recreated: Boolean
                    // From API 28 the framework recreate() is called directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        target.recreate()
                        recreated = true
                    } else {
                        // Below API 28 the library's public call takes the relaunch path.
                        ActivityCompat.recreate(target)
                        recreated = true
                    }
                    if (!recreated) {
                        target.recreate()
                    }
                }
            }

            3 -> {
                val target: RecordFrag = target as RecordFrag
                val recordMode: Int = target.recordMode
                // In this mode the member is already fixed and the purpose comes from the spinner;
                // MODE_PURPOSE is the reverse, and MODE_BOTH has both fixed.
                if (recordMode == target.MODE_MEMBER) {
                    val recordPurposeInBinding: Spinner =
                        target.binding.record.spinnerContributionTitle
                    val purpose: ContributionPurpose =
                        recordPurposeInBinding.selectedItem as ContributionPurpose
                    if (target.recordViewModel.isCloudMode) {
                        // Looks up the member's record by its Firestore id in the view model's
                        // member list; if no entry matches, the !! below throws
                        // NullPointerException before anything is written.
                        val value: MemberAndNumberAndAmount? = RepositoryFirestore.getMemberById(
                            target.memberIdF,
                            target.recordViewModel.members
                        )
                        // The date string is turned into a Date by DateUtils.parseDate, and the !!
                        // throws if that returns null.
                        RepositoryFirestore.recordContribution(
                            target.recordViewModel.groupId,
                            purpose,
                            (if (value == null) null else {
                                value.member
                            })!!,
                            target.instalmentAmount,
                            target.expectedAmount,
                            DateUtils.parseDate(target.date!!)!!)
                    } else target.saveContribution(purpose.contributionPurposeId, target.memberId)
                } else if (recordMode == target.MODE_PURPOSE) {
                    val contributionMember: Spinner =
                        target.binding.record.spinnerMemberName
                    val member: Member = contributionMember.selectedItem as Member
                    if (target.recordViewModel.isCloudMode) {
                        // Same lookup as in member mode but for the purpose, with the same
                        // NullPointerException if no purpose matches.
                        val result: PurposeAndNumAndAmount? = RepositoryFirestore.getPurposeById(
                            target.purposeIdF,
                            target.recordViewModel.purposes
                        )
                        val purposeF = if (result == null) null else {
                            result.contributionPurpose
                        }
                        RepositoryFirestore.recordContribution(
                            target.recordViewModel.groupId,
                            purposeF!!,
                            member,
                            target.instalmentAmount,
                            target.expectedAmount,
                            DateUtils.parseDate(target.date!!)!!
                        )
                    } else target.saveContribution(target.purposeId, member.memberId)
                } else if (recordMode == target.MODE_BOTH) {
                    if (target.recordViewModel.isCloudMode) {
                        // A new instalment document is built from the names and Firestore ids of
                        // an existing contribution, member and purpose, plus the amount and parsed
                        // date.
                        val instalment = InstalmentF(target.purposeName,
                            target.memberName,
                            target.contributionIdF,
                            target.memberIdF,
                            target.purposeIdF,
                            target.instalmentAmount,
                            DateUtils.parseDate(target.date!!)!!
                        )
                        // getGroupCollection can return null, and the ?. then skips that write
                        // without any error; the same holds for each of the updates below.
                        RepositoryFirestore.getGroupCollection(
                            target.recordViewModel.groupId, "I"
                        )?.add(instalment)
                        // FieldIncrement adds to the stored value, so writes from several clients
                        // add up instead of overwriting each other.
                        RepositoryFirestore.getGroupCollection(
                            target.recordViewModel.groupId, "C"
                        )?.document(target.contributionIdF)?.update(
                            ContributionF.GIVEN_AMT_FIELD,
                            FieldValue.increment(target.instalmentAmount.toLong())
                        )
                        // The member and purpose totals grow by the same amount as the
                        // contribution, so all three stay consistent with the added instalment.
                        RepositoryFirestore.getGroupCollection(
                            target.recordViewModel.groupId, "M"
                        )?.document(target.memberIdF)?.update(
                            MemberF.MEMBER_AMOUNT_FIELD,
                            FieldValue.increment(target.instalmentAmount.toLong())
                        )
                        RepositoryFirestore.getGroupCollection(
                            target.recordViewModel.groupId, "P"
                        )?.document(target.purposeIdF)?.update(
                            PurposeF.PURPOSE_AMOUNT_FIELD,
                            FieldValue.increment(target.instalmentAmount.toLong())
                        )
                    } else {
                        // Locally the instalment row is saved first, then the contribution's given
                        // amount is raised by the instalment amount through addGivenAmt.
                        target.saveInstalment()
                        AppDatabase.getDatabaseInstance(target.requireContext()).contributionDao
                            .addGivenAmt(target.contributionId, target.instalmentAmount)
                    }
                } else if (recordMode == 4) {
                    // Editing an existing instalment: only the difference in amount is applied.
                    val incrementValue = target.instalmentAmount - target.instalment!!.instalmentAmt
                    // SimpleDateFormat without a Locale uses the device default; the same pattern
                    // serves both to compare the stored date and, below, to parse the new local
                    // date.
                    val instalmentDateFormat = SimpleDateFormat("dd/MM/yyyy")
                    // The stored Date is formatted so it can be compared as a string with the date
                    // text in the fragment.
                    val instalmentDate = instalmentDateFormat.format(target.instalment!!.date)
                    if (target.recordViewModel.isCloudMode) {
                        // An unchanged amount and an unchanged date skip every cloud write; if
                        // only the date changed, the increment is 0 and the totals stay as they
                        // are.
                        if (incrementValue != 0 || instalmentDate != target.date) {
                            val groupId = target.recordViewModel.groupId
                            val instalmentIdF: String = target.instalment!!.instalmentIdF
                            val memberIdF = target.memberIdF
                            val purposeIdF = target.purposeIdF
                            val contributionIdF = target.contributionIdF
                            // The new date is parsed with DateUtils here, not with
                            // instalmentDateFormat as in local mode.
                            val date: Date = DateUtils.parseDate(target.date!!)!!
                            // Example: stored amount 500, new amount 700 gives an increment of
                            // 200, which is added to the instalment and to all three totals;
                            // lowering the amount to 300 gives -200.
                            val increment: Long = incrementValue.toLong()
                            // One update call sets the instalment's amount by increment and also
                            // replaces its date.
                            RepositoryFirestore.getGroupCollection(
                                groupId, "I"
                            )?.document(instalmentIdF)?.update(
                                InstalmentF.AMOUNT_FIELD,
                                FieldValue.increment(increment),
                                InstalmentF.DATE_FIELD,
                                date
                            )
                            RepositoryFirestore.getGroupCollection(
                                groupId, "C"
                            )?.document(contributionIdF)?.update(
                                ContributionF.GIVEN_AMT_FIELD,
                                FieldValue.increment(increment)
                            )
                            RepositoryFirestore.getGroupCollection(
                                groupId, "M"
                            )?.document(memberIdF)?.update(
                                MemberF.MEMBER_AMOUNT_FIELD,
                                FieldValue.increment(increment)
                            )
                            RepositoryFirestore.getGroupCollection(
                                groupId, "P"
                            )?.document(purposeIdF)?.update(
                                PurposeF.PURPOSE_AMOUNT_FIELD,
                                FieldValue.increment(increment)
                            )
                        }
                    } else {
                        // Amount and date are handled separately in local mode, so either can
                        // change without the other.
                        if (incrementValue != 0) {
                            // The in-memory contribution total is adjusted first and then written
                            // as an absolute value; with a total of 1000 and an increment of 200,
                            // 1200 is stored.
                            target.contributionAmount += incrementValue
                            // The instalment row receives the new amount itself, not the
                            // difference.
                            AppDatabase.getDatabaseInstance(
                                target.requireContext()
                            ).instalmentDao
                                .updateInstalmentAmount(
                                    target.instalment!!.id, target.instalmentAmount
                                )
                            AppDatabase.getDatabaseInstance(
                                target.requireContext()
                            ).contributionDao
                                .updateGivenAmt(target.contributionId, target.contributionAmount)
                        }
                        // The date is compared as text, so any difference in the string, even a
                        // different format for the same day, counts as a change and triggers a
                        // parse.
                        if (instalmentDate != target.date) {
                            try {
                                // A null date yields null and the update is skipped.
                                val date: Date? = target.date?.let { instalmentDateFormat.parse(it) }
                                if (date != null) {
                                    AppDatabase.getDatabaseInstance(
                                        target.requireContext()
                                    ).instalmentDao
                                        .updateInstalmentDate(target.instalment!!.id, date.time)
                                }
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // If the fragment is no longer attached, activity is null and nothing is posted.
                target.activity?.runOnUiThread(MultiRunnable(target, 3))
            }

            else -> {
                // This branch serves every kind except 0 and 3 and always shows the report-error
                // message briefly.
                val target: RecordsFragment = target as RecordsFragment
                Toast.makeText(
                    target.requireContext(),
                    R.string.error_generating_report_msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
