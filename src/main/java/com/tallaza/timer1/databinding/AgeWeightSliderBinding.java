/*
 * Wraps a layout whose root is itself a Slider, which is exposed both as the root and as
 * sAgeWeight.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.tallaza.timer1.R;

import java.util.Objects;

public final class AgeWeightSliderBinding implements ViewBinding {
    private final Slider rootView;
    public final Slider sAgeWeight;

    private AgeWeightSliderBinding(Slider rootView, Slider sAgeWeight) {
        this.rootView = rootView;
        this.sAgeWeight = sAgeWeight;
    }

    @Override // androidx.viewbinding.ViewBinding
    public Slider getRoot() {
        return this.rootView;
    }

    public static AgeWeightSliderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AgeWeightSliderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching and then calls addView itself, so viewGroup must be non-null
        // when attachToParent is true. The one-argument inflate passes null and false.
        View view = layoutInflater.inflate(R.layout.age_weight_slider, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static AgeWeightSliderBinding bind(View view) {
        // Only checks for null and casts, so a root that is not a Slider fails with
        // ClassCastException.
        Objects.requireNonNull(view, "rootView");
        Slider slider = (Slider) view;
        return new AgeWeightSliderBinding(slider, slider);
    }
}
