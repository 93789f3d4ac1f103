package com.callatro.data.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's text field, written in layouts under the app's name.
 */
public class FranklinEditText extends AppCompatEditText {

    public FranklinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
