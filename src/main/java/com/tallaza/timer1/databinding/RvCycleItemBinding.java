/*
 * Base type for the cycle list item layout. It holds final references to the layout's views (two
 * cards, a checkbox, a drag handle, images and texts) and two bindable variables: the shared
 * add/edit view model and a ComplexTimerCycle. The static inflate and bind methods create or
 * attach an instance through the data binding library with R.layout.rv_cycle_item, and the
 * overloads without a component pass DataBindingUtil's default component. Subclasses supply the
 * two setters, which decide what setting a variable does to the views.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.tallaza.timer1.R;

public abstract class RvCycleItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvShrinkCycle;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvWorkRestCycle;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView dragHandler;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.ImageView imageView5;
    @NonNull
    public final android.widget.ImageView ivShrinkUp;
    @NonNull
    public final android.widget.TextView repsNum;
    @NonNull
    public final android.widget.TextView restName;
    @NonNull
    public final android.widget.TextView restTime;
    @NonNull
    public final android.widget.TextView sep;
    @NonNull
    public final android.widget.TextView separator;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView tvCycleName;
    @NonNull
    public final android.widget.TextView tvCycleTime;
    @NonNull
    public final android.widget.TextView tvShrinkCycleName;
    @NonNull
    public final android.widget.TextView workName;
    @NonNull
    public final android.widget.TextView workRestReps;
    @NonNull
    public final android.widget.TextView workTime;
    /**
     * Read through getViewModel and written by the subclass setter; stays null until one is set.
     */
    @Bindable
    protected com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel mViewModel;
    /**
     * Read through getCycle and written by the subclass setCycle; stays null until one is set.
     */
    @Bindable
    protected com.tallaza.timer1.domain.ComplexTimerCycle mCycle;

    /**
     * _localFieldCount is the number of observed fields the base class tracks for this binding;
     * the view arguments must arrive in this parameter order.
     */
    protected RvCycleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.checkbox.MaterialCheckBox checkBox
        , com.google.android.material.card.MaterialCardView cvShrinkCycle
        , com.google.android.material.card.MaterialCardView cvWorkRestCycle
        , android.view.View divider
        , android.widget.ImageView dragHandler
        , android.widget.ImageView imageView
        , android.widget.ImageView imageView2
        , android.widget.ImageView imageView5
        , android.widget.ImageView ivShrinkUp
        , android.widget.TextView repsNum
        , android.widget.TextView restName
        , android.widget.TextView restTime
        , android.widget.TextView sep
        , android.widget.TextView separator
        , android.widget.TextView textView
        , android.widget.TextView textView2
        , android.widget.TextView tvCycleName
        , android.widget.TextView tvCycleTime
        , android.widget.TextView tvShrinkCycleName
        , android.widget.TextView workName
        , android.widget.TextView workRestReps
        , android.widget.TextView workTime
    ) {
        // The super call comes first; each view reference is then stored once and, being final,
        // never changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.cvShrinkCycle = cvShrinkCycle;
        this.cvWorkRestCycle = cvWorkRestCycle;
        this.divider = divider;
        this.dragHandler = dragHandler;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView5 = imageView5;
        this.ivShrinkUp = ivShrinkUp;
        this.repsNum = repsNum;
        this.restName = restName;
        this.restTime = restTime;
        this.sep = sep;
        this.separator = separator;
        this.textView = textView;
        this.textView2 = textView2;
        this.tvCycleName = tvCycleName;
        this.tvCycleTime = tvCycleTime;
        this.tvShrinkCycleName = tvShrinkCycleName;
        this.workName = workName;
        this.workRestReps = workRestReps;
        this.workTime = workTime;
    }

    // getters
    @Nullable
    public com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel getViewModel() {
        // Returns null until setViewModel has stored a model.
        return mViewModel;
    }

    @Nullable
    public com.tallaza.timer1.domain.ComplexTimerCycle getCycle() {
        // Returns null until setCycle has stored a cycle.
        return mCycle;
    }

    // setters
    public abstract void setViewModel(@Nullable com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel ViewModel);
    /**
     * Whether setting the cycle refreshes any view is left to the subclass.
     */
    public abstract void setCycle(@Nullable com.tallaza.timer1.domain.ComplexTimerCycle Cycle);

	// inflate
    @NonNull
    public static RvCycleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvCycleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view is returned alone and gets
        // no layout params from a parent.
        return (RvCycleItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.rv_cycle_item, null, false, bindingComponent);
    }

    @NonNull
    public static RvCycleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvCycleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return (RvCycleItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.rv_cycle_item, root, attachToRoot, bindingComponent);
    }

	// static bind
    @NonNull
    public static RvCycleItemBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvCycleItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to the data binding library with this layout id; the cast assumes the result
        // is a binding for this layout.
        return (RvCycleItemBinding)bind(bindingComponent, view, R.layout.rv_cycle_item);
    }
}
