/*
 * A Toolbar that shows its title in a child TextView with id toolbar_title_fwm instead of the
 * built-in title view.
 */
package com.se.module.sefdfirmwaremanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class ScotToolbar extends Toolbar {

    public ScotToolbar(Context context) {
        super(context);
    }

    public ScotToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScotToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both setTitle overloads look up toolbar_title_fwm on each call. The layout must contain that
     * view, or findViewById returns null and setText throws.
     */
    @Override
    public void setTitle(final int resId) {
        TextView titleTV = (TextView) findViewById(R.id.toolbar_title_fwm);
        titleTV.setText(resId);
    }

    @Override
    public void setTitle(final CharSequence title) {
        TextView titleTV = (TextView) findViewById(R.id.toolbar_title_fwm);
        titleTV.setText(title);
    }

}
