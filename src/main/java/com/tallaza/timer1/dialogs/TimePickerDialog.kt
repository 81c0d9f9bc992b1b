/*
 * Edits one setting of the timer being added or edited, through the view model shared across the
 * activity. For the five time elements it shows minute and second pickers, seeded from the stored
 * total seconds; for any other element it shows a single picker from 1 to 99 for reps or sets.
 * Picker listeners keep the fields and the local value current while the dialog is open. OK writes
 * the final number back with the element it belongs to, and Cancel writes nothing.
 */
package com.tallaza.timer1.dialogs

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.tallaza.timer1.R
import com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel
import com.tallaza.timer1.util.TimerElement
import com.tallaza.timer1.util.timerElementTranslator

private const val TIME_FOR = "time_for"

class TimePickerDialog : DialogFragment() {
    companion object {
        // The element goes into the arguments and the view model is the activity's, so the system
        // can recreate the dialog, e.g. after a rotation.
        fun getInstance(timeFor: TimerElement) : TimePickerDialog {
            return TimePickerDialog().apply { arguments = bundleOf(TIME_FOR to timeFor) }
        }
    }

    private val viewModel: SharedAddEditTimerViewModel by activityViewModels()
    /**
     * requireArguments throws when the dialog was not built through getInstance.
     */
    private val timeFor: TimerElement
        get() = requireArguments().getSerializable(TIME_FOR) as TimerElement

    /**
     * Kept in step by the picker listeners and only read on OK when isTime is set.
     */
    private var minutes: Int = 0
    private var seconds: Int = 0
    /**
     * Records which branch built the view, so the OK handler knows whether to combine minutes and
     * seconds or use the single count.
     */
    private var isTime: Boolean = true

    @SuppressLint("StringFormatMatches")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            val builder = AlertDialog.Builder(context)
            lateinit var view: View
            var title = ""
            var value = 0

            when (timeFor) {
                TimerElement.WARM_UP,
                TimerElement.WORK,
                TimerElement.REST,
                TimerElement.BREAK,
                TimerElement.COOL_DOWN -> {
                    view = requireActivity().layoutInflater.inflate(R.layout.fragment_timer_picker, null)
                    setTimerPicker(view)
                    title = getString(R.string.for_time, timerElementTranslator(timeFor, requireContext()))
                    isTime = true
                }

                else -> {
                    // Any element outside the five time ones lands here; only REPS reads reps, and
                    // every other element reads sets. The !! throws if the shared value was never
                    // set.
                    val picker = NumberPicker(requireContext())
                    picker.apply {
                        minValue = 1
                        maxValue = 99
                        this.value = if (timeFor == TimerElement.REPS) viewModel.reps!! else viewModel.sets!!
                        // Inside apply the bare name value is the outer local, which shadows the
                        // picker's property. This copies the starting count into it, so OK without
                        // scrolling saves the shown number rather than 0.
                        value = this.value
                        setOnValueChangedListener { _, _, newVal ->
                            value = newVal
                        }
                    }
                    view = picker
                    title = getString(R.string.for_number, timerElementTranslator(timeFor, requireContext()))
                    isTime = false
                }
            }

            builder.setTitle(title)
                .setView(view)
                .setPositiveButton(getString(R.string.ok)) {_, _ ->
                    // Time pickers are stored as total seconds
                    if (isTime) value = minutes * 60 + seconds
                    viewModel.setTimerFragmentValue(value, timeFor)
                }
                .setNeutralButton(getString(R.string.cancel)) {_, _ ->
                    dialog?.cancel()
                }
            return builder.create()
        }?: throw IllegalStateException("Activity cannot be null")
    }

    private fun setTimerPicker(view: View) {
        val minutePicker = view.findViewById<NumberPicker>(R.id.picker_minutes)
        val secondPicker = view.findViewById<NumberPicker>(R.id.picker_seconds)

        minutePicker.apply {
            minValue = 0
            maxValue = 59
            // Splits the stored seconds, e.g. 125 gives 2 minutes here and 5 seconds below. The
            // fields are seeded too, so OK without scrolling saves the unchanged value.
            value = getCorrectValue() / 60
            minutes = value
        }

        secondPicker.apply {
            minValue = 0
            maxValue = 59
            value = getCorrectValue() % 60
            seconds = value
        }

        minutePicker.setOnValueChangedListener { _, _, newVal ->
            minutes = newVal
        }

        secondPicker.setOnValueChangedListener { _, _, newVal ->
            seconds = newVal
        }
    }

    /**
     * Gives the stored seconds for the current time element; the !! throws if that value is null.
     * Only setTimerPicker calls it, and only for time elements, so the 0 branch is not reached
     * from there.
     */
    private fun getCorrectValue(): Int {
        return when (timeFor) {
            TimerElement.WARM_UP -> viewModel.warmUpTime!!
            TimerElement.WORK -> viewModel.workoutTime!!
            TimerElement.REST -> viewModel.restTime!!
            TimerElement.BREAK -> viewModel.breakTime!!
            TimerElement.COOL_DOWN -> viewModel.coolDownTime!!
            else -> 0
        }
    }
}
