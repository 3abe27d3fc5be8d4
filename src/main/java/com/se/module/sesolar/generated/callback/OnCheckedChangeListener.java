/*
 * Adapts Android's checked-change callback to a shared Listener. Each event is tagged with the
 * fixed source id given at construction, so one listener object can tell which of several compound
 * buttons fired.
 */
package com.se.module.sesolar.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final Listener mListener;
    public final int mSourceId;

    public OnCheckedChangeListener(Listener listener, int sourceId) {
        this.mListener      = listener;
        this.mSourceId      = sourceId;
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(
                int sourceId , CompoundButton _switch, boolean checked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The id comes from construction, not from the button, so two buttons wired with the same
        // id cannot be told apart here.
        this.mListener._internalCallbackOnCheckedChanged(this.mSourceId ,
                buttonView, isChecked);
    }
}
