/*
 * Binds a HistoryWorkout's name and duration to two text views of the history item. setWorkout
 * stores the workout, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the mask, and when either bit is set it reads the name and
 * duration and writes them to timerNameId and timerLengthId. itemWorkoutDateText and view are only
 * located here; no expression sets their content.
 */
package com.tallaza.timer1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaza.timer1.R;

public class RvHistoryItemBindingImpl extends RvHistoryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts to resolve.
        sIncludes = null;
        // Only slots 3 and 4 come from this table; slots 0 to 2 (root, duration text and name
        // text) are filled without it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_workout_date_text, 3);
        sViewsWithIds.put(R.id.view, 4);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;
    public RvHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: a change inside an existing workout does not refresh the texts unless
        // setWorkout is called again.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Clears the lookup tags on the views filled without the id table.
        this.clHistoryItem.setTag(null);
        this.timerLengthId.setTag(null);
        this.timerNameId.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests the first pass, which writes both texts even while no workout is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 7, workout, is accepted; any other id returns false and sets nothing.
        boolean variableSet = true;
        // 7: workout
        if (7 == variableId) {
            setWorkout((com.tallaza.timer1.domain.HistoryWorkout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorkout(@Nullable com.tallaza.timer1.domain.HistoryWorkout Workout) {
        this.mWorkout = Workout;
        synchronized(this) {
            // 0x1 marks the workout as replaced so the next pass re-reads its name and duration.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 7 before the rebind is queued.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only setWorkout or invalidateAll cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setWorkout during the pass sets fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaza.timer1.domain.HistoryWorkout workout = mWorkout;
        java.lang.String workoutName = null;
        java.lang.String workoutDuration = null;
        java.lang.String workoutGetDuration = null;

        // 0x3 matches either bit; right after construction the mask is 0x2, so the texts are
        // written, null for both if no workout is set yet.
        if ((dirtyFlags & 0x3L) != 0) {
                if (workout != null) {
                    // read workout.name
                    workoutName = workout.getName();
                    // read workout.duration
                    workoutGetDuration = workout.getDuration();
                }
                // Stays null when workout is null, so the duration text is cleared along with the
                // name.
                workoutDuration = workoutGetDuration;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes the duration into timerLengthId and the name into timerNameId.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerLengthId, workoutDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerNameId, workoutName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): workout
        flag 1 (0x2L): null
    flag mapping end*/
}
