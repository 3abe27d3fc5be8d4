/*
 * Text input field that blocks text selection and clipboard actions. The selection action mode
 * never opens, long press is off, selectAll and the two-argument setSelection do nothing, and
 * selection-change notifications are dropped. Editor actions go to a custom listener, and keyboard
 * input goes through a custom input connection whose setup copies the current cursor and caps mode
 * into EditorInfo. Autofill is turned off by reporting type 0, and toString returns an empty
 * string.
 */
package com.solrivex.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.material.textfield.TextInputEditText;

import input.SEEditorActionListener;
import input.SEInputConnection;

public class SEInputEditText extends TextInputEditText {
    public SEInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
        // With long press off, the selection handles and their menu cannot be started by touch.
        this.setLongClickable(false);
        this.setOnEditorActionListener(new SEEditorActionListener(this));
    }

    // Suppresses the text selection action mode (copy, paste, ...).
    public static class EmptyActionModeCallback implements ActionMode.Callback {
        /**
         * Returning false cancels the action mode, so no copy or paste bar is shown.
         */
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }
        public void onDestroyActionMode(ActionMode mode) { }
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    }

    // Selection changes are ignored on purpose.
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
    }

    @Override
    public void selectAll() {
    }

    @Override
    public void setSelection(int start, int stop) {
    }

    @Override
    public void setSelection(int index) {
        // Unlike the range overload, placing a single cursor still works, so the caret can be
        // moved without selecting text.
        super.setSelection(index);
    }

    @Override
    public void extendSelection(int index) {
        super.extendSelection(index);
    }

    @Override
    public int getAutofillType() {
        // 0 is View.AUTOFILL_TYPE_NONE, so autofill services skip this field.
        return 0;
    }

    /**
     * Reports suggestions as disabled for this field.
     */
    public boolean isSuggestionsEnabled() {
        return false;
    }

    public String toString() {
        return "";
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = new SEInputConnection(this);
        // Tells the keyboard where the cursor is when the connection opens.
        outAttrs.initialSelStart = getSelectionStart();
        outAttrs.initialSelEnd = getSelectionEnd();
        // The caps mode is read through the new connection using this field's input type.
        outAttrs.initialCapsMode = ic.getCursorCapsMode(getInputType());
        return ic;
    }
}
