/*
 * Sets one text view, so it needs that view's own thread. The count appears as its decimal string,
 * so 12 shows as "12".
 */
package store

import com.velvalix.financialcontributions.activity.Main

/** Main thread: shows the member count in the drawer header. */
class MemberCountUpdate(private val main: Main, private val count: Int, private val kind: Int) : Runnable {
    override fun run() {
        main.navHeaderBinding.tvNumberMembers.text = count.toString()
    }
}
