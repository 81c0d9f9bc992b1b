/*
 * Concrete binding for the cycle list item that only locates views. The id table maps each view id
 * to a slot, mapBindings fills a 23-slot array from the root, and the constructor hands those
 * slots to the base class. No expression is bound: setCycle and setViewModel just store their
 * values without setting dirty bits or requesting a rebind, onFieldChange ignores every change,
 * and executeBindings only clears the dirty mask. Variables set here are thus readable through
 * getCycle and getViewModel but change no view by themselves.
 */
package com.tallaza.timer1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaza.timer1.R;

public class RvCycleItemBindingImpl extends RvCycleItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts to resolve.
        sIncludes = null;
        // Fills slots 1 to 22; slot 0 is the root LinearLayout, taken from bindings[0] in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_work_rest_cycle, 1);
        sViewsWithIds.put(R.id.tv_cycle_name, 2);
        sViewsWithIds.put(R.id.iv_shrink_up, 3);
        sViewsWithIds.put(R.id.work_rest_reps, 4);
        sViewsWithIds.put(R.id.sep, 5);
        sViewsWithIds.put(R.id.reps_num, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.work_name, 8);
        sViewsWithIds.put(R.id.work_time, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.rest_name, 11);
        sViewsWithIds.put(R.id.rest_time, 12);
        sViewsWithIds.put(R.id.drag_handler, 13);
        sViewsWithIds.put(R.id.imageView, 14);
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(R.id.imageView2, 16);
        sViewsWithIds.put(R.id.textView2, 17);
        sViewsWithIds.put(R.id.cv_shrink_cycle, 18);
        sViewsWithIds.put(R.id.checkBox, 19);
        sViewsWithIds.put(R.id.tv_shrink_cycle_name, 20);
        sViewsWithIds.put(R.id.imageView5, 21);
        // The highest slot is 22, which is why mapBindings is given 23.
        sViewsWithIds.put(R.id.tv_cycle_time, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces the mask with 0x4.
     */
    private long mDirtyFlags = -1L;
    public RvCycleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count, covering slots 0 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RvCycleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, matching onFieldChange returning false; casts follow the
        // superclass parameter order, so checkBox comes from slot 19 and cvShrinkCycle from slot
        // 18.
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag on the root now that rootLayout holds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which here only clears the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x4L;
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
        // Accepts ids 2 (cycle) and 6 (viewModel); any other id returns false and sets nothing.
        boolean variableSet = true;
        // 2: cycle, 6: viewModel
        if (2 == variableId) {
            setCycle((com.tallaza.timer1.domain.ComplexTimerCycle) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCycle(@Nullable com.tallaza.timer1.domain.ComplexTimerCycle Cycle) {
        // Only stores the value: no dirty bit, no property notification, no rebind.
        this.mCycle = Cycle;
    }
    public void setViewModel(@Nullable com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel ViewModel) {
        // Only stores the value: no dirty bit, no property notification, no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
