/*
 * Exposes the views of add_edit_complex_timer_fragment as public final fields, plus a bindable
 * SharedAddEditTimerViewModel that the subclass applies to the time text views. Every inflate and
 * bind overload ends in ViewDataBinding with R.layout.add_edit_complex_timer_fragment, using
 * DataBindingUtil's default component when none is given. Callers obtain an instance, then pass
 * the model to setViewModel; until then getViewModel returns null.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.tallaza.timer1.R;
import com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel;

public abstract class AddEditComplexTimerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddNew;

  @NonNull
  public final Button btCopy;

  @NonNull
  public final Button btCopyToggle;

  @NonNull
  public final MaterialCardView cvCoolDownCard;

  @NonNull
  public final MaterialCardView cvWarmUpCard;

  @NonNull
  public final RecyclerView rvCycles;

  @NonNull
  public final TextView tvCoolDownDesc;

  @NonNull
  public final TextView tvCoolDownText;

  @NonNull
  public final TextView tvCoolDownTime;

  @NonNull
  public final TextView tvTotalTimeText;

  @NonNull
  public final TextView tvTotalTimeTime;

  @NonNull
  public final TextView tvWarmUpText;

  @NonNull
  public final TextView tvWarmUpTextDesc;

  @NonNull
  public final TextView tvWarmUpTime;

  @Bindable
  protected SharedAddEditTimerViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order. The subclass
   * therefore passes slots out of sequence, and swapping two TextView arguments would still
   * compile but bind the wrong view.
   */
  protected AddEditComplexTimerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btAddNew, Button btCopy, Button btCopyToggle,
      MaterialCardView cvCoolDownCard, MaterialCardView cvWarmUpCard, RecyclerView rvCycles,
      TextView tvCoolDownDesc, TextView tvCoolDownText, TextView tvCoolDownTime,
      TextView tvTotalTimeText, TextView tvTotalTimeTime, TextView tvWarmUpText,
      TextView tvWarmUpTextDesc, TextView tvWarmUpTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddNew = btAddNew;
    this.btCopy = btCopy;
    this.btCopyToggle = btCopyToggle;
    this.cvCoolDownCard = cvCoolDownCard;
    this.cvWarmUpCard = cvWarmUpCard;
    this.rvCycles = rvCycles;
    this.tvCoolDownDesc = tvCoolDownDesc;
    this.tvCoolDownText = tvCoolDownText;
    this.tvCoolDownTime = tvCoolDownTime;
    this.tvTotalTimeText = tvTotalTimeText;
    this.tvTotalTimeTime = tvTotalTimeTime;
    this.tvWarmUpText = tvWarmUpText;
    this.tvWarmUpTextDesc = tvWarmUpTextDesc;
    this.tvWarmUpTime = tvWarmUpTime;
  }

  /**
   * Abstract so the subclass can also mark its dirty flags and request a rebind when the model
   * changes.
   */
  public abstract void setViewModel(@Nullable SharedAddEditTimerViewModel viewModel);

  @Nullable
  public SharedAddEditTimerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddEditComplexTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddEditComplexTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root immediately; with false, root only
    // provides layout parameters.
    return ViewDataBinding.<AddEditComplexTimerFragmentBinding>inflateInternal(inflater, R.layout.add_edit_complex_timer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddEditComplexTimerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddEditComplexTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the root view.
    return ViewDataBinding.<AddEditComplexTimerFragmentBinding>inflateInternal(inflater, R.layout.add_edit_complex_timer_fragment, null, false, component);
  }

  public static AddEditComplexTimerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddEditComplexTimerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base lookup creates, and the result is cast to this
    // type.
    return (AddEditComplexTimerFragmentBinding)bind(component, view, R.layout.add_edit_complex_timer_fragment);
  }
}
