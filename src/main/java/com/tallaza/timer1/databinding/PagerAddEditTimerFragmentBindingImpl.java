/*
 * Two-way binds the name EditText (editNameId) to the view model's name LiveData, and holds the
 * other views of the add/edit timer pager layout. A 64-bit dirty mask records what has changed:
 * 0x1 for a new name value, 0x2 for a new view model and 0x4 for a full invalidation. setViewModel
 * and the LiveData observer set bits and ask for a rebind. executeBindings later snapshots and
 * clears the mask, re-registers the observer, pushes the name into the EditText and, only on full
 * invalidation, installs the text watcher. Text typed by the user flows back through
 * editNameandroidTextAttrChanged into viewModel.name.
 */
package com.tallaza.timer1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaza.timer1.R;

public class PagerAddEditTimerFragmentBindingImpl extends PagerAddEditTimerFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // Maps view ids to their slots in the array that mapBindings fills; slots 0 and 1 (the
        // root ScrollView and the name EditText) are filled without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_add_back, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.radio1, 5);
        sViewsWithIds.put(R.id.radio2, 6);
        sViewsWithIds.put(R.id.radio3, 7);
        sViewsWithIds.put(R.id.radio4, 8);
        sViewsWithIds.put(R.id.radio5, 9);
        sViewsWithIds.put(R.id.radio6, 10);
        sViewsWithIds.put(R.id.pager, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText text changes: it reads the current text and writes it into
        // viewModel.name, and does nothing if either the view model or its name LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            String viewModelNameGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editNameId);
            com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel viewModel = mViewModel;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    // setValue notifies observers at once, including this binding's own observer,
                    // which marks flag 0x1 and schedules a rebind.
                    viewModelName.setValue(((java.lang.String) (viewModelNameGetValue)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    public PagerAddEditTimerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PagerAddEditTimerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed local field, id 0, used for
        // viewModel.name; the casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        // Clears the lookup tags on the EditText and the root now that fields hold them.
        this.editNameId.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets 0x4 and requests a rebind, so the first executeBindings sets both the text and the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4 alone passes both tests in executeBindings
                // (0x7 and 0x4), so any other pending bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 6, viewModel, is accepted; any other id is left unset and reported with false.
        boolean variableSet = true;
        // 6: viewModel
        if (6 == variableId) {
            setViewModel((com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model itself as changed, so the next pass re-reads its name
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's property 6 before the rebind is queued.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the observed viewModel.name LiveData, is handled; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Only fieldId 0 marks 0x1 and returns true, which tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during the pass sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGetValue = null;
        com.tallaza.timer1.ui.addedittimer.SharedAddEditTimerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;

        // 0x7 matches any of the three bits; for example, a new name value alone (0x1) still
        // re-reads the name through the view model.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Called even when viewModelName is null, so the observer on the previous
                    // model's LiveData is dropped when the model is removed or replaced.
                    updateLiveDataRegistration(0, viewModelName);
                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model, LiveData or value gives null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNameId, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full invalidation (0x4), so the watcher is set once; setViewModel (0x2)
            // and name changes (0x1) don't reinstall it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNameId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNameandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
