package com.se.module.seprosumersolarsystem.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import com.google.android.material.textfield.TextInputEditText

/**
 * Text field without selection, copy/paste menu or long press, that tells [onBackPressListener]
 * when back is pressed while the keyboard is up.
 */
class SEInputEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    /** Set as a lambda or as an [OnBackPressListener]. */
    var onBackPressListener: (() -> Unit)? = null

    class OnBackPressListener(private val action: () -> Unit) : () -> Unit {
        override fun invoke() = action()
    }

    init {
        customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = false
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
            override fun onDestroyActionMode(mode: ActionMode) {}
        }
        isLongClickable = false
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onBackPressListener?.invoke()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
