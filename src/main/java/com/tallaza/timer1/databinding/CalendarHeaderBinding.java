/*
 * Wraps a layout consisting of a single FrameLayout root and exposes no child views.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tallaza.timer1.R;

import java.util.Objects;

public final class CalendarHeaderBinding implements ViewBinding {
    private final FrameLayout rootView;

    private CalendarHeaderBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static CalendarHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CalendarHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached and then adds the view itself, so a null viewGroup with attachToParent
        // true fails.
        View view = layoutInflater.inflate(R.layout.calendar_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static CalendarHeaderBinding bind(View view) {
        // The only checks are for null and the FrameLayout cast.
        Objects.requireNonNull(view, "rootView");
        return new CalendarHeaderBinding((FrameLayout) view);
    }
}
