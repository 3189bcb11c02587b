/*
 * ButterKnife binding class for ListResponseEntryRejectedActivity. It fills recyclerView from the
 * note_recycler_view view when ButterKnife.bind(this) runs in onCreate.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListResponseEntryRejectedActivity_ViewBinding implements Unbinder {
  public ListResponseEntryRejectedActivity_ViewBinding(ListResponseEntryRejectedActivity target,
      View source) {
    // Fetches note_recycler_view from source as a RecyclerView and stores it in the activity's
    // package-private field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Releases nothing, so the activity keeps its recyclerView reference after unbind.
   */
  @Override
  public void unbind() {
  }
}
