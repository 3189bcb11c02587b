/*
 * Looks up four TextViews by id in the row view and assigns them directly to the package-private
 * fields of PortfolioResponseViewHolder. It uses the same ids as the shortlisted binding, except
 * for email.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class PortfolioResponseViewHolder_ViewBinding implements Unbinder {
    public PortfolioResponseViewHolder_ViewBinding(PortfolioResponseViewHolder target, View source) {
        // Each lookup throws an exception naming the field if the layout lacks the id or holds a
        // different view type under it.
        target.requirementTitle = Utils.findRequiredViewAsType(source, R.id.requirement_title, "field 'requirementTitle'", TextView.class);
        target.requirementProfession = Utils.findRequiredViewAsType(source, R.id.requirement_profession, "field 'requirementProfession'", TextView.class);
        target.requirementType = Utils.findRequiredViewAsType(source, R.id.requirement_type, "field 'requirementType'", TextView.class);
        target.portfolioTitle = Utils.findRequiredViewAsType(source, R.id.portfolio_title, "field 'portfolioTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // No references are held here, so there is nothing to release.
    }
}
