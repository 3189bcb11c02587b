package com.telnovo.yocinemate.myproject;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list the script-reading screens show their text in, one line per row.
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
