/*
 * Captures the views of a day cell: a ConstraintLayout root, also returned as workoutLayout, a
 * workoutText TextView, and two plain views. bind looks each child up by id and throws a
 * NullPointerException naming the first id it does not find.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallaza.timer1.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View workoutBottom;
    public final ConstraintLayout workoutLayout;
    public final TextView workoutText;
    public final View workoutTop;

    private CalendarDayLayoutBinding(ConstraintLayout rootView, View workoutBottom, ConstraintLayout workoutLayout, TextView workoutText, View workoutTop) {
        this.rootView = rootView;
        this.workoutBottom = workoutBottom;
        this.workoutLayout = workoutLayout;
        this.workoutText = workoutText;
        this.workoutTop = workoutTop;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CalendarDayLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CalendarDayLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done by addView after inflation, so viewGroup must be non-null when
        // attachToParent is true.
        View view = layoutInflater.inflate(R.layout.calendar_day_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static CalendarDayLayoutBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.workout_bottom;
        View workoutBottom = view.findViewById(R.id.workout_bottom);
        if (workoutBottom != null) {
            // The root is cast only after the first child is found, and the same object fills both
            // the root and workoutLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            missingId = R.id.workout_text;
            TextView textView = (TextView) view.findViewById(R.id.workout_text);
            if (textView != null) {
                missingId = R.id.workout_top;
                View workoutTop = view.findViewById(R.id.workout_top);
                if (workoutTop != null) {
                    return new CalendarDayLayoutBinding(constraintLayout, workoutBottom, constraintLayout, textView, workoutTop);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
