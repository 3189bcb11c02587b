/*
 * Assigns the festival list activity's recyclerView field from the note_recycler_view view when
 * ButterKnife.bind runs on that activity; unbind has nothing to release.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class DisplayOrganizerListFestivalActivity_ViewBinding implements Unbinder {

    public DisplayOrganizerListFestivalActivity_ViewBinding(DisplayOrganizerListFestivalActivity displayOrganizerListFestivalActivity, View view) {

        // Throws if the layout has no view with that id or the view is not a RecyclerView.
        displayOrganizerListFestivalActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
    }

}
