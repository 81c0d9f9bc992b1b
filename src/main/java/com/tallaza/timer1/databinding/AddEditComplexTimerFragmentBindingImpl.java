/*
 * Binds SharedAddEditTimerViewModel's cool-down, warm-up and total time strings to three TextViews
 * and updates only the views whose source changed. A dirty mask records what changed: setViewModel
 * sets 0x8, each LiveData change sets its own bit through onFieldChange, and invalidateAll sets
 * 0x10. executeBindings takes and clears the mask under the lock and re-reads only the LiveData
 * whose masks match. It then re-registers observation on those and writes their values with
 * TextViewBindingAdapter.setText.
 */
package com.tallaza.timer1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaza.timer1.R;

public class AddEditComplexTimerFragmentBindingImpl extends AddEditComplexTimerFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view with an id to its array slot. Slots 0 to 3 are left for the root and the
     * three time views, which mapBindings finds through their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_warm_up_card, 4);
        sViewsWithIds.put(R.id.tv_warm_up_text, 5);
        sViewsWithIds.put(R.id.tv_warm_up_text_desc, 6);
        sViewsWithIds.put(R.id.rv_cycles, 7);
        sViewsWithIds.put(R.id.cv_cool_down_card, 8);
        sViewsWithIds.put(R.id.tv_cool_down_text, 9);
        sViewsWithIds.put(R.id.tv_cool_down_desc, 10);
        sViewsWithIds.put(R.id.tv_total_time_text, 11);
        sViewsWithIds.put(R.id.bt_add_new, 12);
        sViewsWithIds.put(R.id.bt_copy_toggle, 13);
        sViewsWithIds.put(R.id.bt_copy, 14);
    }
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddEditComplexTimerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, three tagged time views, and eleven id-mapped views in slots 4 to
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AddEditComplexTimerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData fields observed, matching local ids 0 to 2 in onFieldChange.
        // Arguments follow the parent's alphabetical order, so btAddNew comes from slot 12 and
        // btCopy from slot 14.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that were used to find the root and the time views.
        this.mboundView0.setTag(null);
        this.tvCoolDownTime.setTag(null);
        this.tvTotalTimeTime.setTag(null);
        this.tvWarmUpTime.setTag(null);
        // setRootTag stores this binding on root; invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every view mask in executeBindings (0x19, 0x1a, 0x1c)
                // contains 0x10, so all three views refresh.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // 6 is the viewModel property id, the same one passed to notifyPropertyChanged. Any other
        // id returns false.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three view masks, so each LiveData is fetched again from the new
            // model and registered again.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners that the viewModel property changed, then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is cool-down, 1 is
        // warm-up and 2 is total. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoolDownTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWarmUpTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalTimeString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoolDownTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelCoolDownTimeString, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed; only then is bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarmUpTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelWarmUpTimeString, int fieldId) {
        // Same rule as for cool-down, but marks the warm-up bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalTimeString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalTimeString, int fieldId) {
        // Same rule again, marking the total-time bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock. A change that arrives while views are
            // being written sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCoolDownTimeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCoolDownTimeString = null;
        com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalTimeString = null;
        java.lang.String viewModelWarmUpTimeStringGetValue = null;
        java.lang.String viewModelTotalTimeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWarmUpTimeString = null;

        // 0x1f covers every flag; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the cool-down bit (0x1) plus the model (0x8) and invalidate (0x10) bits. For
            // example, a mask of 0x2 from a warm-up change alone skips this block and the
            // cool-down setText.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CoolDownTimeString
                        viewModelCoolDownTimeString = viewModel.getCoolDownTimeString();
                    }
                    // This runs even when the LiveData is null, which removes any observer left on
                    // the previous model's LiveData in slot 0.
                    updateLiveDataRegistration(0, viewModelCoolDownTimeString);


                    // A null model or null LiveData leaves the value null, so setText shows no
                    // text.
                    if (viewModelCoolDownTimeString != null) {
                        // read viewModel.CoolDownTimeString.getValue()
                        viewModelCoolDownTimeStringGetValue = viewModelCoolDownTimeString.getValue();
                    }
            }
            // 0x1a is the warm-up bit (0x2) plus the model and invalidate bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.WarmUpTimeString
                        viewModelWarmUpTimeString = viewModel.getWarmUpTimeString();
                    }
                    updateLiveDataRegistration(1, viewModelWarmUpTimeString);


                    if (viewModelWarmUpTimeString != null) {
                        // read viewModel.WarmUpTimeString.getValue()
                        viewModelWarmUpTimeStringGetValue = viewModelWarmUpTimeString.getValue();
                    }
            }
            // 0x1c is the total bit (0x4) plus the model and invalidate bits; total is a
            // MutableLiveData, unlike the other two.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.TotalTimeString
                        viewModelTotalTimeString = viewModel.getTotalTimeString();
                    }
                    updateLiveDataRegistration(2, viewModelTotalTimeString);


                    if (viewModelTotalTimeString != null) {
                        // read viewModel.TotalTimeString.getValue()
                        viewModelTotalTimeStringGetValue = viewModelTotalTimeString.getValue();
                    }
            }
        }
        // Views are written after all reads, each under the same mask as its read, so a view
        // changes only when its value was just fetched.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoolDownTime, viewModelCoolDownTimeStringGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalTimeTime, viewModelTotalTimeStringGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarmUpTime, viewModelWarmUpTimeStringGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.CoolDownTimeString
        flag 1 (0x2L): viewModel.WarmUpTimeString
        flag 2 (0x4L): viewModel.TotalTimeString
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
