/*
 * Finds the six views of the language-selection layout and passes them to the abstract base; it
 * binds no values. The constructor looks up the views with mapBindings into a seven-slot array,
 * clears the root's tag, then calls invalidateAll. That marks flag 0x1 and asks for a rebind.
 * executeBindings only clears the flags, so it updates no view and simply lets hasPendingBindings
 * return false afterwards.
 */
package com.se.module.sesolar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

public class SesolarFragmentLanguageSelectBindingImpl extends SesolarFragmentLanguageSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view is found by id. Slots 1 to 6 follow these ids, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlLanguageSelect, 1);
        sViewsWithIds.put(R.id.ivFlag, 2);
        sViewsWithIds.put(R.id.language_lyt, 3);
        sViewsWithIds.put(R.id.labelTextView, 4);
        sViewsWithIds.put(R.id.tvSelectedLanguage, 5);
        sViewsWithIds.put(R.id.ivLanguage, 6);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;

    public SesolarFragmentLanguageSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SesolarFragmentLanguageSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base constructor's order: flag 2, language icon 6, label 4,
        // container 3, row 1, selected text 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root carried a binding tag; the child views were found by id, so no other tags
        // are cleared.
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty flag, so hasPendingBindings is true until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, but every id is still reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
