/*
 * Must run while the activity can still commit fragment transactions, because show adds the dialog
 * through its fragment manager. The dialog gets no tag, so no tag can find it later.
 */
package tasks

import android.widget.Toast
import app.dialog.ResetPasswordDialogFragment
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.activity.LogIn

/** Runs on the UI thread once the generated password was mailed: tells the user and asks for it. */
class PasswordSentTask(private val activity: LogIn, private val kind: Int) : Runnable {
    override fun run() {
        Toast.makeText(activity.baseContext, R.string.password_sent, Toast.LENGTH_LONG).show()
        ResetPasswordDialogFragment().show(activity.supportFragmentManager, null)
    }
}
