/*
 * Looks up the four row views by id in source and assigns them to the holder's fields.
 * findRequiredViewAsType throws if an id is missing or the view has another type, and names the
 * field in its message.
 */
package com.telnovo.yocinemate.myproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class MyProjectScriptViewHolder_ViewBinding implements Unbinder {
	public MyProjectScriptViewHolder_ViewBinding(MyProjectScriptViewHolder target, View source) {
		// These ids must exist in the inflated row layout, which is my_project_row_list for the
		// adapters that create this holder.
		target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
		target.projectTitle = Utils.findRequiredViewAsType(source, R.id.text_view_project_title, "field 'projectTitle'",
				 TextView.class);
		target.projectType = Utils.findRequiredViewAsType(source, R.id.text_view_project_type, "field 'projectType'",
				 TextView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		// Bound views are left in place.
	}
}
