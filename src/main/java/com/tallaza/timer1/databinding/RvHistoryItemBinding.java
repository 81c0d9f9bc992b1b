/*
 * Base type for the history list item layout. It holds references to its root ConstraintLayout,
 * three text views and a plain view, plus one bindable HistoryWorkout variable. The static inflate
 * and bind overloads create or attach an instance through the data binding library with
 * R.layout.rv_history_item, using DataBindingUtil's default component when none is given.
 * Subclasses implement setWorkout.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.tallaza.timer1.R;

public abstract class RvHistoryItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHistoryItem;
    @NonNull
    public final android.widget.TextView itemWorkoutDateText;
    @NonNull
    public final android.widget.TextView timerLengthId;
    @NonNull
    public final android.widget.TextView timerNameId;
    @NonNull
    public final android.view.View view;
    /**
     * Written by the subclass setWorkout and read through getWorkout; null until set.
     */
    @Bindable
    protected com.tallaza.timer1.domain.HistoryWorkout mWorkout;

    /**
     * The view arguments must arrive in this parameter order; _localFieldCount is the number of
     * observed fields the base class tracks.
     */
    protected RvHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clHistoryItem
        , android.widget.TextView itemWorkoutDateText
        , android.widget.TextView timerLengthId
        , android.widget.TextView timerNameId
        , android.view.View view
    ) {
        // The super call comes first; the final view references are then stored once.
        super(_bindingComponent, _root, _localFieldCount);
        this.clHistoryItem = clHistoryItem;
        this.itemWorkoutDateText = itemWorkoutDateText;
        this.timerLengthId = timerLengthId;
        this.timerNameId = timerNameId;
        this.view = view;
    }

    // getters
    @Nullable
    public com.tallaza.timer1.domain.HistoryWorkout getWorkout() {
        // Returns null until setWorkout has stored a workout.
        return mWorkout;
    }

    // setters
    public abstract void setWorkout(@Nullable com.tallaza.timer1.domain.HistoryWorkout Workout);

	// inflate
    @NonNull
    public static RvHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false returns the view alone, with no layout params from a
        // parent.
        return (RvHistoryItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.rv_history_item, null, false, bindingComponent);
    }

    @NonNull
    public static RvHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return (RvHistoryItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.rv_history_item, root, attachToRoot, bindingComponent);
    }

	// static bind
    @NonNull
    public static RvHistoryItemBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvHistoryItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to the data binding library with this layout id; the cast assumes the result
        // is a binding for this layout.
        return (RvHistoryItemBinding)bind(bindingComponent, view, R.layout.rv_history_item);
    }
}
