/*
 * ButterKnife binding for ResponseDisplayListFestCategoryActivity that finds note_recycler_view in
 * the given view and assigns it to the activity's recyclerView field.
 */
package com.telnovo.yocinemate.organizerResponses;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ResponseDisplayListFestCategoryActivity_ViewBinding implements Unbinder {
  public ResponseDisplayListFestCategoryActivity_ViewBinding(ResponseDisplayListFestCategoryActivity target,
      View source) {
    // Fails with an error naming "field 'recyclerView'" if the layout has no matching view of that
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
