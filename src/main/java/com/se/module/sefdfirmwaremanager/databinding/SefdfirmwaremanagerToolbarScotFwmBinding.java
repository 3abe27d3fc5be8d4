/*
 * Gives typed access to the toolbar layout, whose root view is itself a ScotToolbar containing a
 * title TextView. Inflation creates the tree unattached, optionally adds it to a parent, and then
 * calls bind. bind uses the root directly as the toolbar and looks up only the title by id. A
 * missing title raises a NullPointerException that names the id.
 */
package com.se.module.sefdfirmwaremanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sefdfirmwaremanager.R;
import com.se.module.sefdfirmwaremanager.ScotToolbar;

public final class SefdfirmwaremanagerToolbarScotFwmBinding implements ViewBinding {
    @NonNull
    private final ScotToolbar rootView;
    /**
     * Holds the same object as rootView, because bind fills both from the one root view.
     */
    @NonNull
    public final ScotToolbar scotToolbar;
    @NonNull
    public final TextView toolbarTitleFwm;

    private SefdfirmwaremanagerToolbarScotFwmBinding(@NonNull ScotToolbar rootView,
            @NonNull ScotToolbar scotToolbar, @NonNull TextView toolbarTitleFwm) {
        this.rootView = rootView;
        this.scotToolbar = scotToolbar;
        this.toolbarTitleFwm = toolbarTitleFwm;
    }

    @Override
    @NonNull
    public ScotToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static SefdfirmwaremanagerToolbarScotFwmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SefdfirmwaremanagerToolbarScotFwmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach flag stays false so the layout root is returned; attaching to
        // a null parent when attachToParent is true fails at addView.
        View root = inflater.inflate(R.layout.sefdfirmwaremanager_toolbar_scot_fwm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SefdfirmwaremanagerToolbarScotFwmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // No id lookup is done for the toolbar: the root view is the toolbar, so this cast
            // throws ClassCastException if the layout root is not a ScotToolbar.
            ScotToolbar scotToolbar = (ScotToolbar) rootView;

            id = R.id.toolbar_title_fwm;
            // This is the only searched child, so a break always leaves id at
            // R.id.toolbar_title_fwm.
            TextView toolbarTitleFwm = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleFwm == null) {
                break missingId;
            }

            // The root is passed twice, once as the root and once as the scotToolbar field, so
            // both references point at the same view.
            return new SefdfirmwaremanagerToolbarScotFwmBinding((ScotToolbar) rootView, scotToolbar,
                    toolbarTitleFwm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
