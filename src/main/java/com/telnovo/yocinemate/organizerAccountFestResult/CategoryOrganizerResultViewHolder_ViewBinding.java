/*
 * Fills a CategoryOrganizerResultViewHolder's festivalCategoryTitle and totalMember fields by
 * looking up their resource ids in the row view; findRequiredViewAsType throws if an id is absent
 * or the view is not a TextView.
 */
package com.telnovo.yocinemate.organizerAccountFestResult;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class CategoryOrganizerResultViewHolder_ViewBinding implements Unbinder {
  public CategoryOrganizerResultViewHolder_ViewBinding(CategoryOrganizerResultViewHolder target, View source) {
    target.festivalCategoryTitle = Utils.findRequiredViewAsType(source, R.id.text_view_festival_category_title, "field 'festivalCategoryTitle'", TextView.class);
    target.totalMember = Utils.findRequiredViewAsType(source, R.id.total_member, "field 'totalMember'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
