/*
 * ButterKnife binding for DisplayListResponsesActivity that looks up note_recycler_view in the
 * given view and assigns it to the activity's recyclerView field.
 */
package com.telnovo.yocinemate.organizerResponses;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class DisplayListResponsesActivity_ViewBinding implements Unbinder {
  public DisplayListResponsesActivity_ViewBinding(DisplayListResponsesActivity target, View source) {
    // The "field 'recyclerView'" text is used in the error reported when the id cannot be found or
    // has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
