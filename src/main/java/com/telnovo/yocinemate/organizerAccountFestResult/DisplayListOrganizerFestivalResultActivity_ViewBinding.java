/*
 * Assigns the recyclerView field of DisplayListOrganizerFestivalResultActivity from the view with
 * id note_recycler_view; findRequiredViewAsType throws if that view is missing or is not a
 * RecyclerView.
 */
package com.telnovo.yocinemate.organizerAccountFestResult;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class DisplayListOrganizerFestivalResultActivity_ViewBinding implements Unbinder {
  public DisplayListOrganizerFestivalResultActivity_ViewBinding(DisplayListOrganizerFestivalResultActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
