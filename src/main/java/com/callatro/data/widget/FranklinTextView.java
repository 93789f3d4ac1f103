package com.callatro.data.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's text view, written in layouts under the app's name.
 */
public class FranklinTextView extends AppCompatTextView {

    public FranklinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
