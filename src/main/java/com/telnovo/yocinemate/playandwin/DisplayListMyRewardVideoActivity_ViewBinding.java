/*
 * Assigns the activity's recyclerView from the note_recycler_view view in the given source,
 * failing if it is absent; unbind does nothing.
 */
package com.telnovo.yocinemate.playandwin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class DisplayListMyRewardVideoActivity_ViewBinding implements Unbinder {
  public DisplayListMyRewardVideoActivity_ViewBinding(DisplayListMyRewardVideoActivity target,
      View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
