/*
 * Finds the dark-mode screen's views and fills in the text that names the current mode. The
 * constructor collects the root and four views into a five-slot array with mapBindings, passes
 * them to the abstract base, clears the lookup tags and calls invalidateAll. invalidateAll marks
 * flag 0x1 dirty and asks for a rebind. executeBindings then reads and clears the flags under the
 * object's lock and, while 0x1 was set, picks the day or night string from
 * NightModeUtils.isDarkMode. No variables or observable fields exist, so only a full invalidation
 * triggers that text update.
 */
package com.se.module.sesolar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import util.NightModeUtils;

import com.se.module.sesolar.R;

public class SesolarFragmentDarkModeBindingImpl extends SesolarFragmentDarkModeBinding  {

    /**
     * No included layouts are declared, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is
        // tvSelectedMode, which has no entry here and is found by its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlMode, 2);
        sViewsWithIds.put(R.id.llModeRight, 3);
        sViewsWithIds.put(R.id.dark_mode_toggle, 4);
    }
    /**
     * The FrameLayout at slot 0 is the layout's root. It is kept only to clear its tag.
     */
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;

    public SesolarFragmentDarkModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: root, tvSelectedMode and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SesolarFragmentDarkModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: 4 toggle, 3 right container, 2 mode
        // row, 1 text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tags mapBindings used to locate these two views once the lookup is done.
        this.rootFrameLayout.setTag(null);
        this.tvSelectedMode.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the mode text is set without any caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag that executeBindings acts on.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any flag bit is set, including the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as accepted while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so an invalidation arriving during this pass
        // sets fresh flags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvSelectedModeAndroidStringNightModeSelectedTvSelectedModeAndroidStringDayModeSelected = null;

        // The text is refreshed only after invalidateAll. If night mode changes while this binding
        // lives, the old text stays until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            // mark which text variant the current night mode selects
            if (NightModeUtils.isDarkMode(getRoot().getContext())) {
                    dirtyFlags |= 0x4L;
            }
            else {
                    dirtyFlags |= 0x2L;
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // isDarkMode is read again here. Example: dark mode on sets the text to
            // sesolar_str_night_mode_selected; off sets it to sesolar_str_day_mode_selected.
            tvSelectedModeAndroidStringNightModeSelectedTvSelectedModeAndroidStringDayModeSelected = ((NightModeUtils.isDarkMode(getRoot().getContext())) ? (this.tvSelectedMode.getResources().getString(R.string.sesolar_str_night_mode_selected)) : (this.tvSelectedMode.getResources().getString(R.string.sesolar_str_day_mode_selected)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedMode, tvSelectedModeAndroidStringNightModeSelectedTvSelectedModeAndroidStringDayModeSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): NightModeUtils.isDarkMode(getRoot().getContext()) ? R.string.sesolar_str_night_mode_selected : R.string.sesolar_str_day_mode_selected
        flag 2 (0x4L): NightModeUtils.isDarkMode(getRoot().getContext()) ? R.string.sesolar_str_night_mode_selected : R.string.sesolar_str_day_mode_selected
    flag mapping end*/
}
