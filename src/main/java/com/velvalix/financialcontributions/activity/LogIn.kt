package com.velvalix.financialcontributions.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import app.actions.BackgroundTask
import app.dialog.ResetPasswordDialogFragment
import app.listeners.ActionClickListener2
import app.migration.TaskExecutors
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databinding.ActivityLogInBinding
import java.util.UUID

/** Password lock: the stored password opens Main; a forgotten one is replaced by a mailed one. */
class LogIn : AppCompatActivity(), ResetPasswordDialogFragment.ResetPasswordListener {
    @JvmField var passwordField: EditText? = null
    /** A plain password that an earlier version stored; registering again replaces it with a hash. */
    @JvmField var expectedPassword: String? = null
    @JvmField var passwordHash: String? = null
    @JvmField var generatedPassword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLogInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        expectedPassword = PreferenceManager.getDefaultSharedPreferences(this).getString("password", null)
        passwordHash = PreferenceManager.getDefaultSharedPreferences(this).getString("passwordHash", null)
        passwordField = binding.etPassword
        binding.btnLogIn.setOnClickListener(ActionClickListener2(this, 0))
        binding.tvForgotPassword.setOnClickListener { sendNewPassword() }
    }

    // Mails a generated password to the recovery address stored at registration
    private fun sendNewPassword() {
        generatedPassword = UUID.randomUUID().toString().substring(0, 8)
        val email = PreferenceManager.getDefaultSharedPreferences(this).getString("recoveryEmail", null)
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.please_wait))
        progressDialog.show()
        TaskExecutors.getInstance().networkIO.execute(BackgroundTask(email, this, progressDialog))
    }

    // The mailed password proves the owner, who then creates a new password
    override fun onResetPassword(password: String) {
        if (password == generatedPassword) {
            startActivity(Intent(this, Registration::class.java))
            finish()
        } else {
            Toast.makeText(baseContext, R.string.wrong_password, Toast.LENGTH_SHORT).show()
        }
    }
}
