/*
 * Holds the nine views of one list row, which PlayRewardHolder_ViewBinding assigns when the
 * constructor binds.
 */
package com.telnovo.yocinemate.playandwin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class PlayRewardHolder extends RecyclerView.ViewHolder {


    TextView videoTitle;
    ImageView attachmentImage;
    TextView submitterName;
    TextView txtDuration;
    Button btnLike;
    TextView noOfUsers;
    Button btnShare;
    Button btnDownload;

    Button btnDownloading;

    public PlayRewardHolder(View itemView) {
        super(itemView);
        // The fields must stay non-private and in this package, because the binding class writes
        // them directly.
        ButterKnife.bind(this, itemView);
    }
}
