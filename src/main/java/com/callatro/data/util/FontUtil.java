package com.callatro.data.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * The typeface a view's layout attributes ask for (android:fontFamily, android:textStyle), for text the
 * view draws itself.
 */
public class FontUtil {
    private static final int[] ATTRS = {android.R.attr.textStyle, android.R.attr.fontFamily};

    public static Typeface getTypeface(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        int style = a.getInt(0, Typeface.NORMAL);
        String family = a.getString(1);
        a.recycle();
        return Typeface.create(family, style);
    }
}
