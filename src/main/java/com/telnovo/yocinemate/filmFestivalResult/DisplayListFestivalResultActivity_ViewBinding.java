/*
 * Sets the activity's recyclerView from the note_recycler_view id when ButterKnife.bind(this) runs
 * in onCreate; findRequiredViewAsType throws, naming the field, if that id is missing or is not a
 * RecyclerView.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class DisplayListFestivalResultActivity_ViewBinding implements Unbinder
{
    public DisplayListFestivalResultActivity_ViewBinding(DisplayListFestivalResultActivity target, View view) {
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view,
                "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
