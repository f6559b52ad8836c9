package app.ui

import com.velvalix.financialcontributions.fragment.RecordFrag

/**
 * UI-thread step of RecordTask kind 1: the record screen (both mode) shows the member and purpose
 * names that RecordTask resolved on the disk thread.
 */
class UiTask(private val fragment: RecordFrag, private val kind: Int) : Runnable {
    override fun run() {
        fragment.showMemberName(fragment.memberName)
        fragment.showPurposeName(fragment.purposeName)
    }
}
