/*
 * Declares the binding type for the timers-list layout. It holds the add-timer button and the
 * timers RecyclerView and offers static inflate and bind entry points. Each entry point without a
 * component argument passes DataBindingUtil's default component to an Object-typed overload, which
 * hands R.layout.fragment_timers_list to ViewDataBinding.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallaza.timer1.R;

public abstract class FragmentTimersListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnAddTimer;

  @NonNull
  public final RecyclerView rvTimers;

  protected FragmentTimersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnAddTimer, RecyclerView rvTimers) {
    // _localFieldCount is passed on to ViewDataBinding, which sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTimer = btnAddTimer;
    this.rvTimers = rvTimers;
  }

  @NonNull
  public static FragmentTimersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTimersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for this layout id; attachToRoot decides whether the
    // inflated tree is added to root.
    return ViewDataBinding.<FragmentTimersListBinding>inflateInternal(inflater, R.layout.fragment_timers_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTimersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated tree is returned unattached.
    return ViewDataBinding.<FragmentTimersListBinding>inflateInternal(inflater, R.layout.fragment_timers_list, null, false, component);
  }

  public static FragmentTimersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentTimersListBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding for the fragment_timers_list layout id; the cast holds only when the
    // view was inflated from that layout.
    return (FragmentTimersListBinding)bind(component, view, R.layout.fragment_timers_list);
  }
}
