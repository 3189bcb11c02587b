/*
 * Assigns the row views of MyProjectFilmViewHolder by resource id. ButterKnife.bind in that holder
 * finds this class by its name and calls the constructor with the holder and its item view.
 */
package com.telnovo.yocinemate.myproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class MyProjectFilmViewHolder_ViewBinding implements Unbinder {

    public MyProjectFilmViewHolder_ViewBinding(MyProjectFilmViewHolder target, View view) {

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, so a layout change fails at bind time rather than later. The quoted text
        // names the field in that error.
        target.attachmentImage = Utils.findRequiredViewAsType(view, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        target.projectTitle = Utils.findRequiredViewAsType(view, R.id.text_view_project_title, "field 'projectTitle'", TextView.class);
        target.projectType = Utils.findRequiredViewAsType(view, R.id.text_view_project_type, "field 'projectType'", TextView.class);
        target.projectGenre = Utils.findRequiredViewAsType(view, R.id.text_view_genre, "field 'projectGenre'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // The views stay bound to the holder.
    }
}
