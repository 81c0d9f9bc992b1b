/*
 * Implements the row binding. The constructor maps nine views into an array, clears their tags and
 * schedules a first full bind. The timer and click-listener setters set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and refreshes
 * only the views whose inputs changed. A click on the inner ConstraintLayout passes through an
 * OnClickListener with source id 1 back into _internalCallbackOnClick, which reads the listener
 * and timer current at click time.
 */
package com.tallaza.timer1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaza.timer1.R;

public class RvTimersItemBindingImpl extends RvTimersItemBinding implements com.tallaza.timer1.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bindings get slots 5 to 8; slots 0 to 4 hold the bound views,
        // as the casts in the private constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.textView5, 6);
        sViewsWithIds.put(R.id.imageView4, 7);
        sViewsWithIds.put(R.id.textView6, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 is the click listener, 0x2 the timer and 0x8 a full invalidate; the initial -1
     * sets every bit.
     */
    private long mDirtyFlags = -1L;

    public RvTimersItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RvTimersItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mcvDonationItem.setTag(null);
        this.timerLengthId.setTag(null);
        this.timerNameId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tallaza.timer1.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone runs both branches of executeBindings, since 0x8 & 0xa is 0x8, which
                // is non-zero.
                mDirtyFlags = 0x8L;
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
        // Ids 1, 5 and 6 are the variable ids for clickListener, timer and viewModel; any other id
        // returns false.
        if (1 == variableId) {
            setClickListener((com.tallaza.timer1.ui.timers.TimerListener) variable);
        }
        else if (5 == variableId) {
            setTimer((com.tallaza.timer1.domain.Timer) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.tallaza.timer1.ui.timers.TimersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.tallaza.timer1.ui.timers.TimerListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // executeBindings tests only 0xa and 0x8, so this bit changes no view; clicks still
            // reach the new listener because the callback reads the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setTimer(@Nullable com.tallaza.timer1.domain.Timer Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.tallaza.timer1.ui.timers.TimersViewModel ViewModel) {
        // No dirty bit or rebind request follows, so storing the view model changes nothing on
        // screen.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setter that runs meanwhile marks
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaza.timer1.ui.timers.TimerListener clickListener = mClickListener;
        com.tallaza.timer1.domain.Timer timer = mTimer;

        // 0xa matches a timer change (0x2) or a full invalidate (0x8); the name and icon helpers
        // both target timerNameId.
        if ((dirtyFlags & 0xaL) != 0) {
            com.tallaza.timer1.util.BindingUtilKt.setGradientDrawable(this.mboundView1, timer);
            com.tallaza.timer1.util.BindingUtilKt.setTotalTime(this.timerLengthId, timer);
            com.tallaza.timer1.util.BindingUtilKt.setTimerName(this.timerNameId, timer);
            com.tallaza.timer1.util.BindingUtilKt.setTimerIcon(this.timerNameId, timer);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // mCallback1 never changes, so it is attached only on a full invalidate.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickListenerJavaLangObjectNull = false;
        com.tallaza.timer1.ui.timers.TimerListener clickListener = mClickListener;
        com.tallaza.timer1.domain.Timer timer = mTimer;

        // With no listener the click is ignored; a null timer is still passed on to a listener
        // that is set.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(timer);
        }
    }
}
