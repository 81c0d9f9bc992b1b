/*
 * Holds the views of add_edit_cycle_fragment as public final fields, alongside a bindable
 * SharedAddEditTimerViewModel. The fields are MaterialCardViews, an EditText for the cycle name,
 * and TextViews for break, reps, rest, work and total time. Every static inflate and bind factory
 * routes to ViewDataBinding with R.layout.add_edit_cycle_fragment, using DataBindingUtil's default
 * component when none is passed. A subclass resolves the views, passes them to the protected
 * constructor and implements setViewModel; callers then supply the model so the bound views can
 * refresh.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallaza.timer1.R;
import com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel;

public abstract class AddEditCycleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView breakTextDescId;

  @NonNull
  public final TextView breakTextId;

  @NonNull
  public final TextView breakTimeId;

  @NonNull
  public final MaterialCardView cvCycleBreakCard;

  @NonNull
  public final MaterialCardView cvCycleRepsCard;

  @NonNull
  public final MaterialCardView cvCycleRestCard;

  @NonNull
  public final MaterialCardView cvCycleWorkCard;

  /**
   * The one editable input among these fields; all the others are cards or TextViews.
   */
  @NonNull
  public final EditText etCycleName;

  @NonNull
  public final TextView tvCycleRepsDesc;

  @NonNull
  public final TextView tvCycleRepsText;

  @NonNull
  public final TextView tvCycleRepsTime;

  @NonNull
  public final TextView tvCycleRestDesc;

  @NonNull
  public final TextView tvCycleRestText;

  @NonNull
  public final TextView tvCycleRestTime;

  @NonNull
  public final TextView tvCycleTotalTime;

  @NonNull
  public final TextView tvCycleTotalTimeText;

  @NonNull
  public final TextView tvCycleWorkDesc;

  @NonNull
  public final TextView tvCycleWorkText;

  @NonNull
  public final TextView tvCycleWorkTime;

  @Bindable
  protected SharedAddEditTimerViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order. A subclass must
   * pass each view in its exact position, because swapping two TextViews would compile but attach
   * the wrong view.
   */
  protected AddEditCycleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView breakTextDescId, TextView breakTextId, TextView breakTimeId,
      MaterialCardView cvCycleBreakCard, MaterialCardView cvCycleRepsCard,
      MaterialCardView cvCycleRestCard, MaterialCardView cvCycleWorkCard, EditText etCycleName,
      TextView tvCycleRepsDesc, TextView tvCycleRepsText, TextView tvCycleRepsTime,
      TextView tvCycleRestDesc, TextView tvCycleRestText, TextView tvCycleRestTime,
      TextView tvCycleTotalTime, TextView tvCycleTotalTimeText, TextView tvCycleWorkDesc,
      TextView tvCycleWorkText, TextView tvCycleWorkTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakTextDescId = breakTextDescId;
    this.breakTextId = breakTextId;
    this.breakTimeId = breakTimeId;
    this.cvCycleBreakCard = cvCycleBreakCard;
    this.cvCycleRepsCard = cvCycleRepsCard;
    this.cvCycleRestCard = cvCycleRestCard;
    this.cvCycleWorkCard = cvCycleWorkCard;
    this.etCycleName = etCycleName;
    this.tvCycleRepsDesc = tvCycleRepsDesc;
    this.tvCycleRepsText = tvCycleRepsText;
    this.tvCycleRepsTime = tvCycleRepsTime;
    this.tvCycleRestDesc = tvCycleRestDesc;
    this.tvCycleRestText = tvCycleRestText;
    this.tvCycleRestTime = tvCycleRestTime;
    this.tvCycleTotalTime = tvCycleTotalTime;
    this.tvCycleTotalTimeText = tvCycleTotalTimeText;
    this.tvCycleWorkDesc = tvCycleWorkDesc;
    this.tvCycleWorkText = tvCycleWorkText;
    this.tvCycleWorkTime = tvCycleWorkTime;
  }

  /**
   * Abstract so the subclass can store the model and flag which views to refresh.
   */
  public abstract void setViewModel(@Nullable SharedAddEditTimerViewModel viewModel);

  @Nullable
  public SharedAddEditTimerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddEditCycleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddEditCycleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root now; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<AddEditCycleFragmentBinding>inflateInternal(inflater, R.layout.add_edit_cycle_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddEditCycleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddEditCycleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<AddEditCycleFragmentBinding>inflateInternal(inflater, R.layout.add_edit_cycle_fragment, null, false, component);
  }

  public static AddEditCycleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddEditCycleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base lookup which binding to create, and the result is cast to this
    // type.
    return (AddEditCycleFragmentBinding)bind(component, view, R.layout.add_edit_cycle_fragment);
  }
}
