/*
 * Collects a new lock password and recovery address. The two fields are exposed with @JvmField so
 * the register button's listener, which receives this activity, can read them directly.
 */
package com.velvalix.financialcontributions.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.RegistrationClickListener
import com.velvalix.financialcontributions.databinding.ActivityRegistrationBinding

/** Creates the lock password and the recovery e-mail address. */
class Registration : AppCompatActivity() {
    @JvmField var mPwd: TextView? = null
    @JvmField var mEmail: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPwd = binding.etPassword
        mEmail = binding.etEmail
        binding.btnRegister.setOnClickListener(RegistrationClickListener(this))
    }
}
