/*
 * Connects ListCategoryOrganizerResultActivity to its layout: the constructor finds the view with
 * id note_recycler_view in source, requires it to be a RecyclerView, and stores it in
 * recyclerView.
 */
package com.telnovo.yocinemate.organizerAccountFestResult;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class ListCategoryOrganizerResultActivity_ViewBinding implements Unbinder {
  public ListCategoryOrganizerResultActivity_ViewBinding(ListCategoryOrganizerResultActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
