/*
 * ButterKnife binding class for ListResponseEntrySelectedActivity. It assigns recyclerView from
 * the note_recycler_view view during ButterKnife.bind(this).
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListResponseEntrySelectedActivity_ViewBinding implements Unbinder {
  public ListResponseEntrySelectedActivity_ViewBinding(ListResponseEntrySelectedActivity target,
      View source) {
    // Finds note_recycler_view under source as a RecyclerView and writes it into the activity's
    // recyclerView field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Empty, so the bound view reference is not cleared on unbind.
   */
  @Override
  public void unbind() {
  }
}
