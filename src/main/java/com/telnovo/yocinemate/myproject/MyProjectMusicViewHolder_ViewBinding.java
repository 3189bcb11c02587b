/*
 * ButterKnife.bind reaches this class by reflection and creates it to fill the holder's fields.
 * The constructor looks up each view by its resource id in the row and casts it to the field's
 * type.
 */
package com.telnovo.yocinemate.myproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telnovo.yocinemate.R;

public class MyProjectMusicViewHolder_ViewBinding implements Unbinder {
    public MyProjectMusicViewHolder_ViewBinding(MyProjectMusicViewHolder viewHolder, View source) {
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, and the quoted field name appears in that error message.
        viewHolder.attachmentImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        viewHolder.projectTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_project_title, "field 'projectTitle'", TextView.class);
        viewHolder.projectType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_project_type, "field 'projectType'", TextView.class);
        viewHolder.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * Unbinding does nothing here, so the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
