/*
 * Generated view binding that assigns ListRequirementResponseActivity.recyclerView from the
 * note_recycler_view view when ButterKnife binds the activity.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListRequirementResponseActivity_ViewBinding implements Unbinder {
  public ListRequirementResponseActivity_ViewBinding(ListRequirementResponseActivity target,
      View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
