/*
 * Assigns the holder's four text views by looking up project_title, submitted_by, submission_date
 * and sequence_number in the row view. Each lookup is required: a missing view, or one that is not
 * a TextView, makes Utils.findRequiredViewAsType throw and name the field in the message.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ApplicationsViewHolder_ViewBinding implements Unbinder {
  public ApplicationsViewHolder_ViewBinding(ApplicationsViewHolder holder, View source) {
    holder.projectTitle = Utils.findRequiredViewAsType(source, R.id.project_title, "field \'projectTitle\'", TextView.class);
    holder.submittedBy = Utils.findRequiredViewAsType(source, R.id.submitted_by, "field \'submittedBy\'", TextView.class);
    holder.submissionDate = Utils.findRequiredViewAsType(source, R.id.submission_date, "field \'submissionDate\'", TextView.class);
    holder.sequenceNumber = Utils.findRequiredViewAsType(source, R.id.sequence_number, "field \'sequenceNumber\'", TextView.class);
  }

  /**
   * Empty, so unbinding leaves the holder's view fields set.
   */
  @Override
  public void unbind() {
  }
}
