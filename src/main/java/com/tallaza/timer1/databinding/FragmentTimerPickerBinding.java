package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaza.timer1.R;

/**
 * A view binding class for the layout file {@code fragment_timer_picker.xml}.
 * It is recommended to use the inflate function {@link FragmentTimerPickerBinding#inflate}
 * instead as it also inflates the layout, or {@link FragmentTimerPickerBinding#bind}
 * for usage with an XML view hierarchy that is already inflated.<br/>
 */
public final class FragmentTimerPickerBinding implements ViewBinding {
  /**
   * The root is always a LinearLayout, because bind casts the inflated root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner view of {@code fragment_timer_picker.xml}.
   */
  @NonNull
  public final NumberPicker pickerMinutes;

  /**
   * An inner view of {@code fragment_timer_picker.xml}.
   */
  @NonNull
  public final NumberPicker pickerSeconds;

  private FragmentTimerPickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerMinutes, @NonNull NumberPicker pickerSeconds) {
    this.rootView = rootView;
    this.pickerMinutes = pickerMinutes;
    this.pickerSeconds = pickerSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The view is added by hand below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_timer_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerPickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last lookup tried, so the exception names the first required view that
    // is absent. Both pickers must exist or no binding is returned.
    missingId: {
      id = R.id.picker_minutes;
      NumberPicker pickerMinutes = (NumberPicker) rootView.findViewById(id);
      if (pickerMinutes == null) {
        break missingId;
      }

      id = R.id.picker_seconds;
      NumberPicker pickerSeconds = (NumberPicker) rootView.findViewById(id);
      if (pickerSeconds == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentTimerPickerBinding((LinearLayout) rootView, pickerMinutes, pickerSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
