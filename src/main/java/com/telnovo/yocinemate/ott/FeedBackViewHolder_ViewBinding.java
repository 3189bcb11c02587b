/*
 * Looks up the three views of a feedback row by id and assigns them to the holder's fields.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, so the row layout
 * must contain all three ids. unbind leaves the fields pointing at the views.
 */
package com.telnovo.yocinemate.ott;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class FeedBackViewHolder_ViewBinding implements Unbinder {

    public FeedBackViewHolder_ViewBinding(FeedBackViewHolder target, View source) {
        target.noteTitle = Utils.findRequiredViewAsType(source, R.id.text_view_note_title, "field 'noteTitle'", TextView.class);
        target.noteUser = Utils.findRequiredViewAsType(source, R.id.text_view_email, "field 'noteUser'", TextView.class);
        target.rating = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'rating'", RatingBar.class);
    }

    @Override
    public void unbind() {
        // The bound views are not released here
    }
}
