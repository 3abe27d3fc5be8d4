/*
 * Gives typed access to a list-item layout: a ConstraintLayout root that holds one required
 * TextView. Either inflate method creates the tree unattached, attaches it to the parent only when
 * asked, and then passes it to bind. bind finds the text view by id and throws if it is not
 * present.
 */
package com.se.module.sefdfirmwaremanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sefdfirmwaremanager.R;

public final class SefdfirmwaremanagerTextItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView text;

    private SefdfirmwaremanagerTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SefdfirmwaremanagerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no parent-derived layout params; callers that need
        // those should use the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SefdfirmwaremanagerTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is passed false so the layout root, not the parent, comes back;
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.sefdfirmwaremanager_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SefdfirmwaremanagerTextItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A single lookup, so leaving this block always means R.id.text was missing and the error
        // names that id.
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a layout whose root has another type throws
            // ClassCastException here.
            return new SefdfirmwaremanagerTextItemBinding((ConstraintLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
