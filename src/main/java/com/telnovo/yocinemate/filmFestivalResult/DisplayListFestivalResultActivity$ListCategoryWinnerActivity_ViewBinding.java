/*
 * Sets recyclerView on the nested ListCategoryWinnerActivity from the note_recycler_view id when
 * ButterKnife.bind(this) runs in its onCreate; the dollar sign in the name matches the nested
 * class's binary name, which is how ButterKnife finds it.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class DisplayListFestivalResultActivity$ListCategoryWinnerActivity_ViewBinding implements Unbinder
{
    public DisplayListFestivalResultActivity$ListCategoryWinnerActivity_ViewBinding(DisplayListFestivalResultActivity.ListCategoryWinnerActivity target, View view) {
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view,
                "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
