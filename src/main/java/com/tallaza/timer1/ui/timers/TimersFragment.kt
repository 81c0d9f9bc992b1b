/*
 * Lists the saved timers and turns taps and swipes into requests to the fragment-scoped view
 * model. The view model answers through Event-wrapped LiveData, and the fragment turns each answer
 * once into navigation to the clock or the edit form, or into a delete dialog. The list is
 * observed only after the view model reports that loading has finished. The swipe callback moves
 * only the front layer of a row and always puts it back, so edit and delete never remove a row
 * here.
 */
package com.tallaza.timer1.ui.timers

import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.tallaza.timer1.R
import com.tallaza.timer1.databinding.FragmentTimersListBinding
import com.tallaza.timer1.databinding.RvTimersItemBinding
import com.tallaza.timer1.dialogs.DeleteConfirmationDialog
import com.tallaza.timer1.domain.ComplexTimerWithCycles
import com.tallaza.timer1.domain.SimpleTimer

/**
 * Lists the simple and complex timers, newest first. A tap runs the timer on the clock; a swipe to
 * the right edits it and a swipe to the left asks to delete it.
 */
class TimersFragment : Fragment() {

    /**
     * Reassigned on each onCreateView; it must not be used before the first one.
     */
    private lateinit var binding: FragmentTimersListBinding
    private lateinit var adapter: TimersAdapter
    private val viewModel: TimersViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimersListBinding.inflate(inflater, container, false)

        // A tap goes to the view model together with a context. The actual navigation comes back
        // through navigateToSelectedTimer.
        adapter = TimersAdapter(TimerListener { timer ->
            viewModel.onTimerClicked(timer, requireContext())
        }, viewModel)
        binding.rvTimers.adapter = adapter
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.rvTimers)

        // timers is assigned in the view model's coroutine, so it is read once loading is done.
        viewModel.dataLoading.observe(viewLifecycleOwner) { loading ->
            if (!loading) {
                viewModel.timers.observe(viewLifecycleOwner) { adapter.data = it }
            }
        }

        observeNavigation()
        binding.btnAddTimer.setOnClickListener {
            // The add action passes both timer arguments as null, while the edit actions below
            // pass one of them.
            findNavController().navigate(
                TimersFragmentDirections.actionTimersFragmentToAddTimerFragment(
                    getString(R.string.add_timer),
                    null,
                    null,
                    getString(R.string.add_timer_nav)
                )
            )
        }
        return binding.root
    }

    private fun observeNavigation() {
        // getContentIfNotHandled returns each timer only once. An observer attached again after
        // returning from the clock therefore does not navigate a second time.
        viewModel.navigateToSelectedTimer.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { timer ->
                // The clock compares the type with these strings to know which timer it got.
                val directions = when (timer) {
                    is SimpleTimer -> TimersFragmentDirections.actionTimersFragmentToTimerClockFragment(
                        getString(R.string.simple), timer, null
                    )
                    else -> TimersFragmentDirections.actionTimersFragmentToTimerClockFragment(
                        getString(R.string.complex), null, timer as ComplexTimerWithCycles
                    )
                }
                findNavController().navigate(directions)
            }
        }
        viewModel.navigateToEditTimer.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { timer ->
                val directions = when (timer) {
                    is SimpleTimer -> TimersFragmentDirections.actionTimersFragmentToAddTimerFragmentEdit(
                        getString(R.string.edit_simple_timer),
                        timer,
                        null,
                        getString(R.string.edit_simple_timer_nav)
                    )
                    else -> TimersFragmentDirections.actionTimersFragmentToAddTimerFragmentEdit(
                        getString(R.string.edit_complex_timer),
                        null,
                        timer as ComplexTimerWithCycles,
                        getString(R.string.edit_complex_timer_nav)
                    )
                }
                findNavController().navigate(directions)
            }
        }
        viewModel.deletePermission.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { timer ->
                DeleteConfirmationDialog.getInstance(timer)
                    .show(childFragmentManager, getString(R.string.delete))
            }
        }
    }

    /**
     * Only the part of the row that holds the name moves, uncovering the edit icon on the left and
     * the delete icon on the right. The row is put back once the swipe is handled.
     */
    private val swipeCallback =
        object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                val timer = adapter.currentList[position]
                // Rebinding the row moves its front layer back into place. The timer stays in the
                // list whether the user chose edit or delete.
                adapter.notifyItemChanged(position)
                // Only LEFT and RIGHT are enabled in the constructor, so every direction other
                // than RIGHT is a left swipe that asks to delete.
                if (direction == ItemTouchHelper.RIGHT) {
                    viewModel.editTimer(timer)
                } else {
                    viewModel.deleteTimerPermission(timer)
                }
            }

            override fun onChildDraw(
                c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
            ) {
                // Passes the front layer instead of the whole item view, so only that layer
                // follows the finger and the icons behind it stay still.
                getDefaultUIUtil().onDraw(
                    c, recyclerView, front(viewHolder), dX, dY, actionState, isCurrentlyActive
                )
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                // Resets the same view that onChildDraw moved. Resetting itemView instead would
                // leave the front layer shifted.
                getDefaultUIUtil().clearView(front(viewHolder))
            }

            // The front layer is the parent of the name TextView. The row must have been inflated
            // through DataBinding as RvTimersItemBinding, or the !! throws.
            private fun front(viewHolder: RecyclerView.ViewHolder) =
                DataBindingUtil.getBinding<RvTimersItemBinding>(viewHolder.itemView)!!
                    .timerNameId.parent as View
        }
}
