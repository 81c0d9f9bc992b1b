package com.tallaza.timer1.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.tallaza.timer1.R
import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.domain.Timer
import com.tallaza.timer1.ui.timers.TimersViewModel

class DeleteConfirmationDialog(private val viewModel: TimersViewModel,
                               private val timer: Timer?) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Stays empty when timer is null or of another type, so the title is then built with a
        // blank name.
        var timerName = ""
        when (timer) {
            is SimpleTimer -> timerName = (timer as SimpleTimer).name
            is ComplexTimerWithCycles -> timerName = (timer as ComplexTimerWithCycles).complexTimer.name
        }

        // Throws if the fragment is not attached to an activity.
        activity?.let {
            val builder = AlertDialog.Builder(context)
            // Delete does nothing when timer is null. Cancel only closes the dialog.
            builder.setTitle(getString(R.string.delete_title, timerName))
                .setPositiveButton(getString(R.string.delete)) { _, _ ->
                    timer?.let { viewModel.deleteTimer(it) }
                }
                .setNeutralButton(getString(R.string.cancel)) { _, _ -> dialog?.cancel() }

            return builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
