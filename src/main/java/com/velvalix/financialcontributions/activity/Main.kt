package com.velvalix.financialcontributions.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager

import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.InstalmentF
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase
import com.velvalix.financialcontributions.databinding.ActivityMainBinding
import com.velvalix.financialcontributions.databinding.NavHeaderBinding

import app.viewmodel.MembersAndPurposesViewModel
import app.migration.FirebaseInstances
import app.migration.TaskExecutors
import app.firestore.repository.RepositoryFirestore
import app.dialog.MigrateToFirebaseDialogFragment

import hotchemi.android.rate.AppRate

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Hosts the navigation drawer and bottom navigation. Runs in cloud mode when started with user id
 * extras, otherwise in offline mode, and moves local data to Firestore when the user accepts.
 */
class Main : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    MigrateToFirebaseDialogFragment.MigrateDialogListener {
    private lateinit var binding: ActivityMainBinding
    lateinit var navHeaderBinding: NavHeaderBinding

    lateinit var drawerLayout: DrawerLayout
    lateinit var prefs: SharedPreferences
    private var progressDialog: ProgressDialog? = null
    private val migrationDialogHandler = Handler(Looper.getMainLooper())
    private var migrationDialogPending = false
    private var migrationAuthListener: FirebaseAuth.AuthStateListener? = null

    @JvmField var firebaseUser : FirebaseUser? = null
    private lateinit var usingFirebasePrefKey: String

    private lateinit var navController: NavController
    private val viewModel: MembersAndPurposesViewModel by viewModels()
    private val TAG = "Main"


    /**
     *Variables for [migration integer values][migrationNotStarted]
     */
    private val migrationNotStarted = 1
    /**
     * These values are stored under prefMigrationDialogResponseKey, with migrationNotStarted as
     * the default when nothing is saved.
     */
    @JvmField val migrationPostponed = 2
    private val migrationDone = 3


