/*
 * Lets the user set a complex timer's warm-up and cool-down through time picker dialogs, and
 * manage its cycles in a list that supports dragging, swiping and copying. onCreateView binds the
 * layout to the shared view model, builds the CyclesAdapter and the ItemTouchHelper, and feeds
 * each new cycles list to the adapter. The cycle screen opens from the add button with no cycle,
 * or from the view model's edit event, which a right swipe triggers. A button toggles copy mode,
 * which shows check boxes on the rows and the copy button.
 */
package com.tallaza.timer1.ui.addedittimer

import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.tallaza.timer1.R
import com.tallaza.timer1.databinding.AddEditComplexTimerFragmentBinding
import com.tallaza.timer1.dialogs.TimePickerDialog
import com.tallaza.timer1.ui.addedittimer.cycle.CyclesAdapter
import com.tallaza.timer1.util.TimerElement

/**
 * Page for editing a complex timer: warm-up, cool-down and its cycles. The cycles live in the
 * activity-scoped view model, and the adapter works on that same list, so moves and copies are
 * what gets saved.
 */
class AddEditComplexTimerFragment : Fragment() {
    companion object {
        fun getInstance() : AddEditComplexTimerFragment {
            return AddEditComplexTimerFragment()
        }
    }

    //members
    private lateinit var binding: AddEditComplexTimerFragmentBinding
    private lateinit var adapter: CyclesAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper

    //vm
    private val viewModel : SharedAddEditTimerViewModel by activityViewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_edit_complex_timer_fragment, container, false)

        // The lifecycle owner lets LiveData expressions in the layout update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        adapter = CyclesAdapter(viewModel, this)
        binding.rvCycles.adapter = adapter
        // Drags and swipes on rvCycles are handled only once touchCallback is attached here.
        itemTouchHelper = ItemTouchHelper(touchCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvCycles)
        // Each list the view model emits replaces the adapter's data.
        viewModel.cycles.observe(viewLifecycleOwner) { adapter.data = it }

        // Navigation to the cycle screen, with the cycle and the edit title, runs only when
        // getContentIfNotHandled returns a cycle.
        viewModel.navigateToEditCycle.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { cycle ->
                findNavController().navigate(
                    PagerAddEditTimerFragmentDirections.actionAddTimerFragmentToAddCycleFragment(
                        cycle,
                        getString(R.string.edit_cycle)
                    )
                )
            }
        }

        setClickListeners()
        // Every new view starts outside copy mode, with the check boxes and the copy button
        // hidden.
        showCheckBoxes(false)

        return binding.root
    }

    private fun setClickListeners() {
        // Holds the most recently opened picker; each tap builds a new one for its own element.
        var dialog: TimePickerDialog? = null

        binding.cvWarmUpCard.setOnClickListener {
            dialog = TimePickerDialog.getInstance(TimerElement.WARM_UP)
            // The picker shows in the parent fragment manager, tagged with the element's title.
            dialog?.show(parentFragmentManager, getString(R.string.warm_up))
        }
        binding.cvCoolDownCard.setOnClickListener {
            dialog = TimePickerDialog.getInstance(TimerElement.COOL_DOWN)
            dialog?.show(parentFragmentManager, getString(R.string.cool_down))
        }
        // A null cycle opens the cycle screen for a new cycle.
        binding.btAddNew.setOnClickListener {
            findNavController().navigate(
                PagerAddEditTimerFragmentDirections.actionAddTimerFragmentToAddCycleFragment(
                    null,
                    getString(R.string.add_cycle)
                )
            )
        }
        binding.btCopyToggle.setOnClickListener {
            // Copy mode flips from the adapter's current check box state.
            showCheckBoxes(!adapter.checkBoxVisibility)
        }
        // The copies go into the view model's list, which the adapter shares.
        binding.btCopy.setOnClickListener {
            // With nothing selected, the tap only leaves copy mode; otherwise the selected cycles
            // are copied and the total time is recomputed to include them.
            if (adapter.getSelectedItemCount() > 0) {
                adapter.insertComplexCycles()
                viewModel.recalculateTotalTime()
            }
            showCheckBoxes(false)
        }
    }

    /**
     * The copy button is offered only while the rows show their check boxes.
     */
    private fun showCheckBoxes(visible: Boolean) {
        adapter.visibleCheckBox(visible)
        binding.btCopy.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A drag starts only through this call, since long-press dragging is turned off in
     * touchCallback.
     */
    fun startDragging(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    fun toggleSelection(position: Int) {
        adapter.toggleSelection(position)
    }

    /**
     * Rows are dragged by their handle. A swipe to the right edits the cycle and one to the left
     * deletes it; the swipe moves only the cards, uncovering the icons behind them.
     */
    private val touchCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    ) {
        override fun isLongPressDragEnabled() = false

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Both positions come from the binding adapter, so the data and the animation use the
            // same indexes: dragging row 2 above row 1 moves item 2 to index 1.
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            adapter.moveItem(from, to)
            // moveItem changes the data first, and notifyItemMoved then animates the row into its
            // new place.
            adapter.notifyItemMoved(from, to)
            // Returning true tells ItemTouchHelper the move was accepted, so the drag can go on
            // past further rows.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.bindingAdapterPosition
            // Rebinding the row brings the swiped card back before the edit or the delete.
            adapter.notifyItemChanged(position)
            // Only left and right swipes are enabled, so any direction other than right is a left
            // swipe, and it deletes.
            if (direction == ItemTouchHelper.RIGHT) {
                viewModel.onCycleEdit(position)
            } else {
                viewModel.deleteCycle(position)
            }
        }

        override fun onChildDraw(
            c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
        ) {
            // During a swipe the row itself stays still and only the two cards follow the finger;
            // a drag keeps the default drawing, which moves the whole row.
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                (viewHolder as CyclesAdapter.ViewHolder).binding.apply {
                    cvWorkRestCycle.translationX = dX
                    cvShrinkCycle.translationX = dX
                }
            } else {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // Rows are reused, so the cards' offset is reset here; otherwise a recycled row would
            // appear half swiped.
            super.clearView(recyclerView, viewHolder)
            (viewHolder as CyclesAdapter.ViewHolder).binding.apply {
                cvWorkRestCycle.translationX = 0f
                cvShrinkCycle.translationX = 0f
            }
        }
    }
}
