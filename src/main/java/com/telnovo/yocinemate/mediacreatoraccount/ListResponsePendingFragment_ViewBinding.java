/*
 * ButterKnife binding class for ListResponsePendingFragment. It assigns recyclerView from rootView
 * when ButterKnife.bind(this, rootView) runs.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListResponsePendingFragment_ViewBinding implements Unbinder {
  public ListResponsePendingFragment_ViewBinding(ListResponsePendingFragment target, View source) {
    // Reads note_recycler_view from the inflated fragment view and stores it in the fragment's
    // recyclerView field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Does nothing, so recyclerView still holds the view after unbind.
   */
  @Override
  public void unbind() {
  }
}
