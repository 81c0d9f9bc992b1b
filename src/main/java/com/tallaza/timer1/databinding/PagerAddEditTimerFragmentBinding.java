/*
 * Declares typed views and a view-model variable for the pager_add_edit_timer_fragment layout: a
 * name field, a ViewPager2 with a TabLayout, and a group of six radio buttons inside a
 * ConstraintLayout. Setting the SharedAddEditTimerViewModel is left to a subclass through the
 * abstract setViewModel, and getViewModel reads the last value back. The static inflate and bind
 * methods pass the layout id to ViewDataBinding, using DataBindingUtil's default component when
 * none is given, and return the result cast to this type.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tallaza.timer1.R;
import com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel;

public abstract class PagerAddEditTimerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddBack;

  @NonNull
  public final EditText editNameId;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  protected SharedAddEditTimerViewModel mViewModel;

  /**
   * Each view argument is kept as given in a final field, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected PagerAddEditTimerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAddBack, EditText editNameId, ViewPager2 pager,
      RadioButton radio1, RadioButton radio2, RadioButton radio3, RadioButton radio4,
      RadioButton radio5, RadioButton radio6, RadioGroup radioGroup, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddBack = clAddBack;
    this.editNameId = editNameId;
    this.pager = pager;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radioGroup = radioGroup;
    this.tabLayout = tabLayout;
  }

  /**
   * Subclasses decide how the new view model reaches the views; this class only reads the value
   * back.
   */
  public abstract void setViewModel(@Nullable SharedAddEditTimerViewModel viewModel);

  @Nullable
  public SharedAddEditTimerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PagerAddEditTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerAddEditTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagerAddEditTimerFragmentBinding>inflateInternal(inflater, R.layout.pager_add_edit_timer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PagerAddEditTimerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerAddEditTimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<PagerAddEditTimerFragmentBinding>inflateInternal(inflater, R.layout.pager_add_edit_timer_fragment, null, false, component);
  }

  public static PagerAddEditTimerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerAddEditTimerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already hold the pager_add_edit_timer_fragment tree. The layout id tells
    // ViewDataBinding which binding to build.
    return (PagerAddEditTimerFragmentBinding)bind(component, view, R.layout.pager_add_edit_timer_fragment);
  }
}
