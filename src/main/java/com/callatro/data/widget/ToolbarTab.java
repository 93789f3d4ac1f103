package com.callatro.data.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

/**
 * A main screen tab's icon: its selector drawable follows the tab's selected state.
 */
public class ToolbarTab extends AppCompatImageView {

    public ToolbarTab(Context context) {
        super(context);
    }
}
