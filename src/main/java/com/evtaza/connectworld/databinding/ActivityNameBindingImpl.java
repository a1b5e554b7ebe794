/*
 * Binds a layout's views through the data binding library. mapBindings walks the root and fills a
 * nine-slot array: slot 0 holds the root, and slots 1 to 8 hold the views whose ids appear in
 * sViewsWithIds. The private constructor casts each slot into the typed fields of
 * ActivityNameBinding. No variables or observable fields are bound, so the only state is the dirty
 * flag, which invalidateAll sets and executeBindings clears.
 */
package com.evtaza.connectworld.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.animUtils.RippleBackground;

public class ActivityNameBindingImpl extends ActivityNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot index where mapBindings stores that view. These indices must
        // match the casts in the private constructor; for example, nameEdTxt goes to slot 5 and
        // becomes the AppCompatEditText argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidLeft, 1);
        sViewsWithIds.put(R.id.guidRight, 2);
        sViewsWithIds.put(R.id.nameConstraint, 3);
        sViewsWithIds.put(R.id.editTextConstraint, 4);
        sViewsWithIds.put(R.id.nameEdTxt, 5);
        sViewsWithIds.put(R.id.privacyRipple, 6);
        sViewsWithIds.put(R.id.privacyCheckBox, 7);
        sViewsWithIds.put(R.id.nextBtn, 8);
    }

    public ActivityNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers the root in slot 0 plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (AppCompatEditText) bindings[5]
            , (AppCompatButton) bindings[8]
            , (AppCompatCheckBox) bindings[7]
            , (RippleBackground) bindings[6]
            );
        // Drops whatever tag the layout gave the root, then links the root to this binding before
        // the first binding pass is scheduled.
        this.mainConstraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound. Any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
