/*
 * Wraps an inflated heartrate_bottom_fragment layout so callers get its LinearLayout root and
 * three children as typed fields without repeated lookups. Either inflate the layout, which always
 * ends in bind, or pass an existing view tree straight to bind. bind resolves each child once, and
 * the instance then only hands those references out.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaza.timer1.R;

public final class HeartrateBottomFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvAdapter;

  @NonNull
  public final ProgressBar pbConnecting;

  @NonNull
  public final TextView tvSearchingConnecting;

  private HeartrateBottomFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvAdapter, @NonNull ProgressBar pbConnecting,
      @NonNull TextView tvSearchingConnecting) {
    this.rootView = rootView;
    this.lvAdapter = lvAdapter;
    this.pbConnecting = pbConnecting;
    this.tvSearchingConnecting = tvSearchingConnecting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartrateBottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartrateBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the new root, not the parent, is returned. When
    // attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.heartrate_bottom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartrateBottomFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first child that cannot be found, so id then still holds
    // that child's resource id and the exception below names it. Reaching the return means all
    // three children were found.
    missingId: {
      id = R.id.lv_adapter;
      ListView lvAdapter = rootView.findViewById(id);
      if (lvAdapter == null) {
        break missingId;
      }

      id = R.id.pb_connecting;
      ProgressBar pbConnecting = rootView.findViewById(id);
      if (pbConnecting == null) {
        break missingId;
      }

      id = R.id.tv_searching_connecting;
      TextView tvSearchingConnecting = rootView.findViewById(id);
      if (tvSearchingConnecting == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new HeartrateBottomFragmentBinding((LinearLayout) rootView, lvAdapter, pbConnecting,
          tvSearchingConnecting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