    //register an activity for result handler for sign in.
    @JvmField val signInLauncher = registerForActivityResult(FirebaseAuthUIActivityResultContract()) { result ->
        // If the response is null the user canceled the sign-in flow using the back button.
        if (result.resultCode != RESULT_OK) {
            // A non-OK result includes the back-button cancel, where idpResponse may be null. The
            // safe calls then log a null error code.
            Log.e(TAG, "CreateUser:ErrorCode:Failure${result.idpResponse?.error?.errorCode}")
        }
    }
    @JvmField val prefMigrationDialogResponseKey = "prefMigrationDialogResponse"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inflate below already builds Home through the NavHost, and Home reads the cloud ids.
        /*
                 *if launched with the user's cloud ids then update the groupId and userId in the viewModel.
                  */
        if (intent.hasExtra("user id extra")){
        // Cloud mode is decided only by the presence of the user id extra. The group id extra may
        // still be absent and stay null.
        viewModel.isCloudMode = true
        viewModel.groupId = intent.getStringExtra("group id extra")
        viewModel.userId = intent.getStringExtra("user id extra")
        // The email falls back to an empty string so the header text is never null.
        viewModel.userEmail = intent.getStringExtra("user email extra")?:""
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        drawerLayout = binding.root

        // The drawer layout is the binding root, so it is also the content view.
        setContentView(drawerLayout)

        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        usingFirebasePrefKey = getString(R.string.pref_using_firebase)

        // Set a NavigationItemSelectedListener on the bottomNavigation and navigation drawer.
        navController = findNavController(R.id.nav_host_fragment_container)
        binding.apply {
            bottomNavigationView.setupWithNavController(navController)

            navigationView.setNavigationItemSelectedListener(this@Main)

        }

        // The drawer has a single header, at index 0.
        val headerView = binding.navigationView.getHeaderView(0)
        navHeaderBinding = NavHeaderBinding.bind(headerView)


        if (intent.hasExtra("user id extra")){

            navHeaderBinding.tvEmail.apply {
                text = viewModel.userEmail
                visibility = View.VISIBLE
            }
            // In cloud mode the group, account and logout entries are shown. The switch to online
            // storage entry is hidden because the data is already online.
            binding.navigationView.menu.apply {
                this.findItem(R.id.action_copy_group_id).isVisible = true
                this.findItem(com.velvalix.financialcontributions.R.id.logout).isVisible = true
                this.findItem(R.id.financial_contributor).isVisible = true
                this.findItem(R.id.action_guide_grp_id_m_id).isVisible = true
                this.findItem(R.id.action_switch_to_online_storage).isVisible = false
                this.findItem(R.id.groups).isVisible = true
            }
            binding.bottomNavigationView.visibility = View.VISIBLE
        }
        //load the members and purpose data for offline mode.
        viewModel.loadMembers(baseContext)
        viewModel.loadPurposes(baseContext)

        drawerLayout?.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                // The member count is read on the disk executor because Room rejects queries on
                // the main thread. Only the text update is posted back to the UI thread.
                TaskExecutors.getInstance().diskIO.execute {
                    //refresh the number of members shown in the drawer header.
                    val numberOfMembers = AppDatabase.getDatabaseInstance(this@Main).memberDao.allMembers.size
                    runOnUiThread {
                        navHeaderBinding.tvNumberMembers.text = numberOfMembers.toString()
                    }
                }
            }
        })


        //create dialog
        AppRate.with(this)
            .setLaunchTimes(3)
            .setOnClickButtonListener { }
            .monitor()

        //show the rating dialog if the conditions are met.
        AppRate.showRateDialogIfMeetsConditions(this)

        //initialize admob Ads here.
        val onInitializationCompleteListener = OnInitializationCompleteListener {

        }

        //initialize the ads.
        MobileAds.initialize(this, onInitializationCompleteListener)

        /**
         * observe for the error message from the viewModel
         */
        viewModel.errorMessages.observe(this){
            // Null or empty messages are ignored, so clearing the message does not show an empty
            // toast.
            if(!it.isNullOrEmpty()){
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            }
        }

        /**
         * Check if negative button has been clicked before.
         */
        val migrationChoice = prefs.getInt(prefMigrationDialogResponseKey, migrationNotStarted)

        // The dialog is offered only in offline mode and only while no choice is stored.
        // migrationPostponed and migrationDone both suppress it.
        if ((migrationChoice == migrationNotStarted) &&  !viewModel.isCloudMode) {
            /**
             * start migration dialog for members and group info to firebase after 3 seconds.
             */
            val dialog = MigrateToFirebaseDialogFragment(this)

            // Posted on the main looper so the dialog is shown 3000 ms after onCreate.
            migrationDialogHandler.postDelayed({
                if (supportFragmentManager.isStateSaved) migrationDialogPending = true
                else dialog.show(supportFragmentManager, null)

            }, 3000)
        }

    }

    /**
     * Uploads only when a Wi-Fi, Ethernet or cellular transport is active. Otherwise it shows a
     * retry dialog that repeats this same check.
     */
    fun startMigrationOrShowDialog(main: Main, builder: AlertDialog.Builder) {
        val connMgr = main.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        var isWifiConn = false
        var isMobileConn = false
        // activeNetwork and NetworkCapabilities exist only from API 23, so older devices use the
        // legacy NetworkInfo type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            val networkInfo = connMgr.activeNetworkInfo
            if (networkInfo != null) {
                var networkType = networkInfo.type

                // Ethernet is counted together with Wi-Fi. Only the transport type is checked, not
                // whether the network can actually reach the internet.
                isWifiConn = (networkType ==
                        ConnectivityManager.TYPE_WIFI) or
                        (networkType ==
                        ConnectivityManager.TYPE_ETHERNET)

                isMobileConn = networkType == ConnectivityManager.TYPE_MOBILE
            }
        } else {
            val network = connMgr.activeNetwork
            if (network != null) {
                val networkCapabilities = connMgr.getNetworkCapabilities(network)

                isWifiConn =
                    networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                isWifiConn =
                    isWifiConn or (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?: false)

                isMobileConn =
                    networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
            }
        }



        if (isWifiConn or isMobileConn) {
            main.progressDialog = ProgressDialog(main)
            val firebaseAuth = FirebaseInstances.auth
            main.migrationAuthListener?.let { firebaseAuth.removeAuthStateListener(it) }
            /*This fires either on the first time of signing in or after sync.*/
            var authStateListener: FirebaseAuth.AuthStateListener? = null
            // The listener is declared as a var first so the lambda can refer to itself when it
            // unregisters.
            authStateListener = FirebaseAuth.AuthStateListener { auth ->
                main.firebaseUser = auth.currentUser
                if (main.firebaseUser != null) {
                    //the user is signed in, so the listener is no longer needed.
                    firebaseAuth.removeAuthStateListener(authStateListener!!)
                    main.uploadDataToFirebase()
                } else {
                    // No user yet, so sign-in starts. A successful sign-in changes the auth state,
                    // and this listener fires again with the user.
                    main.signInLauncher.launch(AuthUI.getInstance().createSignInIntentBuilder().build())
                }
            }
            // Firebase calls the listener with the current state when it is added. An already
            // signed-in user therefore goes straight to the upload.
            main.migrationAuthListener = authStateListener
            firebaseAuth.addAuthStateListener(authStateListener)

        } else {
            builder.apply {
                setTitle(main.getString(R.string.migration_interrupted))
                    .setMessage(main.getString(R.string.firebase_migration_failed_no_internet))
                    .setPositiveButton(
                        main.getString(R.string.retry)
                    ) { _, _ -> startMigrationOrShowDialog(main, this) }
                    .setNegativeButton(
                        main.getString(R.string.try_latter)
                    ) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }


    companion object{
        const val ZERO = 0
    }

    /**
     * This method is only called if the firebase user has successfully logged in for the first time.
     */
    fun uploadDataToFirebase() {
        // Show and start progressDialog
        progressDialog?.let {
            it.setTitle(getString(R.string.uploading_to_firebase))
            it.setMessage(getString(R.string.please_wait))
            // The four passes each add 25, so the bar reaches exactly this maximum once
            // instalments are done.
            it.max = 100
            it.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            it.show()
        }

        /**
         * set the sharedPreference to indicate whatever has happened from
         * this point will change the set preferences to [migrationNotStarted] which is the default value.
         */
        prefs.edit().putInt(prefMigrationDialogResponseKey, migrationNotStarted).apply()

        /**
         * Change the ViewModel variable to the real firebase values.
         * This is because when migrating notice that the viewModel variables are temporal local db data.
         * The function by default checks for userId and groupId to determine whether it is in offline
         * or cloud mode.
         */
        viewModel.userId = firebaseUser?.uid
        /**
         * Update the cloud vm the user email.
         */
        viewModel.userEmail = firebaseUser?.email?:""

        /**The current db instance... */
        val dbInstance = AppDatabase.getDatabaseInstance(this)

        MainScope().launch {
            withContext(Dispatchers.IO) {
                /*************************************Members********************************************/
                //read the local data that will be uploaded to firebase.
                //1. get the members data
                val membersList = dbInstance.memberDao.allMembers
                //2. get the Purposes data
                val purposesList = dbInstance.contributionPurposeDao.allContributionPurposes

                //3. get the instalment data
                val instalmentsList = dbInstance.instalmentDao.allInstalments

                //4. get the Contributions data
                val contributionsList = dbInstance.contributionDao.allContributions

                //5. get the previous group name
                val groupName = prefs.getString(getString(R.string.pref_key_group_name), getString(R.string.pref_default_group_name))

                //Create the group where migration data will be added to firebase.
                val fGroupId: String? = RepositoryFirestore.createUserAndGroup(groupName!!, viewModel.userId)
                // When createUserAndGroup returns null, fGroupId is null, so no documents are
                // created in any of the loops below.
                viewModel.groupId = fGroupId

                //get the current time then add 1000 milliseconds each time a member is added.
                //this is because firebase can't handle multiple tasks with the exact same date-time.
                var time = Date().time
                val fMemberIds: MutableMap<Int, String> = mutableMapOf()
                /**
                 * this is the firestore group name Id(automatic generated instead of using name for clients name integrity).
                 * All groups have their request here like: Groups/xwweqwesdd/
                 */

                membersList.forEach { m ->
                    val memberDoc = fGroupId?.let { groupId ->
                        FirebaseInstances.firestore.collection(
                            "Groups/" + groupId + "/" + "M"
                        )
                    }?.document()
                    // document() generates the id on the client, so the id can be stored in the
                    // map before the write is sent.
                    val fDocumentId = memberDoc?.id
                    if (fDocumentId != null) {
                        //a new member id is add to the map which maps a member with its corresponding firebase document id.
                        fMemberIds[m.memberId] = fDocumentId
                        //set the member's creation date 1000 milliseconds after the previous one so that,
                        //this can be used to sort them according to date added.
                        m.dateCreated = Date(time + 1000)
                        //add 1000 milliseconds to the date creation
                        time += 1000

                        // await suspends until the write completes, so documents are written one
                        // at a time. A failed write throws here and the later passes, the
                        // preference update and the table clearing are not reached.
                        memberDoc!!.set(m.toMemberF()).await()
                    }
                }

                /*****************************************Members migration done***********************************************/

                /*update the progress dialog.*/
                progressDialog?.incrementProgressBy(25)

                val fPurposeIds: MutableMap<Int, String> = mutableMapOf()
                purposesList.forEach { p ->
                    val purposeDoc = fGroupId?.let { groupId ->
                        FirebaseInstances.firestore.collection(
                            "Groups/" + groupId + "/" + "P"
                        )
                    }?.document()
                    val fDocumentId = purposeDoc?.id

                    //that's the purpose document id created in the firestore
                    if (fDocumentId != null) {

                        fPurposeIds[p.contributionPurposeId] = fDocumentId

                        p.contributionPurposeIdF = fDocumentId
                        // time is shared with the member loop, so purposes are always dated after
                        // all members. Example: with start time t, two members get t+1000 and
                        // t+2000, and the first purpose gets t+3000.
                        p.dateCreated = Date(time + 1000)

                        //add 1000 milliseconds to the date creation
                        time += 1000

                        purposeDoc!!.set(p.toPurposeF()).await()
                    }
                }
                /*******************************************Purposes migration done***********************************************/

                /*update the progress dialog.*/
                progressDialog?.incrementProgressBy(25)


                //the structure of the contribution Info is <FId<<mId, mName>,< pId, pName>>>
                val fContributionInfo: MutableMap<Int, Pair<String, Pair<Pair<Int, String>, Pair<Int, String>>>> =
                    mutableMapOf()
                contributionsList.forEach { c ->
                    //use the members keys and contribution names in firebase to create a contribution.
                    val contributionDoc = fGroupId?.let { groupId ->
                        FirebaseInstances.firestore.collection(
                            "Groups/" + groupId + "/" + "C"
                        )
                    }?.document()
                    val fDocumentId = contributionDoc?.id
                    if (fDocumentId != null) {
                        //get a pairs to remember the new ids of the member
                        val fOld = Pair(c.memberId, c.memberName)
                        val fOldP = Pair(c.contributionPurposeId, c.purposeName)
                        // Keyed by the local contribution id. Example: local contribution 7 by
                        // member 3 "Ann" for purpose 5 "Rent" becomes 7 -> ("abc", ((3, "Ann"),
                        // (5, "Rent"))), where "abc" is its new Firestore document id.
                        fContributionInfo[c.contributionId] = Pair(fDocumentId, Pair(fOld, fOldP))

                        val contribution = ContributionF()
                        contribution.memberName = c.memberName
                        contribution.purposeName = c.purposeName
                        contribution.givenAmt = c.givenAmt
                        contribution.expectedAmt = c.expectedAmt
                        contribution.role = c.role
                        contribution.picturePath = c.picturePath
                        // Looks up ids filled by the member and purpose passes above. A member or
                        // purpose that got no document leaves this field null.
                        contribution.memberId = fMemberIds[c.memberId]
                        contribution.purposeId = fPurposeIds[c.contributionPurposeId]
                        //add the contribution to firebase.
                        contributionDoc!!.set(contribution).await()

                    }
                }
                /*update the progress dialog.*/
                progressDialog?.incrementProgressBy(25)

                /*************************************Contributions migration done*******************************************************/
                instalmentsList.forEach { s ->
                    //use the new contribution, member and purpose ids in firebase to create an instalment.
                    val instalmentDoc: DocumentReference? = fGroupId?.let { groupId ->
                        FirebaseInstances.firestore.collection(
                            "Groups/" + groupId + "/" + "I"
                        )
                    }?.document()

                    if (instalmentDoc != null) {
                        val instalment = InstalmentF()
                        instalment.contributionId = fContributionInfo[s.contributionId]?.first
                        // Every instalment's contributionId must already be a key of
                        // fContributionInfo, which is why contributions are uploaded before
                        // instalments. The member and purpose are taken from that contribution,
                        // not from the instalment itself.
                        instalment.memberId = fMemberIds[fContributionInfo[s.contributionId]!!.second.first.first]
                        instalment.memberName = fContributionInfo[s.contributionId]!!.second.first.second
                        instalment.purposeId = fPurposeIds[fContributionInfo[s.contributionId]!!.second.second.first]
                        instalment.purposeName = fContributionInfo[s.contributionId]!!.second.second.second
                        instalment.amount = s.instalmentAmt
                        instalment.date = s.date


                        //add the instalment to firebase.
                        instalmentDoc.set(instalment).await()

                    }
                }
                /*update the progress dialog.*/
                progressDialog?.incrementProgressBy(25)


                /*change current online using state in sharedPref to true*/
                val e = prefs.edit()
                // migrationDone is only written after all four passes have awaited their writes.
                // It stops onCreate from offering the migration dialog again.
                e.putInt(prefMigrationDialogResponseKey, migrationDone)
                e.putBoolean(usingFirebasePrefKey, true)
                e.apply()


                /*when done with the migration we clear the database completely*/
                dbInstance.clearAllTables()
                progressDialog?.dismiss()

                runOnUiThread {
                    progressDialog?.dismiss()
                    // Restarts in cloud mode on the uploaded group.
                    startActivity(Intent(this@Main, Main::class.java).putExtra("user id extra", viewModel.userId)
                        .putExtra("group id extra", fGroupId).putExtra("user email extra", viewModel.userEmail))
                    finish()
                }
            }
        }
    }

    /**
     * Handle navigation item selected strategies.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            com.velvalix.financialcontributions.R.id.action_copy_group_id -> {

                //copy the group id to the clipboard.
                val inputText = "GroupId: " + viewModel.groupId


                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", inputText)
                clipboard.setPrimaryClip(clip)


                Toast.makeText(
                    this, getString(com.velvalix.financialcontributions.R.string.group_id_copied), Toast.LENGTH_SHORT
                ).show()
            }

            R.id.action_guide_grp_id_m_id -> {
                        val action = ActionOnlyNavDirections(R.id.action_global_firestoreOnboarding)
                        navController.navigate(action)

            }

            com.velvalix.financialcontributions.R.id.action_settings -> {
                        val action = ActionOnlyNavDirections(com.velvalix.financialcontributions.R.id.action_global_settingsFrag)
                        navController.navigate(action)

            }

            R.id.action_switch_to_online_storage -> {
                        val dialog = MigrateToFirebaseDialogFragment(this)
                        dialog.show(supportFragmentManager, null)
            }

            com.velvalix.financialcontributions.R.id.archives -> {
                        val action = ActionOnlyNavDirections(R.id.action_global_archivesFrag)
                        navController.navigate(action)

            }

            com.velvalix.financialcontributions.R.id.feed_back -> {
                /*
                          *Send feedback to the developer
                           */

                /*
                         *Use implicit intent to send a feedback email.
                           */
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:") // only email apps should handle this
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@contributions.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "Feedback on " + "Financial" + " Contributions" + " App")
                }
                // Starting the chooser only when an email app resolves avoids an
                // ActivityNotFoundException on devices without one.
                if (emailIntent.resolveActivity(packageManager) != null) {
                    startActivity(Intent.createChooser(emailIntent, "Complete Using"))
                }
            }

            com.velvalix.financialcontributions.R.id.financial_contributor -> {
                val url = "https://play.google.com/store/apps/details?id=com.example.financialcontributor"
                val contributorLink = getString(R.string.successfully_copied_financial_contributor_link_msg)
                Toast.makeText(this, contributorLink, Toast.LENGTH_LONG).show()
                val clipboardManager: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("label", url)
                clipboardManager.setPrimaryClip(clipData)
            }
            com.velvalix.financialcontributions.R.id.groups -> {
                        val action = ActionOnlyNavDirections(R.id.action_global_groupFrag)
                        navController.navigate(action)
            }

            com.velvalix.financialcontributions.R.id.logout -> {
                //logout from system
                AuthUI.getInstance().signOut(this)
                    .addOnCompleteListener {
                        //restart the app in offline mode.
                        startActivity(Intent(this, Main::class.java))
                        // The restarted activity has no user id extra, so it opens in offline
                        // mode. finish() removes the cloud-mode instance from the back stack.
                        finish()
                    }
            }

            R.id.policy -> {
                        val action = ActionOnlyNavDirections(R.id.action_global_termsAndConditionsFrag)
                        navController.navigate(action)
            }
            R.id.rate_us -> {
                val rateIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.financialcontributions")
                )
                // The same guard applies here: the store link opens only when some app can handle
                // it.
                if (rateIntent.resolveActivity(packageManager) != null) {
                    /*start the activity only if it's successful.*/
                    startActivity(rateIntent)
                }
            }

            R.id.share -> {
                // actual text sent is dynamic such that a user is prompted to choose to send via
                // Whatsapp, message, Email, etc.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT,
                        getString(R.string.invite_message) + " https://play.google.com/store/apps/details?id=" + "com.example.financialcontributions")
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(sendIntent,
                    getString(R.string.share_app_with_friends)))
            }
        }


        // Close the drawer.
        drawerLayout?.closeDrawer(GravityCompat.START)

        // Tell the framework to remove the highlight.
        return false
    }

    /**
     *[onGoAhead]  this is the first call of this callback before any migration has been done.
     */
    override fun onGoAhead() {
        //start the members migration to firebase.
        startMigrationOrShowDialog(this, AlertDialog.Builder(this))
        // Logged as soon as the flow starts. Sign-in and upload continue asynchronously, so this
        // does not mean the upload finished.
        Log.d(TAG, "migration to firebaseAccepted")
    }

    /**
     * [onNotInterested] this callback function is executed after an offline user has
     * declined firebase migration by clicking on negative button.
     */
    override fun onNotInterested() {
        val e = prefs.edit()
        // Only the online flag is changed here. The migration choice stays unchanged unless the
        // positive button below is pressed, so dismissing this dialog another way brings the
        // migration dialog back on the next start.
        e.putBoolean(usingFirebasePrefKey, false).apply()

        val message = getString(R.string.firestore_migration_rejected_dialog_message)
        val firebaseMessage = String.format(message, getString(R.string.switch_to_online_storage))

        val dialog = AlertDialog.Builder(this)

            .setTitle(getString(R.string.firestore_migration_rejected_dialog_title))
            .setMessage(firebaseMessage)

            .setPositiveButton(
                getString(R.string.yes)
            ) { _, _ ->
                /*remember the choice so that the migration dialog is not shown on start.*/
                prefs.edit().putInt(prefMigrationDialogResponseKey, migrationPostponed).apply()
            }
            .setNegativeButton(
                getString(R.string.firestore_migration_rejected_negative_btn_title)
            ) { _, _ -> onGoAhead() }
            .show()
        Log.d(TAG, "migration to firebaseRejected")
    }

    /**
     * Returns the instance created by viewModels(), which is scoped to this activity.
     */
    fun getMainViewModel(): MembersAndPurposesViewModel {
        return viewModel
    }

    override fun onResume() {
        super.onResume()
        if (migrationDialogPending) {
            migrationDialogPending = false
            MigrateToFirebaseDialogFragment(this).show(supportFragmentManager, null)
        }
    }

    override fun onDestroy() {
        migrationDialogHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * [onRemindLater] ***if postponed then the coming dialog is fired automatically next time the app starts itself.
     */
    override fun onRemindLater() {
        //Leave the migration in the current state and repeat it later. don't change any preference.
        // this migration will be repeated next time from there it was paused.

        Log.d(TAG, "migration to firebase postponed")
    }
}
