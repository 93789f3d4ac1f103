/*
 * Adapts View.OnClickListener to a shared Listener. Each instance carries a source id and forwards
 * every click with that id, so one Listener can tell many views apart.
 */
package com.callatro.data.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;

    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    public interface Listener {

        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
