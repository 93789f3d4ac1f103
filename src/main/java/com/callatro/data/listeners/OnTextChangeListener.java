/*
 * TextWatcher base with no-op afterTextChanged and beforeTextChanged, so a subclass needs to
 * implement only onTextChanged to react to edits.
 */
package com.callatro.data.listeners;

import android.text.Editable;
import android.text.TextWatcher;

@SuppressWarnings("WeakerAccess")
public abstract class OnTextChangeListener implements TextWatcher {

    /**
     * Empty implementation!
     * **/
    @Override
    public void afterTextChanged(Editable s) {

    }
    /**
     * Empty implementation!
     * **/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
