/*
 * Fills the three fields of a CategoryVoteViewHolder from its row view when ButterKnife.bind
 * constructs this class.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class CategoryVoteViewHolder_ViewBinding implements Unbinder {

  /**
   * A missing id or a view of another type makes findRequiredViewAsType throw, naming the field;
   * linearLayoutOne is looked up under the id linear_layout1.
   */
  public CategoryVoteViewHolder_ViewBinding(CategoryVoteViewHolder holder, View view) {
    holder.festivalCategoryTitle = Utils.findRequiredViewAsType(view, R.id.text_view_festival_category_title,
        "field 'festivalCategoryTitle'", TextView.class);
    holder.totalMember = Utils.findRequiredViewAsType(view, R.id.total_member, "field 'totalMember'",
        TextView.class);
    holder.linearLayoutOne = Utils.findRequiredViewAsType(view, R.id.linear_layout1, "field 'linearLayoutOne'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
