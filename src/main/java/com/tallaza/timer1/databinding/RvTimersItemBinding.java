/*
 * Holds the views of one timer list row from the rv_timers_item layout, plus three bindable
 * variables (view model, timer and click listener) that a subclass pushes into those views. The
 * static inflate and bind methods create a row either by inflating the layout or by wrapping a
 * view that already exists. Both delegate to the data binding library's ViewDataBinding helpers,
 * with the default binding component unless one is given. The getters read the protected fields
 * directly, while the setters are abstract so the concrete subclass can mark what changed and
 * schedule a rebind.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallaza.timer1.R;
import com.tallaza.timer1.domain.Timer;
import com.tallaza.timer1.ui.timers.TimerListener;
import com.tallaza.timer1.ui.timers.TimersViewModel;

@SuppressWarnings("unchecked")
public abstract class RvTimersItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final MaterialCardView mcvDonationItem;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView timerLengthId;

  @NonNull
  public final TextView timerNameId;

  /**
   * Only setViewModel writes this field, and the getter returns null until it has been called.
   */
  @Bindable
  protected TimersViewModel mViewModel;

  /**
   * The timer shown by the row; null is allowed and is handed unchanged to the view helpers when
   * the row is bound.
   */
  @Bindable
  protected Timer mTimer;

  @Bindable
  protected TimerListener mClickListener;

  /**
   * _localFieldCount is the number of observable objects the binding watches for changes; the
   * concrete subclass passes 0.
   */
  protected RvTimersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, ImageView imageView4, MaterialCardView mcvDonationItem,
      TextView textView5, TextView textView6, TextView timerLengthId, TextView timerNameId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.mcvDonationItem = mcvDonationItem;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.timerLengthId = timerLengthId;
    this.timerNameId = timerNameId;
  }

  public abstract void setViewModel(@Nullable TimersViewModel viewModel);

  @Nullable
  public TimersViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTimer(@Nullable Timer timer);

  @Nullable
  public Timer getTimer() {
    return mTimer;
  }

  public abstract void setClickListener(@Nullable TimerListener clickListener);

  @Nullable
  public TimerListener getClickListener() {
    return mClickListener;
  }

  /**
   * When attachToRoot is true the row is added to root; otherwise root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static RvTimersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvTimersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvTimersItemBinding>inflateInternal(inflater, R.layout.rv_timers_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static RvTimersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvTimersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvTimersItemBinding>inflateInternal(inflater, R.layout.rv_timers_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from rv_timers_item instead of inflating a new one.
   */
  public static RvTimersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvTimersItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvTimersItemBinding)bind(component, view, R.layout.rv_timers_item);
  }
}
