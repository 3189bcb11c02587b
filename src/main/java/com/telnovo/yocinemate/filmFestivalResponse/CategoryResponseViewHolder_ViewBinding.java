/*
 * Fills the holder's eight text views by id from the row view, one required lookup per field.
 * Utils.findRequiredViewAsType throws if a view is missing or is not a TextView, and the error
 * reports the quoted field name in that call. That name should follow the field if it is renamed,
 * so the message stays accurate.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class CategoryResponseViewHolder_ViewBinding implements Unbinder {
  public CategoryResponseViewHolder_ViewBinding(CategoryResponseViewHolder holder,
      View source) {
    holder.festivalCategoryTitle = Utils.findRequiredViewAsType(source, R.id.text_view_festival_category_title, "field \'festivalCategoryTitle\'", TextView.class);
    // The six duration views are matched in from-then-to order, each as hour, minute, second.
    // Swapping two ids would show a part in the wrong place without any error, since all of them
    // are TextViews.
    holder.CategoryFromHour = Utils.findRequiredViewAsType(source, R.id.text_view_film_Duration_from_hour, "field \'CategoryFromHour\'", TextView.class);
    holder.CategoryFromMinute = Utils.findRequiredViewAsType(source, R.id.text_view_film_Duration_from_minute, "field \'CategoryFromMinute\'", TextView.class);
    holder.CategoryFromSecond = Utils.findRequiredViewAsType(source, R.id.text_view_film_Duration_from_second, "field \'CategoryFromSecond\'", TextView.class);
    holder.CategoryToHour = Utils.findRequiredViewAsType(source, R.id.text_view_film_Duration_to_hour, "field \'CategoryToHour\'", TextView.class);
    holder.CategoryToMinute = Utils.findRequiredViewAsType(source, R.id.text_view_film_Duration_to_minute, "field \'CategoryToMinute\'", TextView.class);
    holder.CategoryToSecond = Utils.findRequiredViewAsType(source, R.id.text_view_film_Duration_to_second, "field \'CategoryToSecond\'", TextView.class);
    holder.sequenceNumber = Utils.findRequiredViewAsType(source, R.id.sequence_number, "field \'sequenceNumber\'", TextView.class);
  }

  /**
   * Nothing to release; the holder keeps its views.
   */
  @Override
  public void unbind() {
  }
}
