/*
 * Shows the simple timer's edit form bound to the activity-scoped SharedAddEditTimerViewModel, and
 * opens a TimePickerDialog for whichever value card is tapped.
 */
package com.tallaza.timer1.ui.addedittimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.tallaza.timer1.R
import com.tallaza.timer1.databinding.AddEditSimpleTimerFragmentBinding
import com.tallaza.timer1.dialogs.TimePickerDialog
import com.tallaza.timer1.util.TimerElement

class AddEditSimpleTimerFragment : Fragment() {
    companion object {
        /**
         * Takes no arguments; the form's values come from the shared view model, not from fragment
         * arguments.
         */
        fun getInstance() : AddEditSimpleTimerFragment {
            return AddEditSimpleTimerFragment()
        }
    }

    //members
    private lateinit var binding: AddEditSimpleTimerFragmentBinding

    //vm
    private val viewModel : SharedAddEditTimerViewModel by activityViewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here; the returned root is added by the
        // fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.add_edit_simple_timer_fragment, container, false)

        // A lifecycle owner is needed for the layout's LiveData expressions to update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setClickListeners() //once on creation

        return binding.root
    }

    private fun setClickListeners() {
        // Each click replaces this reference with a new dialog; nothing else reads it.
        var dialog: TimePickerDialog? = null

        // Every card opens the same dialog type, keyed by the TimerElement it edits and tagged
        // with the card's label. Reps and sets go through it too.
        binding.warmUpCardId.setOnClickListener {
            dialog = TimePickerDialog.getInstance(TimerElement.WARM_UP)
            dialog?.show(parentFragmentManager, getString(R.string.warm_up))
        }
        binding.workCardId.setOnClickListener {
            dialog = TimePickerDialog.getInstance(TimerElement.WORK)
            dialog?.show(parentFragmentManager, getString(R.string.work))
        }
        binding.restCardId.setOnClickListener {
            dialog = TimePickerDialog.getInstance(TimerElement.REST)
            dialog?.show(parentFragmentManager, getString(R.string.rest))
        }
        binding.breakCardId.setOnClickListener {
            dialog = TimePickerDialog.getInstance(TimerElement.BREAK)
            dialog?.show(parentFragmentManager, getString(R.string.break_sets))
        }
        binding.coolDownCardId.setOnClickListener {
            dialog = TimePickerDialog.getInstance(TimerElement.COOL_DOWN)
            dialog?.show(parentFragmentManager, getString(R.string.cool_down))
        }
        binding.repsCardId.setOnClickListener {
            dialog = TimePickerDialog.getInstance(TimerElement.REPS)
            dialog?.show(parentFragmentManager, getString(R.string.reps))
        }
        binding.setsCardId.setOnClickListener {
            dialog = TimePickerDialog.getInstance(TimerElement.SETS)
            dialog?.show(parentFragmentManager, getString(R.string.sets))
        }
    }
}
