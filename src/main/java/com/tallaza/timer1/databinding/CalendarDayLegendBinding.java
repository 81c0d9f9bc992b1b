/*
 * Wraps a layout that is just a LinearLayout, returned both as the root and as legendLayout; bind
 * performs no child lookups.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tallaza.timer1.R;

import java.util.Objects;

public final class CalendarDayLegendBinding implements ViewBinding {
    public final LinearLayout legendLayout;
    private final LinearLayout rootView;

    private CalendarDayLegendBinding(LinearLayout rootView, LinearLayout legendLayout) {
        this.rootView = rootView;
        this.legendLayout = legendLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CalendarDayLegendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CalendarDayLegendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null because addView is called on it.
        View view = layoutInflater.inflate(R.layout.calendar_day_legend, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static CalendarDayLegendBinding bind(View view) {
        // A null view fails here with the message rootView; a root of another type fails at the
        // cast.
        Objects.requireNonNull(view, "rootView");
        LinearLayout linearLayout = (LinearLayout) view;
        return new CalendarDayLegendBinding(linearLayout, linearLayout);
    }
}
