/*
 * Splash activity that starts first-run work on a background disk executor when it is created and,
 * after sign-in, works out the user's group before handing off to Main. The FirebaseUI sign-in
 * result goes to a CallbackDispatcher. signInInitialization relies on onCreate having set prefs,
 * and it uses session for the user's id and email. A stored flag makes remote group setup happen
 * once; after that the saved group id is reused, Main is started and this activity finishes.
 */
package com.velvalix.financialcontributions.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import app.firestore.repository.RepositoryFirestore
import app.listeners.TaskRunnable
import app.migration.TaskExecutors
import app.ui.callback.CallbackDispatcher
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.google.firebase.auth.FirebaseUser
import com.velvalix.financialcontributions.R
import kotlinx.coroutines.MainScope
import java.util.concurrent.Executor
import kotlinx.coroutines.launch

class SplashScreen : AppCompatActivity() {

    /**
     * Set in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences

    /**
     * When null, Main gets a null user id and an empty email, and no remote group setup is
     * attempted.
     */
    @JvmField var session: FirebaseUser? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Launcher for the sign-in flow
    @JvmField val signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        FirebaseAuthUIActivityResultContract()
    ) { CallbackDispatcher(this, 5).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val passwordEnabledKey = getString(R.string.password_enabled_key)
        val usingFirebaseKey = getString(R.string.pref_using_firebase)

        // Run first time things on a background thread
        val executor: Executor = TaskExecutors.getInstance().diskIO
        // The work runs on the disk IO executor, and onCreate returns without waiting for it to
        // finish.
        executor.execute(TaskRunnable(this, usingFirebaseKey, passwordEnabledKey, 0))
    }

    // Sets up the user's default group once, stores it in the preferences and opens Main
    fun signInInitialization() {
        val groupIdKey = getString(R.string.pref_key_group_id)
        val groupNameKey = getString(R.string.pref_key_group_name)

        // MainScope runs on the main thread, so startActivity and finish below are called from the
        // UI thread.
        MainScope().launch {
            val userId = session?.uid
            val userEmail = session?.email ?: ""
            val firestoreSetupKey = getString(R.string.pref_key_is_firestore_setup)
            val intent = Intent(baseContext, Main::class.java)
            val groupId: String?

            if (prefs.getBoolean(firestoreSetupKey, false)) {
                groupId = prefs.getString(getString(R.string.pref_key_group_id), null)
                Log.d("SplashScreen", "firestore setup did not complete")
            } else {
                // Without a user id, the group id and name both stay null.
                val group = if (userId == null) {
                    null
                } else {
                    RepositoryFirestore.firestoreSetup(getString(R.string.pref_default_group_name), userId)
                }
                // first is the group id and second is its display name.
                groupId = group?.first
                val groupName = group?.second

                val editor = prefs.edit()
                // The flag is stored as true even when group is null, so remote setup is not
                // retried.
                editor.putBoolean(firestoreSetupKey, true)
                editor.putString(groupIdKey, groupId)
                editor.putString(groupNameKey, groupName)
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply()
                Log.d("SplashScreen", "firestore setup completed")
            }

            // userId and groupId may be null here.
            intent.putExtra("user id extra", userId)
            intent.putExtra("group id extra", groupId)
            intent.putExtra("user email extra", userEmail)
            startActivity(intent)
            // Removes the splash screen from the back stack, so Back does not return to it.
            finish()
        }
    }
}
