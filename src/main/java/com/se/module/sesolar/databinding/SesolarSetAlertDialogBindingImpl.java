/*
 * Fills the alert dialog views from an AlertDialogModel: the title and message text are copied in,
 * and each part is hidden when its text is empty. setModel or invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings later reads the model once and updates the message, the title
 * and the title layout's visibility together. No field of the model is observed, so later changes
 * to its title or message appear only after another setModel or invalidateAll.
 */
package com.se.module.sesolar.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;

import dialog.AlertDialogModel;

public class SesolarSetAlertDialogBindingImpl extends SesolarSetAlertDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // content_root_layout has an id but no expression, so it takes the fixed slot 4 of the
        // five-slot bindings array; slots 0 to 3 hold the root, title layout, title text and
        // message text, as passed to the constructor below.
        sViewsWithIds.put(R.id.content_root_layout, 4);
    }

    public SesolarSetAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SesolarSetAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for change tracking, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.messageText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask in executeBindings, so a full refresh runs
                // even before any model is set.
                mDirtyFlags = 0x2L;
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
        // Only BR.model belongs to this layout; other ids return false and the value is not used.
        if (BR.model == variableId) {
            setModel((AlertDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AlertDialogModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a new model, a null model included.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields there is nothing to route, so every field change is reported as not
        // handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock lets a setModel arriving during the
            // view updates start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence modelMessage = null;
        int tvBodyAndroidVISIBILITYAndModelMessageVISIBLEGONEId = 0;
        boolean tvSubtitleAndroidVISIBILITYAndModelTitleVISIBLEGONEId = false;
        AlertDialogModel model = mModel;
        CharSequence modelTitle = null;
        int tvSubtitleAndroidVISIBILITYAndModelTitleVISIBLEGONEId1 = 0;
        boolean tvBodyAndroidVISIBILITYAndModelMessageVISIBLEGONEId1 = false;

        // TextUtils.isEmpty is true for both null and zero-length text, so either one hides that
        // part of the dialog.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both texts stay null, so both the message and the title layout
                // end up GONE.
                if (model != null) {
                    // read model.message
                    modelMessage = model.message;
                    // read model.title
                    modelTitle = model.title;
                }


                // read TextUtils.isEmpty(model.message)
                tvBodyAndroidVISIBILITYAndModelMessageVISIBLEGONEId1 = TextUtils.isEmpty(modelMessage);
                // read TextUtils.isEmpty(model.title)
                tvSubtitleAndroidVISIBILITYAndModelTitleVISIBLEGONEId = TextUtils.isEmpty(modelTitle);
                if((dirtyFlags & 0x3L) != 0) {
                    if(tvBodyAndroidVISIBILITYAndModelMessageVISIBLEGONEId1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tvSubtitleAndroidVISIBILITYAndModelTitleVISIBLEGONEId) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                        // read TextUtils.isEmpty(model.message) ? View.GONE : View.VISIBLE
                        tvBodyAndroidVISIBILITYAndModelMessageVISIBLEGONEId = ((tvBodyAndroidVISIBILITYAndModelMessageVISIBLEGONEId1) ? (View.GONE) : (View.VISIBLE));
                        // read TextUtils.isEmpty(model.title) ? View.GONE : View.VISIBLE
                        tvSubtitleAndroidVISIBILITYAndModelTitleVISIBLEGONEId1 = ((tvSubtitleAndroidVISIBILITYAndModelTitleVISIBLEGONEId) ? (View.GONE) : (View.VISIBLE));
        }
        // For a model with an empty title and the message "Saved", titleLayout becomes GONE,
        // titleText gets the empty title, and messageText shows "Saved" as VISIBLE. The title's
        // visibility is applied to titleLayout, not to titleText.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, modelMessage);
            this.messageText.setVisibility(tvBodyAndroidVISIBILITYAndModelMessageVISIBLEGONEId);
            this.titleLayout.setVisibility(tvSubtitleAndroidVISIBILITYAndModelTitleVISIBLEGONEId1);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(model.title) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(model.title) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(model.message) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(model.message) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
