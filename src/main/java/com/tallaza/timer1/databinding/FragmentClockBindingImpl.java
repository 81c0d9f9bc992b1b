/*
 * Binds the clock fragment's views to a timer service so that each LiveData the service exposes
 * drives one view. setService or setVariable stores the service and sets a dirty bit, and each
 * LiveData observer sets its own bit through onFieldChange. executeBindings then takes and clears
 * the whole bit set under the instance lock and refreshes only the views whose bits are set, or
 * all of them when the service or full-refresh bit is set. Bits 0–13 match the local field ids
 * used to register the LiveData, bit 14 is the service and bit 15 is a full refresh. The
 * constructor must end with invalidateAll so that the first pass fills every view.
 */
package com.tallaza.timer1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaza.timer1.R;

public class FragmentClockBindingImpl extends com.tallaza.timer1.databinding.FragmentClockBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the six views found by id to slots 13–18 of the bindings array; slots
        // 0–12 are filled by mapBindings from the layout's other bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playButton, 13);
        sViewsWithIds.put(R.id.stopButton, 14);
        sViewsWithIds.put(R.id.resetButton, 15);
        sViewsWithIds.put(R.id.pauseButton, 16);
        sViewsWithIds.put(R.id.repsLeftTextId, 17);
        sViewsWithIds.put(R.id.setsLeftTextId, 18);
    }

    public FragmentClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-slot array (indices 0–18) from the view tree, using sViewsWithIds
        // for slots 13–18; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of LiveData observer slots and matches local field ids 0–13 used by
        // updateLiveDataRegistration and onFieldChange; the slot order below must follow the
        // parent constructor's parameter order.
        super(bindingComponent, root, 14
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag on each of the 13 views in slots 0–12, the views that show service data,
        // once mapBindings has located them.
        this.clClockBack.setTag(null);
        this.name.setTag(null);
        this.progressBar.setTag(null);
        this.repsLeftId.setTag(null);
        this.setsLeftId.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.time.setTag(null);
        this.totalTimeProgressBar.setTag(null);
        this.tvCalories.setTag(null);
        this.tvHrm.setTag(null);
        this.tvTimerState.setTag(null);
        this.tvTotalTime.setTag(null);
        // Registers this binding on the root view; invalidateAll then sets only the full-refresh
        // bit, so the first pass updates every view even if no service has been set yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: id of the "service" variable
        if (4 == variableId) {
            setService((com.tallaza.timer1.service.TimerForegroundBindService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setService(@Nullable com.tallaza.timer1.service.TimerForegroundBindService Service) {
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies listeners of variable 4, then schedules the rebind that applies the new bit.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeServicePercentTotalTimerLeft((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeServiceCycleName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeServicePercentFragmentTimerLeft((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeServiceSets((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeServiceCurrentFragmentTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeServiceHeartRate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeServiceReps((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeServiceSecondsPassString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeServiceTimerElement((androidx.lifecycle.LiveData<com.tallaza.timer1.util.TimerElement>) object, fieldId);
            case 9 :
                return onChangeServiceCalories((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeServiceCurrentTotalTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeServiceTotalInitialTime((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeServiceFragmentInitialTime((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeServiceTimerName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below ORs in bit n for local field n (here bit 0, 0x1) and returns true only
     * for fieldId 0, a change of the whole value; any other fieldId leaves the flags unchanged and
     * returns false.
     */
    private boolean onChangeServicePercentTotalTimerLeft(androidx.lifecycle.LiveData<java.lang.Integer> ServicePercentTotalTimerLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) is tested by mask 0xc002 in executeBindings before textView3 is rewritten.
     */
    private boolean onChangeServiceCycleName(androidx.lifecycle.LiveData<java.lang.String> ServiceCycleName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServicePercentFragmentTimerLeft(androidx.lifecycle.LiveData<java.lang.Integer> ServicePercentFragmentTimerLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) drives the setsLeftId text through mask 0xc008.
     */
    private boolean onChangeServiceSets(androidx.lifecycle.MutableLiveData<java.lang.Integer> ServiceSets, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceCurrentFragmentTimeString(androidx.lifecycle.LiveData<java.lang.String> ServiceCurrentFragmentTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceHeartRate(androidx.lifecycle.LiveData<java.lang.String> ServiceHeartRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) drives the repsLeftId text through mask 0xc040.
     */
    private boolean onChangeServiceReps(androidx.lifecycle.MutableLiveData<java.lang.Integer> ServiceReps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceSecondsPassString(androidx.lifecycle.LiveData<java.lang.String> ServiceSecondsPassString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceTimerElement(androidx.lifecycle.LiveData<com.tallaza.timer1.util.TimerElement> ServiceTimerElement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) causes the calories string to be formatted again, through mask 0xc200.
     */
    private boolean onChangeServiceCalories(androidx.lifecycle.LiveData<java.lang.Integer> ServiceCalories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceCurrentTotalTimeString(androidx.lifecycle.LiveData<java.lang.String> ServiceCurrentTotalTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceTotalInitialTime(androidx.lifecycle.LiveData<java.lang.Integer> ServiceTotalInitialTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) resets both the maximum and the secondary progress of progressBar, through
     * mask 0xd000.
     */
    private boolean onChangeServiceFragmentInitialTime(androidx.lifecycle.LiveData<java.lang.Integer> ServiceFragmentInitialTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) is the highest field bit; with bits 14 and 15 it forms mask 0xe000 for the
     * name view.
     */
    private boolean onChangeServiceTimerName(androidx.lifecycle.LiveData<java.lang.String> ServiceTimerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The service is read once into a local, so every block in this pass uses the same
        // instance even if setService runs meanwhile.
        com.tallaza.timer1.service.TimerForegroundBindService Service = mService;
        // Each value starts as null or 0 and is filled only by its own guarded block; the setter
        // that uses it below is guarded by the same mask, so a skipped block never pushes a
        // default into a view.
        androidx.lifecycle.LiveData<java.lang.Integer> servicePercentTotalTimerLeft = null;
        java.lang.Integer servicePercentTotalTimerLeftGetValue = null;
        int servicePercentTotalTimerLeftInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> serviceCycleName = null;
        java.lang.String serviceCycleNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> servicePercentFragmentTimerLeft = null;
        java.lang.Integer servicePercentFragmentTimerLeftGetValue = null;
        int servicePercentFragmentTimerLeftInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> serviceSets = null;
        java.lang.Integer serviceSetsGetValue = null;
        java.lang.String serviceSetsGetValueToString = null;
        androidx.lifecycle.LiveData<java.lang.String> serviceCurrentFragmentTimeString = null;
        java.lang.String serviceCurrentFragmentTimeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> serviceHeartRate = null;
        java.lang.String serviceHeartRateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> serviceReps = null;
        java.lang.Integer serviceRepsGetValue = null;
        java.lang.String serviceRepsGetValueToString = null;
        androidx.lifecycle.LiveData<java.lang.String> serviceSecondsPassString = null;
        java.lang.String serviceSecondsPassStringGetValue = null;
        androidx.lifecycle.LiveData<com.tallaza.timer1.util.TimerElement> serviceTimerElement = null;
        com.tallaza.timer1.util.TimerElement serviceTimerElementGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> serviceCalories = null;
        java.lang.Integer serviceCaloriesGetValue = null;
        java.lang.String tvCaloriesAndroidStringCaloriesServiceCaloriesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> serviceCurrentTotalTimeString = null;
        java.lang.String serviceCurrentTotalTimeStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> serviceTotalInitialTime = null;
        java.lang.Integer serviceTotalInitialTimeGetValue = null;
        int serviceTotalInitialTimeInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> serviceFragmentInitialTime = null;
        java.lang.Integer serviceFragmentInitialTimeGetValue = null;
        int serviceFragmentInitialTimeInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> serviceTimerName = null;
        java.lang.String serviceTimerNameGetValue = null;

        // 0xffff covers all 16 bits; when none is set, nothing is fetched and every setter below
        // is skipped by its own mask.
        if ((dirtyFlags & 0xffffL) != 0) {

            // Each mask joins 0x8000 (full refresh), 0x4000 (service changed) and the field's own
            // bit; for example 0xe000 is 0x8000 | 0x4000 | 0x2000, so the name is read again after
            // invalidateAll, a new service, or a change of that one LiveData.
            if ((dirtyFlags & 0xe000L) != 0) {
                if (Service != null) {
                    serviceTimerName = Service.getTimerName();
                }
                // Registration runs even when the LiveData is null, so slot 13 is re-pointed at
                // whatever the current service returns; the slot number must equal case 13 in
                // onFieldChange.
                updateLiveDataRegistration(13, serviceTimerName);
                if (serviceTimerName != null) {
                    serviceTimerNameGetValue = serviceTimerName.getValue();
                }
            }
            if ((dirtyFlags & 0xd000L) != 0) {
                if (Service != null) {
                    serviceFragmentInitialTime = Service.getFragmentInitialTime();
                }
                updateLiveDataRegistration(12, serviceFragmentInitialTime);
                if (serviceFragmentInitialTime != null) {
                    serviceFragmentInitialTimeGetValue = serviceFragmentInitialTime.getValue();
                }
                // safeUnbox turns a null Integer into 0, so a missing service or unset value gives
                // a progress maximum of 0 instead of a NullPointerException.
                serviceFragmentInitialTimeInt = androidx.databinding.ViewDataBinding.safeUnbox(serviceFragmentInitialTimeGetValue);
            }
            // Mask 0xc001 is 0x8000 | 0x4000 | 0x1: full refresh, service change, or a change of
            // local field 0.
            if ((dirtyFlags & 0xc001L) != 0) {
                if (Service != null) {
                    servicePercentTotalTimerLeft = Service.getPercentTotalTimerLeft();
                }
                updateLiveDataRegistration(0, servicePercentTotalTimerLeft);
                if (servicePercentTotalTimerLeft != null) {
                    servicePercentTotalTimerLeftGetValue = servicePercentTotalTimerLeft.getValue();
                }
                servicePercentTotalTimerLeftInt = androidx.databinding.ViewDataBinding.safeUnbox(servicePercentTotalTimerLeftGetValue);
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                if (Service != null) {
                    serviceCycleName = Service.getCycleName();
                }
                updateLiveDataRegistration(1, serviceCycleName);
                if (serviceCycleName != null) {
                    serviceCycleNameGetValue = serviceCycleName.getValue();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                if (Service != null) {
                    servicePercentFragmentTimerLeft = Service.getPercentFragmentTimerLeft();
                }
                updateLiveDataRegistration(2, servicePercentFragmentTimerLeft);
                if (servicePercentFragmentTimerLeft != null) {
                    servicePercentFragmentTimerLeftGetValue = servicePercentFragmentTimerLeft.getValue();
                }
                servicePercentFragmentTimerLeftInt = androidx.databinding.ViewDataBinding.safeUnbox(servicePercentFragmentTimerLeftGetValue);
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                if (Service != null) {
                    serviceSets = Service.getSets();
                }
                updateLiveDataRegistration(3, serviceSets);
                if (serviceSets != null) {
                    serviceSetsGetValue = serviceSets.getValue();
                }
                // A null sets value leaves the string null rather than "null", and that null is
                // what setText receives below.
                if (serviceSetsGetValue != null) {
                    serviceSetsGetValueToString = serviceSetsGetValue.toString();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                if (Service != null) {
                    serviceCurrentFragmentTimeString = Service.getCurrentFragmentTimeString();
                }
                updateLiveDataRegistration(4, serviceCurrentFragmentTimeString);
                if (serviceCurrentFragmentTimeString != null) {
                    serviceCurrentFragmentTimeStringGetValue = serviceCurrentFragmentTimeString.getValue();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                if (Service != null) {
                    serviceHeartRate = Service.getHeartRate();
                }
                updateLiveDataRegistration(5, serviceHeartRate);
                if (serviceHeartRate != null) {
                    serviceHeartRateGetValue = serviceHeartRate.getValue();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                if (Service != null) {
                    serviceReps = Service.getReps();
                }
                updateLiveDataRegistration(6, serviceReps);
                if (serviceReps != null) {
                    serviceRepsGetValue = serviceReps.getValue();
                }
                // Same rule as for sets: the Integer is converted with toString only when present.
                if (serviceRepsGetValue != null) {
                    serviceRepsGetValueToString = serviceRepsGetValue.toString();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                if (Service != null) {
                    serviceSecondsPassString = Service.getSecondsPassString();
                }
                updateLiveDataRegistration(7, serviceSecondsPassString);
                if (serviceSecondsPassString != null) {
                    serviceSecondsPassStringGetValue = serviceSecondsPassString.getValue();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                if (Service != null) {
                    serviceTimerElement = Service.getTimerElement();
                }
                updateLiveDataRegistration(8, serviceTimerElement);
                if (serviceTimerElement != null) {
                    serviceTimerElementGetValue = serviceTimerElement.getValue();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                if (Service != null) {
                    serviceCalories = Service.getCalories();
                }
                updateLiveDataRegistration(9, serviceCalories);
                if (serviceCalories != null) {
                    serviceCaloriesGetValue = serviceCalories.getValue();
                }
                // The Integer, possibly null, is the format argument of the calories string
                // resource; the formatted text is applied to tvCalories further down.
                tvCaloriesAndroidStringCaloriesServiceCaloriesGetValue = this.tvCalories.getResources().getString(R.string.calories, serviceCaloriesGetValue);
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                if (Service != null) {
                    serviceCurrentTotalTimeString = Service.getCurrentTotalTimeString();
                }
                updateLiveDataRegistration(10, serviceCurrentTotalTimeString);
                if (serviceCurrentTotalTimeString != null) {
                    serviceCurrentTotalTimeStringGetValue = serviceCurrentTotalTimeString.getValue();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                if (Service != null) {
                    serviceTotalInitialTime = Service.getTotalInitialTime();
                }
                updateLiveDataRegistration(11, serviceTotalInitialTime);
                if (serviceTotalInitialTime != null) {
                    serviceTotalInitialTimeGetValue = serviceTotalInitialTime.getValue();
                }
                // A null total initial time also becomes 0 here, which becomes the seek bar's
                // maximum.
                serviceTotalInitialTimeInt = androidx.databinding.ViewDataBinding.safeUnbox(serviceTotalInitialTimeGetValue);
            }
        }
        // batch finished

        if ((dirtyFlags & 0xe000L) != 0) {
            // Setters run only after all values are fetched, each under the same mask as the block
            // that fetched its value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, serviceTimerNameGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // Maximum and secondary progress both take the fragment's initial time, so the
            // secondary bar is drawn full; the main progress is set from a separate value under
            // mask 0xc004.
            this.progressBar.setMax(serviceFragmentInitialTimeInt);
            this.progressBar.setSecondaryProgress(serviceFragmentInitialTimeInt);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // Example: if only bit 2 (0x4) is set, only this call runs; the maximum keeps its
            // earlier value because mask 0xd000 does not match 0x4.
            this.progressBar.setProgress(servicePercentFragmentTimerLeftInt);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repsLeftId, serviceRepsGetValueToString);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setsLeftId, serviceSetsGetValueToString);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, serviceCycleNameGetValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, serviceCurrentTotalTimeStringGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, serviceCurrentFragmentTimeStringGetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // The total seek bar's maximum comes from the total initial time and is refreshed only
            // under 0xc800, independently of its progress.
            this.totalTimeProgressBar.setMax(serviceTotalInitialTimeInt);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // The progress comes from local field 0 under mask 0xc001 and is applied through
            // SeekBarBindingAdapter rather than directly.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.totalTimeProgressBar, servicePercentTotalTimerLeftInt);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalories, tvCaloriesAndroidStringCaloriesServiceCaloriesGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHrm, serviceHeartRateGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            // The timer element value, including null, is passed unchanged to setCorrectState
            // together with the state view.
            com.tallaza.timer1.util.BindingUtilKt.setCorrectState(this.tvTimerState, serviceTimerElementGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // tvTotalTime shows the seconds-passed string (bit 7), not the current total time
            // string, which goes to textView4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalTime, serviceSecondsPassStringGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): service.percentTotalTimerLeft
        flag 1 (0x2L): service.cycleName
        flag 2 (0x4L): service.percentFragmentTimerLeft
        flag 3 (0x8L): service.sets
        flag 4 (0x10L): service.currentFragmentTimeString
        flag 5 (0x20L): service.heartRate
        flag 6 (0x40L): service.reps
        flag 7 (0x80L): service.secondsPassString
        flag 8 (0x100L): service.timerElement
        flag 9 (0x200L): service.calories
        flag 10 (0x400L): service.currentTotalTimeString
        flag 11 (0x800L): service.totalInitialTime
        flag 12 (0x1000L): service.fragmentInitialTime
        flag 13 (0x2000L): service.timerName
        flag 14 (0x4000L): service
        flag 15 (0x8000L): null
    flag mapping end*/
}
