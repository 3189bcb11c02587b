/*
 * Generated view binding that assigns ListResponseAllFragment.recyclerView from note_recycler_view
 * inside the fragment's inflated view.
 */
package com.telnovo.yocinemate.mediacreatoraccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListResponseAllFragment_ViewBinding implements Unbinder {
  public ListResponseAllFragment_ViewBinding(ListResponseAllFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
