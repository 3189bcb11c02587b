/*
 * Fills the four view fields of a CategoryResultViewHolder from its row view when ButterKnife.bind
 * constructs this class.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class CategoryResultViewHolder_ViewBinding implements Unbinder
{
    /**
     * Every id is required: if the row layout lacks one or holds a view of another type,
     * findRequiredViewAsType throws with the quoted field name in its message, so layout and
     * holder must change together.
     */
    public CategoryResultViewHolder_ViewBinding(CategoryResultViewHolder holder, View view) {
        holder.festivalCategoryTitle = Utils.findRequiredViewAsType(view, R.id.text_view_festival_category_title,
                "field 'festivalCategoryTitle'", TextView.class);
        holder.tableLayout = Utils.findRequiredViewAsType(view, R.id.table,
                "field 'tableLayout'", TableLayout.class);
        holder.totalMember = Utils.findRequiredViewAsType(view, R.id.total_member, "field 'totalMember'",
                TextView.class);
        holder.linearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'linearLayout'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
