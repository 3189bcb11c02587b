/*
 * Butter Knife binder, built with the activity and its root view, that sets the activity's
 * recyclerView field.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telnovo.yocinemate.R;

public class EditPortfolioDetailsActivity_ViewBinding implements Unbinder {
  @SuppressWarnings("UnusedParameters")
  public EditPortfolioDetailsActivity_ViewBinding(EditPortfolioDetailsActivity target, View source) {

    // Finds note_recycler_view in source through Utils.findRequiredViewAsType and stores it as a RecyclerView.
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'",
        RecyclerView.class);

  }

  @Override
  public void unbind() {

  }
}
