package com.callatro.data.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * The app's radio button, written in layouts under the app's name.
 */
public class FranklinRadioButton extends AppCompatRadioButton {

    public FranklinRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
