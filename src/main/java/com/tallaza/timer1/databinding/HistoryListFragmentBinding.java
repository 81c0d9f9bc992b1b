/*
 * Wraps the history_list_fragment layout so callers get its RelativeLayout root and seven children
 * as typed fields, among them a calendar view, month navigation images and a RecyclerView. inflate
 * creates the tree unattached, attaches it by hand if asked, and passes it to bind. bind finds
 * every child once and throws if any is absent, so a returned instance always has all seven fields
 * set.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kizitonwose.calendarview.CalendarView;
import com.tallaza.timer1.R;

public final class HistoryListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ProgressBar dataIsLoading;

  @NonNull
  public final TextView exFiveMonthYearText;

  @NonNull
  public final ImageView exFiveNextMonthImage;

  @NonNull
  public final ImageView exFivePreviousMonthImage;

  @NonNull
  public final LinearLayout isDoneLoading;

  @NonNull
  public final RecyclerView rvWorkouts;

  private HistoryListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ProgressBar dataIsLoading,
      @NonNull TextView exFiveMonthYearText, @NonNull ImageView exFiveNextMonthImage,
      @NonNull ImageView exFivePreviousMonthImage, @NonNull LinearLayout isDoneLoading,
      @NonNull RecyclerView rvWorkouts) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.dataIsLoading = dataIsLoading;
    this.exFiveMonthYearText = exFiveMonthYearText;
    this.exFiveNextMonthImage = exFiveNextMonthImage;
    this.exFivePreviousMonthImage = exFivePreviousMonthImage;
    this.isDoneLoading = isDoneLoading;
    this.rvWorkouts = rvWorkouts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the new root rather than the parent. When
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.history_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order, and the block is left at the first one findViewById
    // cannot find, with id still holding that child's resource id. For example, a layout lacking
    // rv_workouts passes the six earlier checks and then ends in the exception below, naming
    // rv_workouts.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dataIsLoading;
      ProgressBar dataIsLoading = rootView.findViewById(id);
      if (dataIsLoading == null) {
        break missingId;
      }

      id = R.id.exFiveMonthYearText;
      TextView exFiveMonthYearText = rootView.findViewById(id);
      if (exFiveMonthYearText == null) {
        break missingId;
      }

      id = R.id.exFiveNextMonthImage;
      ImageView exFiveNextMonthImage = rootView.findViewById(id);
      if (exFiveNextMonthImage == null) {
        break missingId;
      }

      id = R.id.exFivePreviousMonthImage;
      ImageView exFivePreviousMonthImage = rootView.findViewById(id);
      if (exFivePreviousMonthImage == null) {
        break missingId;
      }

      id = R.id.isDoneLoading;
      LinearLayout isDoneLoading = rootView.findViewById(id);
      if (isDoneLoading == null) {
        break missingId;
      }

      id = R.id.rv_workouts;
      RecyclerView rvWorkouts = rootView.findViewById(id);
      if (rvWorkouts == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new HistoryListFragmentBinding((RelativeLayout) rootView, calendarView, dataIsLoading,
          exFiveMonthYearText, exFiveNextMonthImage, exFivePreviousMonthImage, isDoneLoading,
          rvWorkouts);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. Only a
    // break reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
