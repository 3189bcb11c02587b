/*
 * Connects a WinnerViewHolder's fields to the views inside one winner row. The constructor looks
 * up each view by its id within the row, checks its type and assigns it straight into the holder.
 * The holder's fields are ready as soon as this constructor returns. The row is grouped into a
 * category title, three winner blocks of a container and four texts each, and an other-award block
 * of a container and two texts. unbind has an empty body, so the holder keeps these references
 * after it is called.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class WinnerViewHolder_ViewBinding implements Unbinder {
    public WinnerViewHolder_ViewBinding(WinnerViewHolder holder, View view) {
        // findRequiredViewAsType fails with an exception when the id is not in the row or the view
        // has a different type. The quoted field text goes into that error message.
        holder.CategoryTitle = Utils.findRequiredViewAsType(view, R.id.text_view_festival_category_title, "field 'CategoryTitle'", TextView.class);
        // linearLayout1 is bound, but WinnerListAdapter never changes its visibility, so the first
        // block's visibility comes from the layout alone.
        holder.linearLayout1 = Utils.findRequiredViewAsType(view, R.id.linear_layout1, "field 'linearLayout1'", LinearLayout.class);
        holder.winner1Prize = Utils.findRequiredViewAsType(view, R.id.winner1_prize, "field 'winner1Prize'", TextView.class);
        holder.winner1Name = Utils.findRequiredViewAsType(view, R.id.winner1_name, "field 'winner1Name'", TextView.class);
        holder.winner1ProjectTitle = Utils.findRequiredViewAsType(view, R.id.winner1_project_title, "field 'winner1ProjectTitle'", TextView.class);
        holder.winner1PrizeAmount = Utils.findRequiredViewAsType(view, R.id.winner1_prize_amount, "field 'winner1PrizeAmount'", TextView.class);

        // This container, along with the third and other-award containers, is what
        // WinnerListAdapter hides or shows. The texts inside them are set only when the container
        // is shown.
        holder.linearLayout2 = Utils.findRequiredViewAsType(view, R.id.linear_layout2, "field 'linearLayout2'", LinearLayout.class);
        holder.winner2Prize = Utils.findRequiredViewAsType(view, R.id.winner2_prize, "field 'winner2Prize'", TextView.class);
        holder.winner2Name = Utils.findRequiredViewAsType(view, R.id.winner2_name, "field 'winner2Name'", TextView.class);
        holder.winner2ProjectTitle = Utils.findRequiredViewAsType(view, R.id.winner2_project_title, "field 'winner2ProjectTitle'", TextView.class);
        holder.winner2PrizeAmount = Utils.findRequiredViewAsType(view, R.id.winner2_prize_amount, "field 'winner2PrizeAmount'", TextView.class);

        holder.linearLayout3 = Utils.findRequiredViewAsType(view, R.id.linear_layout3, "field 'linearLayout3'", LinearLayout.class);
        holder.winner3Prize = Utils.findRequiredViewAsType(view, R.id.winner3_prize, "field 'winner3Prize'", TextView.class);
        holder.winner3Name = Utils.findRequiredViewAsType(view, R.id.winner3_name, "field 'winner3Name'", TextView.class);
        holder.winner3ProjectTitle = Utils.findRequiredViewAsType(view, R.id.winner3_project_title, "field 'winner3ProjectTitle'", TextView.class);
        holder.winner3PrizeAmount = Utils.findRequiredViewAsType(view, R.id.winner3_prize_amount, "field 'winner3PrizeAmount'", TextView.class);

        holder.linearLayoutOther = Utils.findRequiredViewAsType(view, R.id.linear_layout_other, "field 'linearLayoutOther'", LinearLayout.class);
        holder.winnerOtherPrize = Utils.findRequiredViewAsType(view, R.id.winner_other_prize, "field 'winnerOtherPrize'", TextView.class);
        holder.winnerOtherProjectDetails = Utils.findRequiredViewAsType(view, R.id.winner_other_project_details, "field 'winnerOtherProjectDetails'", TextView.class);
    }

    public void unbind() {
    }
}
