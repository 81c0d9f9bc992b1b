/*
 * Abstract binding for the add_edit_simple_timer_fragment layout. It holds final references to
 * seven cards (warm-up, work, break, rest, reps, sets and cool-down), each with a title,
 * description and time TextView, plus two total-time TextViews. It also holds the bindable
 * SharedAddEditTimerViewModel. Callers obtain instances through the static inflate and bind
 * methods, which defer to the ViewDataBinding helpers; a subclass supplies setViewModel and the
 * update logic.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaza.timer1.R;
import com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel;

public abstract class AddEditSimpleTimerFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.card.MaterialCardView breakCardId;
    @NonNull
    public final TextView breakTextDescId;
    @NonNull
    public final TextView breakTextId;
    @NonNull
    public final TextView breakTimeId;
    @NonNull
    public final com.google.android.material.card.MaterialCardView coolDownCardId;
    @NonNull
    public final TextView coolDownTextDescId;
    @NonNull
    public final TextView coolDownTextId;
    @NonNull
    public final TextView coolDownTimeId;
    @NonNull
    public final com.google.android.material.card.MaterialCardView repsCardId;
    @NonNull
    public final TextView repsTextDescId;
    @NonNull
    public final TextView repsTextId;
    @NonNull
    public final TextView repsTimeId;
    @NonNull
    public final com.google.android.material.card.MaterialCardView restCardId;
    @NonNull
    public final TextView restTextDescId;
    @NonNull
    public final TextView restTextId;
    @NonNull
    public final TextView restTimeId;
    @NonNull
    public final com.google.android.material.card.MaterialCardView setsCardId;
    @NonNull
    public final TextView setsTextDescId;
    @NonNull
    public final TextView setsTextId;
    @NonNull
    public final TextView setsTimeId;
    @NonNull
    public final TextView totalTimeId;
    @NonNull
    public final TextView totalTimeTextId;
    @NonNull
    public final com.google.android.material.card.MaterialCardView warmUpCardId;
    @NonNull
    public final TextView warmUpTextDescId;
    @NonNull
    public final TextView warmUpTextId;
    @NonNull
    public final TextView warmUpTimeId;
    @NonNull
    public final com.google.android.material.card.MaterialCardView workCardId;
    @NonNull
    public final TextView workTextDescId;
    @NonNull
    public final TextView workTextId;
    @NonNull
    public final TextView workTimeId;
    /**
     * Set by the subclass's setViewModel; null until one is attached.
     */
    @Bindable
    protected SharedAddEditTimerViewModel mViewModel;

    /**
     * _localFieldCount is passed unchanged to the base class as the number of observable slots;
     * all view arguments are stored as given, so their order must match the parameter list
     * exactly.
     */
    protected AddEditSimpleTimerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView breakCardId, TextView breakTextDescId,
        TextView breakTextId, TextView breakTimeId, com.google.android.material.card.MaterialCardView coolDownCardId,
        TextView coolDownTextDescId, TextView coolDownTextId, TextView coolDownTimeId,
        com.google.android.material.card.MaterialCardView repsCardId, TextView repsTextDescId,
        TextView repsTextId, TextView repsTimeId, com.google.android.material.card.MaterialCardView restCardId,
        TextView restTextDescId, TextView restTextId, TextView restTimeId,
        com.google.android.material.card.MaterialCardView setsCardId, TextView setsTextDescId,
        TextView setsTextId, TextView setsTimeId, TextView totalTimeId, TextView totalTimeTextId,
        com.google.android.material.card.MaterialCardView warmUpCardId, TextView warmUpTextDescId,
        TextView warmUpTextId, TextView warmUpTimeId, com.google.android.material.card.MaterialCardView workCardId,
        TextView workTextDescId, TextView workTextId, TextView workTimeId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breakCardId = breakCardId;
        this.breakTextDescId = breakTextDescId;
        this.breakTextId = breakTextId;
        this.breakTimeId = breakTimeId;
        this.coolDownCardId = coolDownCardId;
        this.coolDownTextDescId = coolDownTextDescId;
        this.coolDownTextId = coolDownTextId;
        this.coolDownTimeId = coolDownTimeId;
        this.repsCardId = repsCardId;
        this.repsTextDescId = repsTextDescId;
        this.repsTextId = repsTextId;
        this.repsTimeId = repsTimeId;
        this.restCardId = restCardId;
        this.restTextDescId = restTextDescId;
        this.restTextId = restTextId;
        this.restTimeId = restTimeId;
        this.setsCardId = setsCardId;
        this.setsTextDescId = setsTextDescId;
        this.setsTextId = setsTextId;
        this.setsTimeId = setsTimeId;
        this.totalTimeId = totalTimeId;
        this.totalTimeTextId = totalTimeTextId;
        this.warmUpCardId = warmUpCardId;
        this.warmUpTextDescId = warmUpTextDescId;
        this.warmUpTextId = warmUpTextId;
        this.warmUpTimeId = warmUpTimeId;
        this.workCardId = workCardId;
        this.workTextDescId = workTextDescId;
        this.workTextId = workTextId;
        this.workTimeId = workTimeId;
    }

    /**
     * Implemented by the subclass, which stores the value in mViewModel and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SharedAddEditTimerViewModel viewModel);

    @Nullable
    public SharedAddEditTimerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AddEditSimpleTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddEditSimpleTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddEditSimpleTimerFragmentBinding>inflateInternal(inflater, R.layout.add_edit_simple_timer_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AddEditSimpleTimerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddEditSimpleTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AddEditSimpleTimerFragmentBinding>inflateInternal(inflater, R.layout.add_edit_simple_timer_fragment, null, false, component);
    }

    /**
     * Binds to a view that was inflated from this layout.
     */
    public static AddEditSimpleTimerFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddEditSimpleTimerFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from add_edit_simple_timer_fragment, the layout
        // id passed here.
        return (AddEditSimpleTimerFragmentBinding)bind(component, view, R.layout.add_edit_simple_timer_fragment);
    }
}
