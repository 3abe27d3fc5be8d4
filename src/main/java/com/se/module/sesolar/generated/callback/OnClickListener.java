/*
 * Adapts Android's click callback to a shared Listener. Each click is forwarded with the fixed
 * source id given at construction, so a single handler can serve many views.
 */
package com.se.module.sesolar.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    public interface Listener {
        void _internalCallbackOnClick(
                int sourceId ,
                android.view.View callbackArg_0
        );
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        this.mListener._internalCallbackOnClick(this.mSourceId ,
                callbackArg_0);
    }
}
