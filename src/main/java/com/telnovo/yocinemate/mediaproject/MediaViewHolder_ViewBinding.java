/*
 * Fills each MediaViewHolder field from the row view by id, checking that the found view has the
 * field's type. Utils.findRequiredViewAsType throws if an id is absent or the type differs, and
 * the quoted field text names the field in that error.
 */
package com.telnovo.yocinemate.mediaproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class MediaViewHolder_ViewBinding implements Unbinder {
    /**
     * Each id must exist in the row layout; project_profession_type is looked up as a TextView
     * here, while the list activity finds a view with the same id as a Spinner in its own layout.
     */
    public MediaViewHolder_ViewBinding(MediaViewHolder target, View source) {
        target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        target.projectTitle = Utils.findRequiredViewAsType(source, R.id.project_title, "field 'projectTitle'", TextView.class);
        target.projectType = Utils.findRequiredViewAsType(source, R.id.project_type, "field 'projectType'", TextView.class);
        target.projectProfessionType = Utils.findRequiredViewAsType(source, R.id.project_profession_type, "field 'projectProfessionType'", TextView.class);
        target.mediaProjectStartDate = Utils.findRequiredViewAsType(source, R.id.media_project_start_date, "field 'mediaProjectStartDate'", TextView.class);
        target.mediaProjectLanguage = Utils.findRequiredViewAsType(source, R.id.media_project_language, "field 'mediaProjectLanguage'", TextView.class);
        target.mediaShootingLocation = Utils.findRequiredViewAsType(source, R.id.media_shooting_location, "field 'mediaShootingLocation'", TextView.class);
        target.mediaProjectBudget = Utils.findRequiredViewAsType(source, R.id.media_project_budget, "field 'mediaProjectBudget'", TextView.class);
        target.mediaProductionHouse = Utils.findRequiredViewAsType(source, R.id.media_production_house, "field 'mediaProductionHouse'", TextView.class);
        target.postCreatedOn = Utils.findRequiredViewAsType(source, R.id.createdOn, "field 'postCreatedOn'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.txtClosed = Utils.findRequiredViewAsType(source, R.id.txt_closed, "field 'txtClosed'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.mediaCardLyt = Utils.findRequiredViewAsType(source, R.id.media_card_lyt, "field 'mediaCardLyt'", CardView.class);
    }

    @Override
    public void unbind() {
    }
}
