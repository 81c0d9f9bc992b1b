/*
 * Maps Android layout resources to their data-binding classes and back. A static table turns each
 * of eleven layout resource ids into a small local id from 1 to 11. getDataBinder uses that id to
 * pick a layout, then checks the root view's tag against the one string that layout expects before
 * constructing its binding. getLayoutId runs the reverse path from tag string to resource id, and
 * convertBrIdToString turns a BR variable id into its name. Both reverse tables live in nested
 * holder classes, so they are filled only on first use.
 */
package com.tallaza.timer1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallaza.timer1.databinding.ActivityMainBindingImpl;
import com.tallaza.timer1.databinding.AddEditComplexTimerFragmentBindingImpl;
import com.tallaza.timer1.databinding.AddEditCycleFragmentBindingImpl;
import com.tallaza.timer1.databinding.AddEditSimpleTimerFragmentBindingImpl;
import com.tallaza.timer1.databinding.FragmentClockBindingImpl;
import com.tallaza.timer1.databinding.FragmentTimersListBindingImpl;
import com.tallaza.timer1.databinding.HistoryDetailsFragmentBindingImpl;
import com.tallaza.timer1.databinding.PagerAddEditTimerFragmentBindingImpl;
import com.tallaza.timer1.databinding.RvCycleItemBindingImpl;
import com.tallaza.timer1.databinding.RvHistoryItemBindingImpl;
import com.tallaza.timer1.databinding.RvTimersItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because the lookup table reports 0 for an unknown layout, so 0 cannot be
   * a valid entry.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ADDEDITCOMPLEXTIMERFRAGMENT = 2;

  private static final int LAYOUT_ADDEDITCYCLEFRAGMENT = 3;

  private static final int LAYOUT_ADDEDITSIMPLETIMERFRAGMENT = 4;

  private static final int LAYOUT_FRAGMENTCLOCK = 5;

  private static final int LAYOUT_FRAGMENTTIMERSLIST = 6;

  private static final int LAYOUT_HISTORYDETAILSFRAGMENT = 7;

  private static final int LAYOUT_PAGERADDEDITTIMERFRAGMENT = 8;

  private static final int LAYOUT_RVCYCLEITEM = 9;

  private static final int LAYOUT_RVHISTORYITEM = 10;

  private static final int LAYOUT_RVTIMERSITEM = 11;

  /**
   * Sized for the eleven entries put below; keys are R.layout resource ids and values are the
   * LAYOUT_ constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_edit_complex_timer_fragment, LAYOUT_ADDEDITCOMPLEXTIMERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_edit_cycle_fragment, LAYOUT_ADDEDITCYCLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_edit_simple_timer_fragment, LAYOUT_ADDEDITSIMPLETIMERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clock, LAYOUT_FRAGMENTCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timers_list, LAYOUT_FRAGMENTTIMERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_details_fragment, LAYOUT_HISTORYDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_add_edit_timer_fragment, LAYOUT_PAGERADDEDITTIMERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_cycle_item, LAYOUT_RVCYCLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_history_item, LAYOUT_RVHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_timers_item, LAYOUT_RVTIMERSITEM);
  }

  /**
   * Builds the binding for a single-root layout. A layout absent from the table yields null rather
   * than an exception. A known layout whose root has no tag, or a different tag, fails instead,
   * since the tag is the only check that the view matches the expected layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key; for example, a layout id not listed above
    // gives 0, the branch is skipped, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so that a missing tag fails the same way for every
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must equal this exact string, the same key used in InnerLayoutIdLookup, or the
          // IllegalArgumentException below reports the tag it received.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDEDITCOMPLEXTIMERFRAGMENT: {
          if("layout/add_edit_complex_timer_fragment_0".equals(tag)) {
            return new AddEditComplexTimerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_edit_complex_timer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDEDITCYCLEFRAGMENT: {
          if("layout/add_edit_cycle_fragment_0".equals(tag)) {
            return new AddEditCycleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_edit_cycle_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDEDITSIMPLETIMERFRAGMENT: {
          if("layout/add_edit_simple_timer_fragment_0".equals(tag)) {
            return new AddEditSimpleTimerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_edit_simple_timer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOCK: {
          if("layout/fragment_clock_0".equals(tag)) {
            return new FragmentClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMERSLIST: {
          if("layout/fragment_timers_list_0".equals(tag)) {
            return new FragmentTimersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timers_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYDETAILSFRAGMENT: {
          if("layout/history_details_fragment_0".equals(tag)) {
            return new HistoryDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERADDEDITTIMERFRAGMENT: {
          if("layout/pager_add_edit_timer_fragment_0".equals(tag)) {
            return new PagerAddEditTimerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_add_edit_timer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCYCLEITEM: {
          if("layout/rv_cycle_item_0".equals(tag)) {
            return new RvCycleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_cycle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHISTORYITEM: {
          if("layout/rv_history_item_0".equals(tag)) {
            return new RvHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVTIMERSITEM: {
          if("layout/rv_timers_item_0".equals(tag)) {
            return new RvTimersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_timers_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table; every local id the table can hold
    // either returns or throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null; for a known layout it only requires the
   * first view to carry a tag, and it returns null in every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above: maps a tag string to its R.layout id, with 0 for a null or
   * unrecognized tag, so callers see a single not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a missing HashMap entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 7, so an unknown variable id gives a
    // null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh one-element list on each call; the single dependency is the data-binding
    // library's base-adapters mapper, created anew each time.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it, and so fills sKeys, only when sKeys is first read in
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Keys mirror the BR constants exactly; a variable added to BR needs a matching entry here,
      // or its name lookup returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "cycle");
      sKeys.put(3, "history");
      sKeys.put(4, "service");
      sKeys.put(5, "timer");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "workout");
    }
  }

  /**
   * Second holder, filled on the first getLayoutId call; its keys must be the same strings
   * getDataBinder compares against, or a tag accepted there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_main_0", com.tallaza.timer1.R.layout.activity_main);
      sKeys.put("layout/add_edit_complex_timer_fragment_0", com.tallaza.timer1.R.layout.add_edit_complex_timer_fragment);
      sKeys.put("layout/add_edit_cycle_fragment_0", com.tallaza.timer1.R.layout.add_edit_cycle_fragment);
      sKeys.put("layout/add_edit_simple_timer_fragment_0", com.tallaza.timer1.R.layout.add_edit_simple_timer_fragment);
      sKeys.put("layout/fragment_clock_0", com.tallaza.timer1.R.layout.fragment_clock);
      sKeys.put("layout/fragment_timers_list_0", com.tallaza.timer1.R.layout.fragment_timers_list);
      sKeys.put("layout/history_details_fragment_0", com.tallaza.timer1.R.layout.history_details_fragment);
      sKeys.put("layout/pager_add_edit_timer_fragment_0", com.tallaza.timer1.R.layout.pager_add_edit_timer_fragment);
      sKeys.put("layout/rv_cycle_item_0", com.tallaza.timer1.R.layout.rv_cycle_item);
      sKeys.put("layout/rv_history_item_0", com.tallaza.timer1.R.layout.rv_history_item);
      sKeys.put("layout/rv_timers_item_0", com.tallaza.timer1.R.layout.rv_timers_item);
    }
  }
}
