/*
 * Finds the festival row's four views by id and assigns them to the holder's fields.
 * findRequiredViewAsType throws an error naming the field if a view is missing or has the wrong
 * type. unbind does nothing, so the holder keeps its references.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class FestivalResponseViewHolder_ViewBinding implements Unbinder {
  public FestivalResponseViewHolder_ViewBinding(FestivalResponseViewHolder holder, View source) {
    holder.festivalTitle = Utils.findRequiredViewAsType(source, R.id.text_view_festival_title, "field 'festivalTitle'", TextView.class);
    holder.closingDate = Utils.findRequiredViewAsType(source, R.id.text_view_closing_date, "field 'closingDate'", TextView.class);
    holder.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    holder.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
