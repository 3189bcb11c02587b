/*
 * Butter Knife binding that finds the RecyclerView with id note_recycler_view in the source view
 * and assigns it to the activity's recyclerView field, failing if the view is absent; unbind
 * clears nothing.
 */
package com.telnovo.yocinemate.playandwin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class redeemRewardVideoActivity_ViewBinding implements Unbinder {
  public redeemRewardVideoActivity_ViewBinding(redeemRewardVideoActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
  }
}
