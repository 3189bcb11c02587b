/*
 * Assigns the fragment's recyclerView from the view with id note_recycler_view in the given root,
 * failing if that view is missing or not a RecyclerView; unbind leaves the field set.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListWinnerFragment_ViewBinding implements Unbinder {
  public ListWinnerFragment_ViewBinding(ListWinnerFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
