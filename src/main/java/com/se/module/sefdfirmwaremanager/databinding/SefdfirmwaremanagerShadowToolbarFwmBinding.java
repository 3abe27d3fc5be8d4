/*
 * Gives typed access to the toolbar-shadow layout: a LinearLayout root holding a single required
 * child view. Inflation creates the tree unattached, optionally adds it to a parent, and then
 * calls bind, which finds the shadow view by id. bind throws a NullPointerException naming the id
 * if that view is absent.
 */
package com.se.module.sefdfirmwaremanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sefdfirmwaremanager.R;

public final class SefdfirmwaremanagerShadowToolbarFwmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View toolbarShadow;

    private SefdfirmwaremanagerShadowToolbarFwmBinding(@NonNull LinearLayout rootView,
            @NonNull View toolbarShadow) {
        this.rootView = rootView;
        this.toolbarShadow = toolbarShadow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SefdfirmwaremanagerShadowToolbarFwmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SefdfirmwaremanagerShadowToolbarFwmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach flag stays false so the returned view is the layout root; a
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.sefdfirmwaremanager_shadow_toolbar_fwm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SefdfirmwaremanagerShadowToolbarFwmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With only one lookup, a break here always means toolbar_shadow was not found under the
        // root.
        missingId: {
            id = R.id.toolbar_shadow;
            // The child is typed as a plain View, so any widget type carrying this id is accepted.
            View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarShadow == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException before the
            // binding is built.
            return new SefdfirmwaremanagerShadowToolbarFwmBinding((LinearLayout) rootView, toolbarShadow);
        }
        // The resource name is resolved through the root's Resources, so the id must belong to the
        // resources that view was created with.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
