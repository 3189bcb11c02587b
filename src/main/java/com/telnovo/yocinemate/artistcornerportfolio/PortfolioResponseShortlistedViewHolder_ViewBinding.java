/*
 * Assigns each of the five TextView fields of a PortfolioResponseShortlistedViewHolder by looking
 * up an id in the given row view. ButterKnife.bind creates this class for that holder.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class PortfolioResponseShortlistedViewHolder_ViewBinding implements Unbinder {
    public PortfolioResponseShortlistedViewHolder_ViewBinding(PortfolioResponseShortlistedViewHolder target, View source) {
        // findRequiredViewAsType throws if the id is absent from the layout or the view there is
        // not a TextView, and the quoted field name appears in the error message.
        target.requirementTitle = Utils.findRequiredViewAsType(source, R.id.requirement_title, "field 'requirementTitle'", TextView.class);
        target.requirementProfession = Utils.findRequiredViewAsType(source, R.id.requirement_profession, "field 'requirementProfession'", TextView.class);
        target.requirementType = Utils.findRequiredViewAsType(source, R.id.requirement_type, "field 'requirementType'", TextView.class);
        target.portfolioTitle = Utils.findRequiredViewAsType(source, R.id.portfolio_title, "field 'portfolioTitle'", TextView.class);
        // mediaEmail is the one field whose name does not follow its id, so the layout must still
        // define a TextView with the id email.
        target.mediaEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mediaEmail'", TextView.class);
    }

    @Override
    public void unbind() {
        // No references are held here, so there is nothing to release.
    }
}
