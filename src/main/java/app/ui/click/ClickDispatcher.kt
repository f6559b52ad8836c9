/*
 * Handles clicks from several screens by running one of five branches picked by the integer
 * action: leaving the add-income screen, saving a new or edited member, creating a group,
 * exporting a member's contributions, or filtering a purpose's contributions by amount. Each
 * branch casts the held target to the screen it expects and works directly on that screen's bound
 * views, view models and adapters. Member saves go to the Firestore collection
 * "Groups/<groupId>/M" in cloud mode, or to a task on the disk executor in local mode. The filter
 * branch builds a new list from the current LiveData value and gives it to the adapter, leaving
 * the source data as it was.
 */
package app.ui.click

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.MemberF
import com.velvalix.financialcontributions.databases.sqliteDatabase.ItemInContributionsForPurpose
import com.velvalix.financialcontributions.fragment.AddIncomeFrag
import com.velvalix.financialcontributions.fragment.AddMemberFrag
import com.velvalix.financialcontributions.fragment.GroupFrag
import com.velvalix.financialcontributions.fragment.MemberContributionsFrag
import com.velvalix.financialcontributions.fragment.PurposeContributionsFrag
import app.records.GroupCreateCoroutine
import app.firestore.repository.MemberInserter
import app.migration.FirebaseInstances
import app.migration.TaskExecutors
import app.util.MemberDeleteTask
import androidx.navigation.fragment.NavHostFragment
import com.squareup.picasso.Picasso
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException

