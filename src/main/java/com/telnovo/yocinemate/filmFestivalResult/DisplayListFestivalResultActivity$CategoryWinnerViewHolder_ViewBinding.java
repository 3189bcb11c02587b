/*
 * Fills the view fields of the nested DisplayListFestivalResultActivity.CategoryWinnerViewHolder;
 * ButterKnife finds this class by the nested class's binary name, which contains the dollar sign,
 * so the spelling here must match it.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class DisplayListFestivalResultActivity$CategoryWinnerViewHolder_ViewBinding implements Unbinder
{
    /**
     * Uses the same four ids as the category-result row binding, so both holders can bind one row
     * layout; any id that is missing or of another type throws, naming the field.
     */
    public DisplayListFestivalResultActivity$CategoryWinnerViewHolder_ViewBinding(DisplayListFestivalResultActivity.CategoryWinnerViewHolder holder, View view) {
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
