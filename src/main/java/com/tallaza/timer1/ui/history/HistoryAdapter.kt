/*
 * Shows past workouts in a RecyclerView, one row per HistoryWorkout, and sends taps back through a
 * ClickListener from the owner. Rows are read by position from workouts; each holder is inflated
 * by from and filled by bind, which gets the adapter's shared formatter and listener.
 */
package com.tallaza.timer1.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.timer1.databinding.RvHistoryItemBinding
import com.tallaza.timer1.domain.HistoryWorkout
import org.threeten.bp.format.DateTimeFormatter

class HistoryAdapter(private val clickListener: ClickListener) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    /**
     * Public and mutable, and nothing here calls a notify method, so whoever changes this list
     * must tell the adapter or the rows go stale.
     */
    val workouts: MutableList<HistoryWorkout> = mutableListOf()
    /**
     * Splits the date over three lines: in an English locale a Tuesday 5 March at 14:07 becomes
     * "Tue", "05 Mar" and "14:07".
     */
    private val formatter = DateTimeFormatter.ofPattern("EEE'\n'dd MMM'\n'HH:mm")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder.from(parent)
    }

    override fun onBindViewHolder(viewHolder: HistoryViewHolder, position: Int) {
        val workout = workouts[position]
        viewHolder.bind(workout, formatter, clickListener)
    }

    override fun getItemCount() = workouts.size

    class HistoryViewHolder private constructor(private val binding: RvHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): HistoryViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RvHistoryItemBinding.inflate(layoutInflater, parent, false)
                return HistoryViewHolder(binding)
            }
        }

        fun bind(workout: HistoryWorkout, formatter: DateTimeFormatter, clickListener: ClickListener) {
            binding.itemWorkoutDateText.text = formatter.format(workout.dateCreated)
            binding.itemWorkoutDateText.setBackgroundColor(workout.color)
            binding.workout = workout
            // Replaced on every bind, so a recycled holder reports the workout it now shows.
            binding.clHistoryItem.setOnClickListener {
                clickListener.onClick(workout)
            }
        }
    }

    interface ClickListener{
        fun onClick(workout: HistoryWorkout)
    }
}
