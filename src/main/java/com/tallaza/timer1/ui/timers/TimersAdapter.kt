/*
 * Shows a list of Timer items in a RecyclerView using data binding. Assigning data submits the
 * list to the ListAdapter, which uses TimerDiffCallback to work out row changes. Each row is
 * inflated by ViewHolder.from, and bind then passes the item, the shared listener and the view
 * model to the layout's binding.
 */
package com.tallaza.timer1.ui.timers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tallaza.timer1.databinding.RvTimersItemBinding
import com.tallaza.timer1.domain.Timer

/**
 * Adapter showing [Timer] items in a [RecyclerView].
 */
class TimersAdapter(
        private val clickListener: TimerListener,
        private val viewModel: TimersViewModel
) :
    ListAdapter<Timer, TimersAdapter.ViewHolder>(TimerDiffCallback()) {

    /**
     * Setting data also submits the list, so the adapter's contents follow each assignment.
     */
    var data = listOf<Timer>()
        set(value) {
            field = value
            submitList(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(clickListener, item, viewModel)
    }

    class ViewHolder private constructor(private val binding: RvTimersItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        companion object{
            fun from(parent: ViewGroup) : ViewHolder {
                // attachToRoot is false because the RecyclerView attaches row views itself.
                val binding = RvTimersItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }

        fun bind(clickListener: TimerListener, item: Timer, viewModel: TimersViewModel) {
            binding.timer = item
            binding.clickListener = clickListener
            binding.viewModel = viewModel
            // Applies the bound values right away, so a recycled row does not show its previous
            // timer for a frame.
            binding.executePendingBindings()
        }

    }
}
