/*
 * Assigns a CompetitionWinnerViewHolder's four views by id from the row view.
 * findRequiredViewAsType throws if an id is absent from the layout or its view has another type,
 * and the quoted field name appears in that error. The holder's field names and the ids here must
 * stay in step with the row layout.
 */
package com.telnovo.yocinemate.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class CompetitionWinnerViewHolder_ViewBinding implements Unbinder
{
    public CompetitionWinnerViewHolder_ViewBinding(CompetitionWinnerViewHolder competitionWinnerViewHolder, View view)
    {
        competitionWinnerViewHolder.attachmentImage = Utils.findRequiredViewAsType(view, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        competitionWinnerViewHolder.month = Utils.findRequiredViewAsType(view, R.id.text_month, "field 'month'", TextView.class);
        competitionWinnerViewHolder.comment = Utils.findRequiredViewAsType(view, R.id.text_comment, "field 'comment'", TextView.class);
        competitionWinnerViewHolder.name = Utils.findRequiredViewAsType(view, R.id.text_name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() { }
}
