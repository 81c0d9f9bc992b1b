/*
 * Loads all saved history workouts from the shared TimerRepository once, at creation, and exposes
 * them as LiveData together with a loading flag. findById and deleteHistory both work on that
 * in-memory list, so they see nothing until the load coroutine has finished.
 */
package com.tallaza.timer1.ui.history

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tallaza.timer1.domain.HistoryWorkout
import com.tallaza.timer1.repository.TimerRepository
import kotlinx.coroutines.launch

class HistoryViewModel(app: Application) : AndroidViewModel(app) {

    private val repository = TimerRepository.getRepository(app)

    private val _workouts = MutableLiveData<MutableList<HistoryWorkout>>()
    /**
     * The cast holds because a MutableList is a List, and it exposes the backing list to observers
     * only as a read-only List.
     */
    @Suppress("UNCHECKED_CAST")
    val workouts: LiveData<List<HistoryWorkout>>
        get() = _workouts as LiveData<List<HistoryWorkout>>

    private val _dataLoading = MutableLiveData<Boolean>()
    val dataLoading: LiveData<Boolean> = _dataLoading

    init {
        _dataLoading.value = true
        viewModelScope.launch {
            _workouts.value =
                    repository.getAllHistoryWorkouts().toMutableList()
            _dataLoading.value = false
        }
    }


    private val _historyWorkout = MutableLiveData<HistoryWorkout>()
    val historyWorkout: LiveData<HistoryWorkout>
        get() = _historyWorkout

    fun findById(id: String) {
        // first throws NoSuchElementException if no workout has this id, and before loading
        // finishes the list is null, so null is posted instead.
        _historyWorkout.value = workouts.value?.first { it.id == id }
    }

    fun deleteHistory(id: String, workout: HistoryWorkout) {
        _dataLoading.value = true
        viewModelScope.launch { repository.deleteHistory(id) }
        _workouts.value?.remove(workout)
        // Re-emit the same list so observers see the removal
        _workouts.value = _workouts.value
        _dataLoading.value = false
    }
}
