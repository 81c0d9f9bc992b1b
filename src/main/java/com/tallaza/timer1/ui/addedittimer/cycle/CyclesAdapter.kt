/*
 * Shows a reorderable list of ComplexTimerCycle rows and keeps a multi-selection used to duplicate
 * cycles. Assigning data both stores the mutable list and submits it to ListAdapter, so later
 * edits such as moveItem and insertComplexCycles change that same list in place. Each row's drag
 * handle starts a drag through the fragment, and its checkbox reports taps to the fragment's
 * toggleSelection. Selection is kept by position in selectedItems, shown only after
 * visibleCheckBox(true), and cleared whenever that mode changes.
 */
package com.tallaza.timer1.ui.addedittimer.cycle

import android.text.format.DateUtils
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.timer1.R
import com.tallaza.timer1.databinding.RvCycleItemBinding
import com.tallaza.timer1.domain.ComplexTimerCycle
import com.tallaza.timer1.ui.addedittimer.AddEditComplexTimerFragment
import com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel
import com.tallaza.timer1.util.calculateCycleTimeString

class CyclesAdapter (
    private val viewModel: SharedAddEditTimerViewModel,
    private val fragment: AddEditComplexTimerFragment
) : ListAdapter<ComplexTimerCycle, CyclesAdapter.ViewHolder>(CycleDiffCallback()) {

    var data: MutableList<ComplexTimerCycle> = mutableListOf()
        set(value) {
            field = value
            submitList(value)
        }

    /**
     * Reorders only the backing list and sends no notify call. Example: with [A, B, C],
     * moveItem(0, 2) removes A to get [B, C], then inserts it at index 2, giving [B, C, A].
     */
    fun moveItem (from: Int, to: Int) {
        val toCycle = data[from]
        data.removeAt(from)
        data.add(to, toCycle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvCycleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder =  ViewHolder(binding)
        // Returning true consumes every touch on the handle. Only the initial ACTION_DOWN hands
        // this holder to the fragment to start dragging.
        viewHolder.itemView.findViewById<ImageView>(R.id.drag_handler).setOnTouchListener { view, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                fragment.startDragging(viewHolder)
            }
            true
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), viewModel)
    }

    inner class ViewHolder (val binding: RvCycleItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: ComplexTimerCycle, viewModel: SharedAddEditTimerViewModel) {
                // The box's visibility follows the adapter-wide flag set by visibleCheckBox, and
                // each bind shows whether its position is selected.
                if (checkBoxVisibility) {
                    binding.checkBox.visibility = View.VISIBLE
                    binding.checkBox.isChecked = selectedItems[adapterPosition, false]
                } else {
                    binding.checkBox.visibility = View.GONE
                }
                binding.cycle = item
                binding.viewModel = viewModel
                binding.tvCycleName.text = item.name
                binding.repsNum.text = item.reps.toString()
                binding.workTime.text = DateUtils.formatElapsedTime(item.workoutTime.toLong())
                binding.restTime.text = DateUtils.formatElapsedTime(item.restTime.toLong())

                val cycleTime = calculateCycleTimeString(item)
                binding.tvCycleTime.text = cycleTime

                binding.tvShrinkCycleName.text = item.name

                // Tapping either card swaps which of the two is visible. This state is held only
                // in the views, not in the item, so each bind shows the full card again.
                binding.cvWorkRestCycle.visibility = View.VISIBLE
                binding.cvShrinkCycle.visibility = View.GONE
                binding.cvWorkRestCycle.setOnClickListener {
                    binding.cvWorkRestCycle.visibility = View.GONE
                    binding.cvShrinkCycle.visibility = View.VISIBLE
                }

                binding.cvShrinkCycle.setOnClickListener {
                    binding.cvWorkRestCycle.visibility = View.VISIBLE
                    binding.cvShrinkCycle.visibility = View.GONE
                }

                // The tap goes to the fragment rather than straight to this adapter's
                // toggleSelection. adapterPosition is read when the click happens, so it reflects
                // any moves made since this bind.
                binding.checkBox.setOnClickListener {
                        fragment.toggleSelection(adapterPosition)
                }

                binding.executePendingBindings()
            }
    }

    /**
     * Maps an adapter position to true. Unselected positions are deleted rather than stored as
     * false, so size() equals the number of selected rows.
     */
    private val selectedItems: SparseBooleanArray = SparseBooleanArray()
    private var currentSelectedIndex = -1

    var checkBoxVisibility: Boolean = false

    fun toggleSelection(pos: Int) {
        currentSelectedIndex = pos
        if (selectedItems[pos, false]) {
            selectedItems.delete(pos)
        } else selectedItems.put(pos, true)
    }

    fun getSelectedItemCount(): Int {
        return selectedItems.size()
    }

    private fun clearSelections() {
        selectedItems.clear()
        currentSelectedIndex = -1
    }

    /**
     * Switching the mode drops every selection and rebinds all rows, so each checkbox appears or
     * disappears.
     */
    fun visibleCheckBox (isVisible: Boolean) {
        checkBoxVisibility = isVisible
        clearSelections()
        notifyDataSetChanged()
    }

    /**
     * SparseBooleanArray keeps its keys in ascending order, so this list runs from the lowest to
     * the highest selected position.
     */
    private fun getSelectedItemsPosition(): List<Int> {
        val items = mutableListOf<Int>()
        for (i in 0 until selectedItems.size()) {
            items.add(selectedItems.keyAt(i))
        }
        return items
    }

    fun insertComplexCycles() {
        val selectedItemsPositions = getSelectedItemsPosition()
        // Copies go right after the highest selected position. With nothing selected, last()
        // throws NoSuchElementException.
        val insertPosition = selectedItemsPositions.last() + 1
        val copyCycles = mutableListOf<ComplexTimerCycle>()
        for (position in selectedItemsPositions) {
            copyCycles.add(
                ComplexTimerCycle(
                    data[position].complexTimerBasicId,
                    data[position].name,
                    data[position].workoutTime,
                    data[position].restTime,
                    data[position].breakTime,
                    data[position].reps
                )
            )
        }
        // Example: selecting 1 and 3 in [A, B, C, D, E] inserts copies of B and D at index 4,
        // giving [A, B, C, D, B', D', E]. The selection is left as it was.
        data.addAll(insertPosition, copyCycles)
        notifyDataSetChanged()
    }
}
