package com.callatro.data.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The app's button, written in layouts under the app's name.
 */
public class FranklinButton extends AppCompatButton {

    public FranklinButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
