/*
 * Assigns the announcement fragment's recyclerView field from the note_recycler_view view inside
 * the given root when ButterKnife.bind runs on that fragment; unbind has nothing to release.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListAnnouncementServiceFragment_ViewBinding implements Unbinder {

    public ListAnnouncementServiceFragment_ViewBinding(ListAnnouncementServiceFragment listAnnouncementServiceFragment, View view) {

        // Throws if the root has no view with that id or the view is not a RecyclerView.
        listAnnouncementServiceFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
    }

}
