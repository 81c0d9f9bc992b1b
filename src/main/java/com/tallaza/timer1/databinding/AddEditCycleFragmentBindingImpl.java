/*
 * Keeps a cycle editing screen in step with a SharedAddEditTimerViewModel. Five LiveData strings
 * from the view model fill five TextViews, and the cycle name EditText is bound both ways through
 * a text watcher. Change events, setViewModel and invalidateAll only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes those bits under the lock, clears them and
 * refreshes only the views whose masks overlap them.
 */
package com.tallaza.timer1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaza.timer1.R;

public class AddEditCycleFragmentBindingImpl extends AddEditCycleFragmentBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 7 to 19 of the bindings array; the constructor casts by those
     * same indices, so both must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCycleNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cycleName
            //         is viewModel.setCycleName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCycleName);
            // localize variables for thread safety
            // viewModel
            com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model attached, the typed text is dropped and only stays in the
            // EditText.
            if (viewModelJavaLangObjectNull) {


                viewModel.setCycleName(((java.lang.String) (callbackArg_0)));
            }
        }
    };




    static {
        sViewsWithIds.put(R.id.cv_cycle_work_card, 7);
        sViewsWithIds.put(R.id.tv_cycle_work_text, 8);
        sViewsWithIds.put(R.id.tv_cycle_work_desc, 9);
        sViewsWithIds.put(R.id.cv_cycle_break_card, 10);
        sViewsWithIds.put(R.id.breakTextId, 11);
        sViewsWithIds.put(R.id.breakTextDescId, 12);
        sViewsWithIds.put(R.id.cv_cycle_rest_card, 13);
        sViewsWithIds.put(R.id.tv_cycle_rest_text, 14);
        sViewsWithIds.put(R.id.tv_cycle_rest_desc, 15);
        sViewsWithIds.put(R.id.cv_cycle_reps_card, 16);
        sViewsWithIds.put(R.id.tv_cycle_reps_text, 17);
        sViewsWithIds.put(R.id.tv_cycle_reps_desc, 18);
        sViewsWithIds.put(R.id.tv_cycle_total_time_text, 19);
    }

    public AddEditCycleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, covering slots 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AddEditCycleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots; it must match cases 0 to 4 in onFieldChange
        // and the indices passed to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that located these views during mapping, leaving each view's tag free.
        this.breakTimeId.setTag(null);
        this.etCycleName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCycleRepsTime.setTag(null);
        this.tvCycleRestTime.setTag(null);
        this.tvCycleTotalTime.setTag(null);
        this.tvCycleWorkTime.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views stay empty until something else sets
        // a flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the initial all-ones value, and because
                // 0x40 appears in every mask in executeBindings, all texts and the text watcher
                // are applied again.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setViewModel((com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel ViewModel) {
        // Stored before the flag is set, so the rebind it requests reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every setText mask but not in the watcher's 0x40 mask, so a new view
            // model refreshes all texts without installing the watcher a second time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; each case sets its own
        // dirty bit and returns true so a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRestTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRepsString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCycleTotalTimeString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWorkoutTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBreakTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRestTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelRestTimeString, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepsString(androidx.lifecycle.LiveData<java.lang.String> ViewModelRepsString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCycleTotalTimeString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCycleTotalTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkoutTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelWorkoutTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBreakTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelBreakTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change arriving during the
        // update sets a fresh bit and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelRestTimeString = null;
        com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel viewModel = mViewModel;
        java.lang.String viewModelRepsStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWorkoutTimeString = null;
        java.lang.String viewModelWorkoutTimeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBreakTimeString = null;
        java.lang.String viewModelRestTimeStringGetValue = null;
        java.lang.String viewModelBreakTimeStringGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCycleTotalTimeString = null;
        java.lang.String viewModelCycleName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRepsString = null;
        java.lang.String viewModelCycleTotalTimeStringGetValue = null;

        // 0x7f covers all seven flags; with none set nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a rest time change sets only 0x1, and 0x1 & 0x61 is non-zero, so only this
            // block and the tvCycleRestTime update below run; 0x1 & 0x62 is 0, so reps is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.restTimeString
                        viewModelRestTimeString = viewModel.getRestTimeString();
                    }
                    // The slot is pointed at the current LiveData, or emptied when the view model
                    // is null, so after a view model swap the old LiveData is no longer watched.
                    updateLiveDataRegistration(0, viewModelRestTimeString);


                    // A null LiveData leaves the value null, which clears the TextView.
                    if (viewModelRestTimeString != null) {
                        // read viewModel.restTimeString.getValue()
                        viewModelRestTimeStringGetValue = viewModelRestTimeString.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repsString
                        viewModelRepsString = viewModel.getRepsString();
                    }
                    updateLiveDataRegistration(1, viewModelRepsString);


                    if (viewModelRepsString != null) {
                        // read viewModel.repsString.getValue()
                        viewModelRepsStringGetValue = viewModelRepsString.getValue();
                    }
            }
            // cycleName is read as a plain value and not observed, so it reaches the EditText only
            // after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cycleName
                        viewModelCycleName = viewModel.getCycleName();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cycleTotalTimeString
                        viewModelCycleTotalTimeString = viewModel.getCycleTotalTimeString();
                    }
                    updateLiveDataRegistration(2, viewModelCycleTotalTimeString);


                    if (viewModelCycleTotalTimeString != null) {
                        // read viewModel.cycleTotalTimeString.getValue()
                        viewModelCycleTotalTimeStringGetValue = viewModelCycleTotalTimeString.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.workoutTimeString
                        viewModelWorkoutTimeString = viewModel.getWorkoutTimeString();
                    }
                    updateLiveDataRegistration(3, viewModelWorkoutTimeString);


                    if (viewModelWorkoutTimeString != null) {
                        // read viewModel.workoutTimeString.getValue()
                        viewModelWorkoutTimeStringGetValue = viewModelWorkoutTimeString.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.breakTimeString
                        viewModelBreakTimeString = viewModel.getBreakTimeString();
                    }
                    updateLiveDataRegistration(4, viewModelBreakTimeString);


                    if (viewModelBreakTimeString != null) {
                        // read viewModel.breakTimeString.getValue()
                        viewModelBreakTimeStringGetValue = viewModelBreakTimeString.getValue();
                    }
            }
        }
        // Second phase: views are written outside the lock, using only values read above for the
        // same mask.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.breakTimeId, viewModelBreakTimeStringGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Writing the name back here can fire the text watcher, which pushes the same text
            // into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCycleName, viewModelCycleName);
        }
        // The watcher is attached only when 0x40 is set, which only invalidateAll does.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCycleName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCycleNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCycleRepsTime, viewModelRepsStringGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCycleRestTime, viewModelRestTimeStringGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCycleTotalTime, viewModelCycleTotalTimeStringGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCycleWorkTime, viewModelWorkoutTimeStringGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.restTimeString
        flag 1 (0x2L): viewModel.repsString
        flag 2 (0x4L): viewModel.cycleTotalTimeString
        flag 3 (0x8L): viewModel.workoutTimeString
        flag 4 (0x10L): viewModel.breakTimeString
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
