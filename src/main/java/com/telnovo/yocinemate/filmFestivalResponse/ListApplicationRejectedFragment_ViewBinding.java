/*
 * Sets ListApplicationRejectedFragment's recyclerView field to the note_recycler_view view inside
 * the given root, which must happen before onCreateView configures the list.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telnovo.yocinemate.R;

public class ListApplicationRejectedFragment_ViewBinding implements Unbinder {
  public ListApplicationRejectedFragment_ViewBinding(ListApplicationRejectedFragment target,
      View source) {
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
