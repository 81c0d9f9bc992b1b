/*
 * Screen for adding or editing one cycle. A null or non-null cycle argument puts the
 * activity-scoped view model into save or edit mode, and the options menu then shows only the
 * matching item. Four cards each open a time picker for one timer element. Choosing the menu item
 * saves or edits the cycle and navigates to the add-timer screen, and detaching clears the cycle
 * fields.
 */
package com.tallaza.timer1.ui.addedittimer.cycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI

import com.tallaza.timer1.R
import com.tallaza.timer1.databinding.AddEditCycleFragmentBinding
import com.tallaza.timer1.dialogs.TimePickerDialog
import com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel
import com.tallaza.timer1.util.TimerElement

class AddEditCycleFragment : Fragment() {
  
  /**
   * Taken from the activity's ViewModelStore in onActivityCreated, so the same instance is shared
   * with other fragments of that activity; any use before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var viewModel: SharedAddEditTimerViewModel
  private lateinit var binding: AddEditCycleFragmentBinding
  
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this fragment.
    setHasOptionsMenu(true)
    binding = DataBindingUtil.inflate(inflater, R.layout.add_edit_cycle_fragment, container, false)
    binding.lifecycleOwner = this
  
    setClickListeners()
    
    return binding.root
  }
  
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
  
    viewModel = ViewModelProvider(requireActivity()).get(SharedAddEditTimerViewModel::class.java)
    binding.viewModel = viewModel
  
    val args = AddEditCycleFragmentArgs.fromBundle(requireArguments())
    // A null cycle argument means a new cycle; a non-null one is loaded into the view model for
    // editing.
    if (args.cycle == null) {
      viewModel.cycleIsForSave()
    } else {
      viewModel.cycleIsForEdit()
      viewModel.setEditCycleValues(args.cycle)
    }
  }
  
  private fun setClickListeners() {
    // Shared by all four listeners; each click replaces it with a fresh dialog for that element.
    var timePickerDialog: TimePickerDialog? = null
  
    binding.cvCycleWorkCard.setOnClickListener {
      timePickerDialog = TimePickerDialog.getInstance(TimerElement.WORK)
      timePickerDialog?.show(parentFragmentManager, getString(R.string.work))
    }
    binding.cvCycleRestCard.setOnClickListener {
      timePickerDialog = TimePickerDialog.getInstance(TimerElement.REST)
      timePickerDialog?.show(parentFragmentManager, getString(R.string.rest))
    }
    binding.cvCycleRepsCard.setOnClickListener {
      timePickerDialog = TimePickerDialog.getInstance(TimerElement.REPS)
      timePickerDialog?.show(parentFragmentManager, getString(R.string.reps))
    }
    binding.cvCycleBreakCard.setOnClickListener {
      timePickerDialog = TimePickerDialog.getInstance(TimerElement.BREAK)
      timePickerDialog?.show(parentFragmentManager, getString(R.string.break_sets))
    }
  }
  
  override fun onPrepareOptionsMenu(menu: Menu) {
    // The !! throws if the save-mode LiveData holds null when the menu is prepared; true shows
    // only Save, false only Edit.
    if (viewModel.cycleIsForSave.value!!) {
      menu.findItem(R.id.saveTimerMenuId).isVisible = true
      menu.findItem(R.id.editTimerMenuId).isVisible = false
    } else {
      menu.findItem(R.id.saveTimerMenuId).isVisible = false
      menu.findItem(R.id.editTimerMenuId).isVisible = true
    }
    
    return super.onPrepareOptionsMenu(menu)
  }
  
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.save_edit_menu, menu)
    return super.onCreateOptionsMenu(menu, inflater)
  }
  
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The source string goes into the dynamicTitle slot of the navigation action, telling the
    // add-timer screen whether the timer itself is being added or edited.
    val source = if (viewModel.timerIsForSave.value!!) {
      getString(R.string.add_timer_nav)
    } else {
      getString(R.string.edit_complex_timer_nav)
    }
    
    if (item.itemId == R.id.saveTimerMenuId) {
      viewModel.saveCycle()
      findNavController().navigate(
        AddEditCycleFragmentDirections.actionAddCycleFragmentToAddTimerFragment(
          getString(R.string.add_cycle),
          null,
          null,
          source
        )
      )
    } else if (item.itemId == R.id.editTimerMenuId) {
      viewModel.editCycle()
      findNavController().navigate(
        AddEditCycleFragmentDirections.actionAddCycleFragmentToAddTimerFragment(
          getString(R.string.edit_cycle),
          null,
          null,
          source
        )
      )
    }
    
    // Runs after any navigation above; NavigationUI handles items that match a destination id, and
    // otherwise the superclass result is returned.
    return NavigationUI.onNavDestinationSelected(item,
      requireView().findNavController()) || super.onOptionsItemSelected(item)
  }
  
  /**
   * The activity-scoped view model outlives this fragment, so on every detach its cycle fields are
   * emptied and the total time is recomputed, whether or not a cycle was saved.
   */
  override fun onDetach() {
    viewModel.clearCycleFields()
    viewModel.recalculateTotalTime()
    super.onDetach()
  }
}
