/*
 * Keeps eight TextViews in sync with eight LiveData strings exposed by
 * SharedAddEditTimerViewModel. Setting the view model, or an emission from any observed LiveData,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock. It re-reads only the affected LiveData, moves their observers to the
 * current objects and writes their text. Bits 0 to 7 stand for the LiveData slots used by
 * updateLiveDataRegistration and onFieldChange, bit 8 for the view model itself and bit 9 for a
 * full invalidation, so bits 8 and 9 make every field refresh.
 */
package com.tallaza.timer1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaza.timer1.R;

/**
 * Binding whose only variable is viewModel; the views are handed to the parent constructor, and
 * this class adds the observer registration and the update pass.
 */
public class AddEditSimpleTimerFragmentBindingImpl extends AddEditSimpleTimerFragmentBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 9 to 30, leaving slot 0 for the root and slots 1 to 8 for the other
        // TextViews passed to the parent. Changing a slot number here means changing the matching
        // bindings[...] index in the constructor as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.warmUpCardId, 9);
        sViewsWithIds.put(R.id.warmUpTextId, 10);
        sViewsWithIds.put(R.id.warmUpTextDescId, 11);
        sViewsWithIds.put(R.id.restCardId, 12);
        sViewsWithIds.put(R.id.restTextId, 13);
        sViewsWithIds.put(R.id.restTextDescId, 14);
        sViewsWithIds.put(R.id.workCardId, 15);
        sViewsWithIds.put(R.id.workTextId, 16);
        sViewsWithIds.put(R.id.workTextDescId, 17);
        sViewsWithIds.put(R.id.breakCardId, 18);
        sViewsWithIds.put(R.id.breakTextId, 19);
        sViewsWithIds.put(R.id.breakTextDescId, 20);
        sViewsWithIds.put(R.id.coolDownCardId, 21);
        sViewsWithIds.put(R.id.coolDownTextId, 22);
        sViewsWithIds.put(R.id.coolDownTextDescId, 23);
        sViewsWithIds.put(R.id.repsCardId, 24);
        sViewsWithIds.put(R.id.repsTextId, 25);
        sViewsWithIds.put(R.id.repsTextDescId, 26);
        sViewsWithIds.put(R.id.setsCardId, 27);
        sViewsWithIds.put(R.id.setsTextId, 28);
        sViewsWithIds.put(R.id.setsTextDescId, 29);
        // Slot 30 is the highest, which is why the public constructor asks mapBindings for 31
        // slots.
        sViewsWithIds.put(R.id.totalTimeTextId, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Scans root once with mapBindings into a 31-slot array (highest slot 30, plus one) and hands
     * it to the private constructor.
     */
    public AddEditSimpleTimerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private AddEditSimpleTimerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields and matches LiveData slots 0 to 7 in
        // onFieldChange and executeBindings. The views are passed by array slot, so the order of
        // these casts must match the parent's parameter order.
        super(bindingComponent, root, 8
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        // The tags of the eight bound TextViews and of the root are cleared once those views are
        // held in fields.
        this.breakTimeId.setTag(null);
        this.coolDownTimeId.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.repsTimeId.setTag(null);
        this.restTimeId.setTag(null);
        this.setsTimeId.setTag(null);
        this.totalTimeId.setTag(null);
        this.warmUpTimeId.setTag(null);
        this.workTimeId.setTag(null);
        // Associates the root with this binding.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x200, so the first pass reads and
        // writes all eight texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so pending bits are dropped. That loses nothing, because
        // 0x200 alone matches every 0x3xx mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change or invalidation until executeBindings clears the flags. There are
        // no included bindings to check as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 6 is handled. Any other id returns false, which tells the caller the variable
        // does not belong to this layout. A value of another type under id 6 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 6 is the binding id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel ViewModel) {
        // The model is stored before bit 8 is set, so the pass that bit triggers reads the new
        // model. With null, that pass unregisters all eight observers and writes null to every
        // text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Uses property id 6, the same id setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library calls this when a LiveData registered under localFieldId changes. The case
        // numbers must equal the first argument of the matching updateLiveDataRegistration call in
        // executeBindings. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoolDownTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSetsString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRestTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRepsString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTotalTimeString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelWarmUpTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelWorkoutTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBreakTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoolDownTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelCoolDownTimeString, int fieldId) {
        // Each handler marks its bit only for fieldId 0 and returns true, so a rebind follows.
        // Example: the cool-down LiveData emits, so 0x1 is set and the next pass runs only the
        // blocks masked with 0x301. Any other fieldId leaves the flags untouched and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSetsString(androidx.lifecycle.LiveData<java.lang.String> ViewModelSetsString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRestTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelRestTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepsString(androidx.lifecycle.LiveData<java.lang.String> ViewModelRepsString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalTimeString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalTimeString, int fieldId) {
        // Total time is observed as MutableLiveData but is handled like the rest, using bit 4
        // (0x10).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarmUpTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelWarmUpTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkoutTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelWorkoutTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBreakTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelBreakTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs in two phases. Values are first read for every set bit, and then texts are written
        // under the same masks, so a view is written only in a pass where its value was read.
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while the rest of this method
        // runs sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCoolDownTimeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBreakTimeString = null;
        java.lang.String viewModelSetsStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCoolDownTimeString = null;
        java.lang.String viewModelRestTimeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRestTimeString = null;
        java.lang.String viewModelRepsStringGetValue = null;
        java.lang.String viewModelBreakTimeStringGetValue = null;
        java.lang.String viewModelWarmUpTimeStringGetValue = null;
        java.lang.String viewModelTotalTimeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSetsString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalTimeString = null;
        // Read once into a local so the whole pass works from a single view model, even if
        // setViewModel runs meanwhile.
        com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWarmUpTimeString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWorkoutTimeString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRepsString = null;
        java.lang.String viewModelWorkoutTimeStringGetValue = null;

        // 0x3ff covers bits 0 to 9; with none of them set nothing is read or written.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is 0x300 plus one LiveData bit. For example, 0x301 is true after
            // setViewModel (0x100), after invalidateAll (0x200) or after a cool-down change (0x1),
            // but false when only sets changed (0x2).
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.coolDownTimeString
                        viewModelCoolDownTimeString = viewModel.getCoolDownTimeString();
                    }
                    // Points slot 0's observer at the current LiveData. With a null model this
                    // LiveData is null, so the slot simply ends up unregistered.
                    updateLiveDataRegistration(0, viewModelCoolDownTimeString);


                    // With a null LiveData the value stays null, so the text is written as null.
                    if (viewModelCoolDownTimeString != null) {
                        // read viewModel.coolDownTimeString.getValue()
                        viewModelCoolDownTimeStringGetValue = viewModelCoolDownTimeString.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.setsString
                        viewModelSetsString = viewModel.getSetsString();
                    }
                    // Slot 1 and bit 0x2 belong to the sets string; the slot number must stay
                    // equal to the onFieldChange case.
                    updateLiveDataRegistration(1, viewModelSetsString);


                    if (viewModelSetsString != null) {
                        // read viewModel.setsString.getValue()
                        viewModelSetsStringGetValue = viewModelSetsString.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.restTimeString
                        viewModelRestTimeString = viewModel.getRestTimeString();
                    }
                    updateLiveDataRegistration(2, viewModelRestTimeString);


                    if (viewModelRestTimeString != null) {
                        // read viewModel.restTimeString.getValue()
                        viewModelRestTimeStringGetValue = viewModelRestTimeString.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.repsString
                        viewModelRepsString = viewModel.getRepsString();
                    }
                    updateLiveDataRegistration(3, viewModelRepsString);


                    if (viewModelRepsString != null) {
                        // read viewModel.repsString.getValue()
                        viewModelRepsStringGetValue = viewModelRepsString.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.totalTimeString
                        viewModelTotalTimeString = viewModel.getTotalTimeString();
                    }
                    // Slot 4 must match case 4, which casts to MutableLiveData, so the registered
                    // object has to be that type.
                    updateLiveDataRegistration(4, viewModelTotalTimeString);


                    if (viewModelTotalTimeString != null) {
                        // read viewModel.totalTimeString.getValue()
                        viewModelTotalTimeStringGetValue = viewModelTotalTimeString.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.warmUpTimeString
                        viewModelWarmUpTimeString = viewModel.getWarmUpTimeString();
                    }
                    updateLiveDataRegistration(5, viewModelWarmUpTimeString);


                    if (viewModelWarmUpTimeString != null) {
                        // read viewModel.warmUpTimeString.getValue()
                        viewModelWarmUpTimeStringGetValue = viewModelWarmUpTimeString.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.workoutTimeString
                        viewModelWorkoutTimeString = viewModel.getWorkoutTimeString();
                    }
                    updateLiveDataRegistration(6, viewModelWorkoutTimeString);


                    if (viewModelWorkoutTimeString != null) {
                        // read viewModel.workoutTimeString.getValue()
                        viewModelWorkoutTimeStringGetValue = viewModelWorkoutTimeString.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.breakTimeString
                        viewModelBreakTimeString = viewModel.getBreakTimeString();
                    }
                    updateLiveDataRegistration(7, viewModelBreakTimeString);


                    if (viewModelBreakTimeString != null) {
                        // read viewModel.breakTimeString.getValue()
                        viewModelBreakTimeStringGetValue = viewModelBreakTimeString.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x380L) != 0) {

            // Write phase. Each setText is guarded by the same mask as its read block above, so a
            // mask changed in one place must be changed in the other, or a view would get a stale
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.breakTimeId, viewModelBreakTimeStringGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coolDownTimeId, viewModelCoolDownTimeStringGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repsTimeId, viewModelRepsStringGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restTimeId, viewModelRestTimeStringGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setsTimeId, viewModelSetsStringGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTimeId, viewModelTotalTimeStringGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warmUpTimeId, viewModelWarmUpTimeStringGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workTimeId, viewModelWorkoutTimeStringGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coolDownTimeString
        flag 1 (0x2L): viewModel.setsString
        flag 2 (0x4L): viewModel.restTimeString
        flag 3 (0x8L): viewModel.repsString
        flag 4 (0x10L): viewModel.totalTimeString
        flag 5 (0x20L): viewModel.warmUpTimeString
        flag 6 (0x40L): viewModel.workoutTimeString
        flag 7 (0x80L): viewModel.breakTimeString
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
