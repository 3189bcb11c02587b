/*
 * Assigns the fragment's recyclerView field from note_recycler_view in the inflated root.
 * findRequiredViewAsType fails if that view is absent or of the wrong type, and unbind releases
 * nothing.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ViewEditRequirementFragment_ViewBinding implements Unbinder {
  public ViewEditRequirementFragment_ViewBinding(ViewEditRequirementFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
