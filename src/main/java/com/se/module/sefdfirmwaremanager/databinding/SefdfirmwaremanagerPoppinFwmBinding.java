/*
 * Wraps the popup layout's inflated view tree in typed fields so callers reach the two arrow
 * images and the help container without searching by id. Either inflate method builds the tree
 * unattached, adds it to the parent only when asked, and then hands it to bind. bind looks up each
 * required child under the root and throws if any is absent. The root itself is kept as a
 * RelativeLayout and returned from getRoot.
 */
package com.se.module.sefdfirmwaremanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sefdfirmwaremanager.R;

public final class SefdfirmwaremanagerPoppinFwmBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView arrowDown;
    @NonNull
    public final ImageView arrowUp;
    @NonNull
    public final LinearLayout linearLayoutHelp;

    private SefdfirmwaremanagerPoppinFwmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowDown,
            @NonNull ImageView arrowUp, @NonNull LinearLayout linearLayoutHelp) {
        this.rootView = rootView;
        this.arrowDown = arrowDown;
        this.arrowUp = arrowUp;
        this.linearLayoutHelp = linearLayoutHelp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SefdfirmwaremanagerPoppinFwmBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no layout params from a
        // container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SefdfirmwaremanagerPoppinFwmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always passed false so that it returns the layout root and not the
        // parent; attaching is done by the caller-controlled branch below. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.sefdfirmwaremanager_poppin_fwm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SefdfirmwaremanagerPoppinFwmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup assigns id before searching, so a break leaves id holding the first missing
        // child. Lookups run in the order arrow_down, arrow_up, linear_layout_help; if arrow_up is
        // absent, id is R.id.arrow_up when the block is left.
        missingId: {
            id = R.id.arrow_down;
            ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
            if (arrowDown == null) {
                break missingId;
            }

            id = R.id.arrow_up;
            ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
            if (arrowUp == null) {
                break missingId;
            }

            id = R.id.linear_layout_help;
            LinearLayout linearLayoutHelp = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutHelp == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new SefdfirmwaremanagerPoppinFwmBinding((RelativeLayout) rootView, arrowDown, arrowUp,
                    linearLayoutHelp);
        }
        // Only reached after a break, and it turns the numeric id into its resource name so the
        // exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