/**
 * Click listener shared by several screens; [action] selects which handler runs on [target].
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * The action value decides how target is cast, so each action must come with the matching
     * fragment or the cast throws ClassCastException. Any action outside 2 to 5 is treated as the
     * purpose contributions filter.
     */
    override fun onClick(view: View?) {
        when (this.action) {
            2 -> {
                val fragment = this.target as AddIncomeFrag

                // The let only renames the fragment; this branch pops the back stack and reads or
                // saves nothing from the screen.
                fragment.let { fragment ->
                    NavHostFragment.findNavController(fragment).popBackStack()
                }

            }
            3 -> {
                val addMemberFrag = this.target as AddMemberFrag
                val context = addMemberFrag.context
                if (context != null) {
                    val name = addMemberFrag.binding.content.etMemberName.text
                    val role = addMemberFrag.binding.content.etMemberRole.text
                    val phoneNumber = addMemberFrag.binding.content.etMemberPhoneNum.text
                    val email = addMemberFrag.binding.content.etMemberEmail.text
                    // Trimming every character up to the space character strips spaces and control
                    // characters at both ends, so a name of only spaces becomes empty and is
                    // rejected below.
                    val nameStr = name.toString().trim { it <= ' ' }
                    val roleStr = role.toString().trim { it <= ' ' }
                    val phoneNumberStr = phoneNumber.toString().trim { it <= ' ' }
                    val emailStr = email.toString().trim { it <= ' ' }

                    if (TextUtils.isEmpty(nameStr)) {
                        Toast.makeText(context, R.string.member_name_prompt, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        // Disabling the clicked view stops a second tap from starting another
                        // save; the `!!` means a null view throws here.
                        view!!.isEnabled = false
                        // Uri.EMPTY is kept when no new picture was picked or the copy below
                        // fails, and its string form is then what gets saved as the picture path.
                        var imagePathUri = Uri.EMPTY
                        if (addMemberFrag.isNewPic) {
                            try {
                                val imagePathStr = addMemberFrag.member?.picturePath
                                // When an existing member already has a picture path, the new
                                // image overwrites that same file so the stored path does not
                                // change; otherwise the fragment creates a fresh file.
                                val imageFile: File = if (
                                    (addMemberFrag.member != null) && !TextUtils.isEmpty(
                                        imagePathStr
                                    )
                                ) {
                                    // Picasso's cache entry for the old URI is dropped because the
                                    // file behind it is about to be overwritten and would
                                    // otherwise still show the old image.
                                    val oldPictureUri = Uri.parse(imagePathStr)
                                    //remove from cache before replacing. Just a hack
                                    Picasso.get().invalidate(oldPictureUri)
                                    // The `!!` throws NullPointerException for a URI with no path
                                    // part, and the IOException handler below does not catch that.
                                    File(oldPictureUri.path!!)
                                } else addMemberFrag.createImageFile()
                                addMemberFrag.copyUriToFile(
                                    context,
                                    addMemberFrag.pickedImageUri,
                                    imageFile
                                )
                                // This is set only after the copy returns normally, so a failed
                                // copy leaves imagePathUri at Uri.EMPTY.
                                imagePathUri = Uri.fromFile(imageFile)
                            } catch (e: IOException) {
                                // A failed copy is only logged; the member is still saved, without
                                // the new picture.
                                e.printStackTrace()
                            }
                        }

                        if (addMemberFrag.member == null) { //create a new member
                            // imagePath is used only by the local insert; the cloud MemberF below
                            // is built without a picture path.
                            val imagePath = imagePathUri.toString()
                            val vm = addMemberFrag.getViewModel()
                            // selectedDate reaches only the cloud member; MemberInserter is not
                            // given a date.
                            val date = addMemberFrag.selectedDate

                            if (vm.isCloudMode) {
                                val member = MemberF(
                                    nameStr,
                                    roleStr,
                                    phoneNumberStr,
                                    emailStr,
                                    date
                                )
                                // With no group id, nothing is written in cloud mode, yet the
                                // screen still closes below.
                                vm.groupId?.let {
                                    val ref = FirebaseInstances.firestore
                                        .collection("Groups/$it/M")
                                    // add gives the new document an automatically generated id,
                                    // and the returned task is not observed, so a failed write is
                                    // not reported here.
                                    ref.add(member)
                                }

                            } else {
                                // The local insert runs on the disk executor, away from the main
                                // thread.
                                TaskExecutors.getInstance()
                                    .diskIO
                                    .execute(
                                        MemberInserter(
                                            context,
                                            nameStr,
                                            roleStr,
                                            imagePath,
                                            phoneNumberStr,
                                            emailStr,
                                        )
                                    )
                            }

                        } else { //edit a previously created member
                            // The picture path is replaced only when a new picture was picked; if
                            // its copy failed, the path becomes the string form of Uri.EMPTY.
                            if (addMemberFrag.isNewPic) {
                                //The image has changed
                                addMemberFrag.member!!.picturePath = imagePathUri.toString()
                            }
                            // The fragment's member object is changed in place before any write,
                            // so it holds the edits even if the write fails.
                            addMemberFrag.member!!.name = nameStr
                            addMemberFrag.member!!.role = roleStr
                            addMemberFrag.member!!.email = emailStr
                            addMemberFrag.member!!.phoneNumber = phoneNumberStr
                            addMemberFrag.member!!.dateCreated = addMemberFrag.selectedDate

                            val vm = addMemberFrag.getViewModel()
                            val dbMember = addMemberFrag.member!!

                            if (vm.isCloudMode) {
                                vm.groupId?.let {
                                    val ref = FirebaseInstances.firestore
                                        .collection("Groups/$it/M")
                                    // set replaces the whole document stored under the member's id
                                    // with the converted fields.
                                    ref.document(dbMember.getMemberIdF()).set(dbMember.toMemberF())
                                }

                            } else {
                                // Like the insert, this runs on the disk executor and receives the
                                // member object already updated above.
                                TaskExecutors.getInstance()
                                    .diskIO
                                    .execute(MemberDeleteTask(context, dbMember, 5))
                            }

                        }
                        // The screen closes as soon as the writes are handed off, without waiting
                        // for them to finish.
                        addMemberFrag.discardAndGoBack()
                    }
                }
            }
            4 -> {
                val groupFrag = this.target as GroupFrag
                // The text can be null; null text and blank text both end in the same prompt.
                val nameTxtToDb = groupFrag.binding.etGroupName.text
                if (nameTxtToDb != null) {
                    if (nameTxtToDb.isNotBlank()) {
                        // Start the coroutine with the default context and start mode
                        MainScope().launch {
                            GroupCreateCoroutine(
                                groupFrag,
                                nameTxtToDb
                            )()
                        }
                    } else {
                        Toast.makeText(
                            groupFrag.requireContext(),
                            groupFrag.getString(R.string.group_name_prompt),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                    // These returns mean the toast below is reached only when the text is null.
                    return
                }
                Toast.makeText(
                    groupFrag.requireContext(),
                    groupFrag.getString(R.string.group_name_prompt),
                    Toast.LENGTH_LONG
                ).show()
            }
            5 -> {
                val memberContributionsFrag = this.target as MemberContributionsFrag
                // The progress indicator is shown before the permission check, so it also appears
                // when the permission request is launched instead of the export.
                memberContributionsFrag.binding.content.progressCircular.visibility =
                    View.VISIBLE
                val context = memberContributionsFrag.context
                // A null context, as for a detached fragment, takes the permission-request path,
                // not the export.
                if (context != null && ContextCompat.checkSelfPermission(
                        context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    memberContributionsFrag.exportContributions()
                } else {
                    memberContributionsFrag.permissionLauncher
                        .launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            else -> {
                val purposeContributionsFrag = this.target as PurposeContributionsFrag
                val amtTxtToDb =
                    purposeContributionsFrag.binding.content.filterByContainer.etFilterAmt.text.toString()
                // Empty text does nothing at all and leaves filterApplied unchanged.
                if (!TextUtils.isEmpty(amtTxtToDb)) {
                    // filterApplied is set before parsing, so it stays true even when the parse
                    // below fails and returns early.
                    purposeContributionsFrag.filterApplied = true
                    // The field must hold a whole number within Int range. Text like "12.5" or
                    // "3000000000" is not parsed, and the lists are then left unfiltered.
                    val amt = amtTxtToDb.toIntOrNull() ?: return
                    // The operator is matched by exact string, including the surrounding spaces,
                    // so the spinner entries must read exactly " > ", " < ", " = ", " >= " or " <=
                    // ".
                    val filterOp = purposeContributionsFrag.binding.content.filterByContainer.filterSpinner
                        .selectedItem as String
                    if (purposeContributionsFrag.viewModel.isCloudMode) {
                        val cloudContributions =
                            purposeContributionsFrag.contributionViewModel?.contributionsLiveData?.value
                        // If the LiveData holds no value yet, the adapter is left as it was.
                        if (null != cloudContributions) {
                            val filteredFirestoreList: MutableList<ContributionF> =
                                ArrayList<ContributionF>()
                            for (contribution in cloudContributions) {
                                // Any operator other than the first four falls through to <=; with
                                // amt 100, " >= " keeps 100 and 150, while an unknown operator
                                // keeps 40 and 100, unlike the local branch below.
                                if (filterOp == " > ") {
                                    if (contribution.getGivenAmt() > amt) {
                                        filteredFirestoreList.add(contribution)
                                    }
                                } else {
                                    if (filterOp == " < ") {
                                        if (contribution.getGivenAmt() < amt) {
                                            filteredFirestoreList.add(contribution)
                                        }
                                    } else {
                                        if (filterOp == " = ") {
                                            if (contribution.getGivenAmt() == amt) {
                                                filteredFirestoreList.add(contribution)
                                            }
                                        } else {
                                            if (filterOp == " >= ") {
                                                if (contribution.getGivenAmt() >= amt) {
                                                    filteredFirestoreList.add(contribution)
                                                }
                                            } else {
                                                if (contribution.getGivenAmt() <= amt) {
                                                    filteredFirestoreList.add(contribution)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Without an adapter the filtered list is discarded.
                            val adapter = purposeContributionsFrag.contributionAdapter
                            if (adapter != null) {
                                // A new list replaces the adapter's contents, and
                                // notifyDataSetChanged redraws every row, since no finer change
                                // events are sent.
                                adapter.contributions = filteredFirestoreList.toMutableList()
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // room collects the local items that pass the filter.
                        val room = ArrayList<ItemInContributionsForPurpose>()
                        val contributions = purposeContributionsFrag.purposeViewModel?.contributions?.value
                        if (contributions != null) {
                            // An operator outside these five leaves the list empty
                            for (item in contributions) {
                                // With amt 50 and " < ", items of 20 and 49 are kept and an item
                                // of 50 is not.
                                when (filterOp) {
                                    " < " -> if (item.getGivenAmt() < amt) {
                                        room.add(item)
                                    }

                                    " = " -> if (item.getGivenAmt() == amt) {
                                        room.add(item)
                                    }

                                    " > " -> if (item.getGivenAmt() > amt) {
                                        room.add(item)
                                    }

                                    " <= " -> if (item.getGivenAmt() <= amt) {
                                        room.add(item)
                                    }

                                    " >= " -> if (item.getGivenAmt() >= amt) {
                                        room.add(item)
                                    }
                                }
                            }
                            val purposeAdapter = purposeContributionsFrag.purposeAdapter
                            // The safe calls mean that with no adapter the filtered list is
                            // discarded, as in the cloud branch.
                            purposeAdapter?.contributions = room
                            purposeAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

}
