/*
 * Declares the data-binding base for the fragment_clock layout: final fields for its buttons,
 * progress views and text views, plus a bindable service variable. Every inflate and bind factory
 * goes through ViewDataBinding with the fragment_clock layout id, and the result is cast to this
 * type. A concrete subclass implements setService and the work of updating views from the service.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallaza.timer1.R;
import com.tallaza.timer1.service.TimerForegroundBindService;

public abstract class FragmentClockBinding extends ViewDataBinding {
    public final ConstraintLayout clClockBack;
    public final TextView name;
    public final FloatingActionButton pauseButton;
    public final FloatingActionButton playButton;
    public final ProgressBar progressBar;
    public final TextView repsLeftId;
    public final TextView repsLeftTextId;
    public final FloatingActionButton resetButton;
    public final TextView setsLeftId;
    public final TextView setsLeftTextId;
    public final FloatingActionButton stopButton;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView time;
    public final SeekBar totalTimeProgressBar;
    public final TextView tvCalories;
    public final TextView tvHrm;
    public final TextView tvTimerState;
    public final TextView tvTotalTime;
    /**
     * Read back by getService; it holds null until something assigns it.
     */
    @Bindable
    protected TimerForegroundBindService mService;

    public abstract void setService(TimerForegroundBindService timerForegroundBindService);

    public TimerForegroundBindService getService() {
        return this.mService;
    }

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observed values the concrete
     * binding tracks. The view arguments are stored exactly as given, without null checks.
     */
    protected FragmentClockBinding(Object obj, View view, int localFieldCount, ConstraintLayout clClockBack, TextView name, FloatingActionButton pauseButton, FloatingActionButton playButton, ProgressBar progressBar, TextView repsLeftId, TextView repsLeftTextId, FloatingActionButton resetButton, TextView setsLeftId, TextView setsLeftTextId, FloatingActionButton stopButton, TextView textView3, TextView textView4, TextView time, SeekBar totalTimeProgressBar, TextView tvCalories, TextView tvHrm, TextView tvTimerState, TextView tvTotalTime) {
        super(obj, view, localFieldCount);
        this.clClockBack = clClockBack;
        this.name = name;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.repsLeftId = repsLeftId;
        this.repsLeftTextId = repsLeftTextId;
        this.resetButton = resetButton;
        this.setsLeftId = setsLeftId;
        this.setsLeftTextId = setsLeftTextId;
        this.stopButton = stopButton;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.time = time;
        this.totalTimeProgressBar = totalTimeProgressBar;
        this.tvCalories = tvCalories;
        this.tvHrm = tvHrm;
        this.tvTimerState = tvTimerState;
        this.tvTotalTime = tvTotalTime;
    }

    public static FragmentClockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses DataBindingUtil's default component; the deprecated overloads take the component as
        // an Object instead.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast fails if the binding the library builds for fragment_clock is not a
        // FragmentClockBinding.
        return (FragmentClockBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_clock, viewGroup, attachToParent, obj);
    }

    public static FragmentClockBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClockBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentClockBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_clock, null, false, obj);
    }

    public static FragmentClockBinding bind(View view) {
        // Binds a view that is already inflated; it has to be the root of a fragment_clock layout
        // for the lookup by layout id to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClockBinding bind(View view, Object obj) {
        return (FragmentClockBinding) bind(obj, view, R.layout.fragment_clock);
    }
}
