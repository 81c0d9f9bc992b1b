/*
 * Fills the history details screen from a HistoryWorkout. setHistory stores the workout and marks
 * it dirty, and a later executeBindings pass copies its name, duration, heart-rate figures and
 * calories into six text views. A bitmask records what changed: bit 0x1 means a new history and
 * bit 0x2 means a full invalidate. The constructor calls invalidateAll, so the first pass always
 * runs. Views are found once by mapBindings into a sixteen-slot array, whose indices the
 * constructor unpacks into the base-class fields.
 */
package com.tallaza.timer1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.tallaza.timer1.R;
import com.tallaza.timer1.domain.HistoryWorkout;

public class HistoryDetailsFragmentBindingImpl extends HistoryDetailsFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_max_hr, 7);
    sViewsWithIds.put(R.id.tv_max_hr, 8);
    sViewsWithIds.put(R.id.cv_min_hr, 9);
    sViewsWithIds.put(R.id.tv_min_hr, 10);
    sViewsWithIds.put(R.id.cv_average_hr, 11);
    sViewsWithIds.put(R.id.tv_average_hr, 12);
    sViewsWithIds.put(R.id.cv_calories, 13);
    sViewsWithIds.put(R.id.tv_calories, 14);
    sViewsWithIds.put(R.id.lc_heart_rate_data, 15);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor runs
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public HistoryDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The sixteen slots cover indices 0 through 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private HistoryDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[11]
        , (MaterialCardView) bindings[13]
        , (MaterialCardView) bindings[7]
        , (MaterialCardView) bindings[9]
        , (LineChart) bindings[15]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[12]
        , (TextView) bindings[5]
        , (TextView) bindings[14]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Tags on the root and the bound text views are cleared once the views are captured.
    // setRootTag then marks root as belonging to this binding.
    this.mboundView0.setTag(null);
    this.textView7.setTag(null);
    this.textView8.setTag(null);
    this.tvAverageHrValue.setTag(null);
    this.tvCaloriesValue.setTag(null);
    this.tvMaxHrValue.setTag(null);
    this.tvMinHrValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs the bit. 2L alone is enough, because executeBindings treats
        // either bit in 0x3 as a reason to refresh all six texts.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the id of the "history" variable
    if (3 == variableId) {
      setHistory((HistoryWorkout) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHistory(@Nullable HistoryWorkout History) {
    this.mHistory = History;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 3 is the same id that setVariable accepts, so listeners on history hear of the
    // change before the rebind is requested.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed up is 0), so there is
    // never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A setHistory that races this pass sets a
    // fresh bit and gets its own later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        String historyMinHrJavaLangObjectNullHistoryMinHrToString = null;
        String historyMaxHrJavaLangObjectNullHistoryMaxHrToString = null;
        String historyCaloriesCaloriesIntCalories = null;
        String historyDuration = null;
        HistoryWorkout history = mHistory;
        Integer historyMinHr = null;
        String historyName = null;
        Integer historyAverageHr = null;
        Integer historyCalories = null;
        Integer historyMaxHr = null;
        String historyAverageHrJavaLangObjectNullHistoryAverageHrToString = null;

        // With a null history, every read stays null, so five views receive null text; calories
        // still go through the @string/calories format, with a null argument. A non-null Integer
        // is turned into text, so a maxHr of 172 becomes the string 172.
        if ((dirtyFlags & 0x3L) != 0) {

                if (history != null) {
                    // read history.minHr
                    historyMinHr = history.getMinHr();
                    // read history.duration
                    historyDuration = history.getDuration();
                    // read history.maxHr
                    historyMaxHr = history.getMaxHr();
                    // read history.calories
                    historyCalories = history.getCalories();
                    // read history.name
                    historyName = history.getName();
                    // read history.averageHr
                    historyAverageHr = history.getAverageHr();
                }

                // read history.minHr != null ? history.minHr.toString() : null
                historyMinHrJavaLangObjectNullHistoryMinHrToString = ((historyMinHr) != (null)) ? (historyMinHr.toString()) : (null);
                // read history.maxHr != null ? history.maxHr.toString() : null
                historyMaxHrJavaLangObjectNullHistoryMaxHrToString = ((historyMaxHr) != (null)) ? (historyMaxHr.toString()) : (null);
                // read history.averageHr != null ? history.averageHr.toString() : null
                historyAverageHrJavaLangObjectNullHistoryAverageHrToString = ((historyAverageHr) != (null)) ? (historyAverageHr.toString()) : (null);

                // read String.format(@string/calories, history.calories)
                historyCaloriesCaloriesIntCalories = String.format(((tvCaloriesValue.getResources()).getString(R.string.calories)), historyCalories);
        }
        // The same mask is tested again, so texts are written only when the values above were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView7, historyName);
            TextViewBindingAdapter.setText(this.textView8, historyDuration);
            TextViewBindingAdapter.setText(this.tvAverageHrValue, historyAverageHrJavaLangObjectNullHistoryAverageHrToString);
            TextViewBindingAdapter.setText(this.tvCaloriesValue, historyCaloriesCaloriesIntCalories);
            TextViewBindingAdapter.setText(this.tvMaxHrValue, historyMaxHrJavaLangObjectNullHistoryMaxHrToString);
            TextViewBindingAdapter.setText(this.tvMinHrValue, historyMinHrJavaLangObjectNullHistoryMinHrToString);
        }
  }
}
