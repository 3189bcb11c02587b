/*
 * Assigns the fragment's recyclerView from the inflated layout when ButterKnife.bind runs; unbind
 * does nothing, so the field stays set.
 */
package com.telnovo.yocinemate.myproject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telnovo.yocinemate.R;

public class ListScriptProjectServiceFragment_ViewBinding implements Unbinder {
  public ListScriptProjectServiceFragment_ViewBinding(ListScriptProjectServiceFragment target,
      View source) {
    // Throws if the layout lacks note_recycler_view, so the fragment never receives a null
    // recyclerView.
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
