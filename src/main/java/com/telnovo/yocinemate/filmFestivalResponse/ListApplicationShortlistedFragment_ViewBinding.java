/*
 * ButterKnife-style binding that sets the fragment's recyclerView to the required RecyclerView
 * with id note_recycler_view in the given view; unbind does nothing.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListApplicationShortlistedFragment_ViewBinding implements Unbinder {
  public ListApplicationShortlistedFragment_ViewBinding(ListApplicationShortlistedFragment target,
      View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
