/*
 * Looks up note_recycler_view in the given root view and assigns it to the fragment's recyclerView
 * field; findRequiredViewAsType fails when that view is missing or not a RecyclerView.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ResponsesRequirementFragment_ViewBinding implements Unbinder {
  public ResponsesRequirementFragment_ViewBinding(ResponsesRequirementFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Releases nothing, so the fragment keeps its view reference after unbinding.
   */
  @Override
  public void unbind() {
  }
}
