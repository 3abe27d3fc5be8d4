/*
 * Two-button alert dialog fragment. The factory stores the texts both in fields and in the
 * argument bundle, and onCreateDialog rebuilds the texts from the bundle. Each button, or a
 * cancel, calls the callback.
 */
package com.se.module.seesetuptoolkit.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.se.module.seesetuptoolkit.dialogs.callbacks.OnTwoButtonCallback;

/**
 * The toolkit's dialog: a title, a text and two buttons whose answers go to the callback.
 */
public class SetkDialogFragment extends DialogFragment {

    private String title;
    private String body;
    private String accept;
    private String cancel;
    private OnTwoButtonCallback callback;

    public static SetkDialogFragment instanceTwoButton(String title, String body, String accept, String cancel,
                                                       OnTwoButtonCallback callback) {
        SetkDialogFragment fragment = new SetkDialogFragment();
        fragment.title = title;
        fragment.body = body;
        fragment.accept = accept;
        fragment.cancel = cancel;
        fragment.callback = callback;
        // The texts also go into the arguments, which the framework keeps when it recreates the
        // fragment; the callback cannot go there, so it lives only in the field.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("body", body);
        args.putString("accept", accept);
        args.putString("cancel", cancel);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // When arguments exist, they override the fields; without them the fields stand.
        if (args != null) {
            title = args.getString("title");
            body = args.getString("body");
            accept = args.getString("accept");
            cancel = args.getString("cancel");
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton(accept, (dialog, which) -> {
                    // A recreated fragment has no callback, so the buttons then only close the
                    // dialog.
                    if (callback != null) callback.buttonAcceptPressed();
                })
                .setNegativeButton(cancel, (dialog, which) -> {
                    if (callback != null) callback.buttonCancelPressed();
                })
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel, such as a back press, reaches the callback as onBackPressed rather than as a
        // button answer.
        if (callback != null) callback.onBackPressed();
    }
}
