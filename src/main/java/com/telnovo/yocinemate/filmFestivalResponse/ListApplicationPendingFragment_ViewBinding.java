/*
 * Assigns ListApplicationPendingFragment's recyclerView field from the note_recycler_view view in
 * the given root, which onCreateView depends on before configuring the list.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telnovo.yocinemate.R;

public class ListApplicationPendingFragment_ViewBinding implements Unbinder {
  public ListApplicationPendingFragment_ViewBinding(ListApplicationPendingFragment target,
      View source) {
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
