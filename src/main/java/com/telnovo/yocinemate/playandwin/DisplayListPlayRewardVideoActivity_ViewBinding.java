/*
 * Binds the activity's recyclerView field to the view with id note_recycler_view; ButterKnife
 * throws if that view is absent, and unbind releases nothing.
 */
package com.telnovo.yocinemate.playandwin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class DisplayListPlayRewardVideoActivity_ViewBinding implements Unbinder {
  public DisplayListPlayRewardVideoActivity_ViewBinding(DisplayListPlayRewardVideoActivity activity,
      View view) {
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
