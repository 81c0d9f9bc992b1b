/*
 * Declares the typed view fields and the history variable for the history_details_fragment layout,
 * and leaves filling the views to a subclass that implements setHistory. The static inflate and
 * bind methods pass the layout id to ViewDataBinding and return its result cast to this type. The
 * overloads without a component use DataBindingUtil's default component. Callers then pass a
 * HistoryWorkout to setHistory so the text views can be filled from it.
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

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.tallaza.timer1.R;
import com.tallaza.timer1.domain.HistoryWorkout;

public abstract class HistoryDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvAverageHr;

  @NonNull
  public final MaterialCardView cvCalories;

  @NonNull
  public final MaterialCardView cvMaxHr;

  @NonNull
  public final MaterialCardView cvMinHr;

  @NonNull
  public final LineChart lcHeartRateData;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvAverageHr;

  @NonNull
  public final TextView tvAverageHrValue;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesValue;

  @NonNull
  public final TextView tvMaxHr;

  @NonNull
  public final TextView tvMaxHrValue;

  @NonNull
  public final TextView tvMinHr;

  @NonNull
  public final TextView tvMinHrValue;

  @Bindable
  protected HistoryWorkout mHistory;

  /**
   * The view arguments arrive in the order listed, already looked up by the subclass.
   * _localFieldCount, the number of observable fields the binding tracks, goes straight to
   * ViewDataBinding.
   */
  protected HistoryDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvAverageHr, MaterialCardView cvCalories, MaterialCardView cvMaxHr,
      MaterialCardView cvMinHr, LineChart lcHeartRateData, TextView textView7, TextView textView8,
      TextView tvAverageHr, TextView tvAverageHrValue, TextView tvCalories,
      TextView tvCaloriesValue, TextView tvMaxHr, TextView tvMaxHrValue, TextView tvMinHr,
      TextView tvMinHrValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAverageHr = cvAverageHr;
    this.cvCalories = cvCalories;
    this.cvMaxHr = cvMaxHr;
    this.cvMinHr = cvMinHr;
    this.lcHeartRateData = lcHeartRateData;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvAverageHr = tvAverageHr;
    this.tvAverageHrValue = tvAverageHrValue;
    this.tvCalories = tvCalories;
    this.tvCaloriesValue = tvCaloriesValue;
    this.tvMaxHr = tvMaxHr;
    this.tvMaxHrValue = tvMaxHrValue;
    this.tvMinHr = tvMinHr;
    this.tvMinHrValue = tvMinHrValue;
  }

  /**
   * Implementations store the workout, mark the bound text as stale and request a rebind, so the
   * views change on the next binding pass rather than at once.
   */
  public abstract void setHistory(@Nullable HistoryWorkout history);

  @Nullable
  public HistoryWorkout getHistory() {
    return mHistory;
  }

  @NonNull
  public static HistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the layout to inflate, and root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<HistoryDetailsFragmentBinding>inflateInternal(inflater, R.layout.history_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<HistoryDetailsFragmentBinding>inflateInternal(inflater, R.layout.history_details_fragment, null, false, component);
  }

  public static HistoryDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated from history_details_fragment and casts the
    // result to this type.
    return (HistoryDetailsFragmentBinding)bind(component, view, R.layout.history_details_fragment);
  }
}
