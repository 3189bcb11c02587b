/*
 * Fills CertificateViewHolder's fields by looking up the image_view_attachment and progressBar ids
 * in the row view. Each lookup is required, so a layout missing either id, or holding a view of
 * another type there, fails with an exception naming the field.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.yocinemate.R;

public class CertificateViewHolder_ViewBinding implements Unbinder {

    public CertificateViewHolder_ViewBinding(CertificateViewHolder viewHolder, View view) {
        viewHolder.attachmentImage = Utils.findRequiredViewAsType(view, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        viewHolder.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
