/*
 * Asks the user to confirm deleting one timer, with the timer's name in the title, and on
 * confirmation hands that timer to the timers view model owned by the parent fragment. The timer
 * is never held in a field; it is read back from the arguments that getInstance stores.
 */
package com.tallaza.timer1.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.tallaza.timer1.R
import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.SimpleTimer
import com.tallaza.timer1.domain.Timer
import com.tallaza.timer1.ui.timers.TimersViewModel

private const val TIMER = "timer"

class DeleteConfirmationDialog : DialogFragment() {
    companion object {
        // The timer goes into the arguments and the view model is the timers list's, so the system
        // can recreate the dialog, e.g. after a rotation.
        fun getInstance(timer: Timer?) : DeleteConfirmationDialog {
            return DeleteConfirmationDialog().apply { arguments = bundleOf(TIMER to timer) }
        }
    }

    /**
     * The owner is the parent fragment, so the dialog must be shown from a fragment's child
     * fragment manager; otherwise requireParentFragment throws.
     */
    private val viewModel: TimersViewModel by viewModels({ requireParentFragment() })
    /**
     * Re-reads the arguments on each access and gives null when there are no arguments or a null
     * timer was passed.
     */
    private val timer: Timer?
        get() = arguments?.getParcelable<Parcelable>(TIMER) as Timer?

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Stays empty for a null timer or any other Timer subtype, so the title is then built with
        // an empty name.
        var timerName = ""
        when (timer) {
            is SimpleTimer -> timerName = (timer as SimpleTimer).name
            is ComplexTimerWithCycles -> timerName = (timer as ComplexTimerWithCycles).complexTimer.name
        }

        activity?.let {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.delete_title, timerName))
                .setPositiveButton(getString(R.string.delete)) { _, _ ->
                    timer?.let { viewModel.deleteTimer(it) }
                }
                .setNeutralButton(getString(R.string.cancel)) { _, _ -> dialog?.cancel() }

            return builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
