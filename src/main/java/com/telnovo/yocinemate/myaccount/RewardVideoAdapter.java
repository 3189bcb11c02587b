/*
 * Shows a list of reward video models in rows inflated from reward_video_row_list. Each row gets
 * the video's title and type, and an extra marker view is shown only for videos flagged as viewed.
 */
package com.telnovo.yocinemate.myaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.yocinemate.R;

import java.util.List;

public class RewardVideoAdapter
        extends RecyclerView.Adapter<RewardVideoHolder> {
    private List<RewardVideoModel> videos;
    private String title;


    public RewardVideoAdapter(final List<RewardVideoModel> dataList, final Context context) {
        this.videos = dataList;
        this.title = title;
    }

    @Override
    public void onBindViewHolder(final RewardVideoHolder holder, final int position) {
        RewardVideoModel video = videos.get(position);
        holder.festivalTitle.setText(video.getTitle());
        holder.closingDate.setText(video.getType());
        // The marker is hidden first because RecyclerView reuses holders. Without this reset, a
        // row recycled from a viewed video would keep showing the marker.
        holder.textView.setVisibility(View.GONE);
        if(video.isView())
            holder.textView.setVisibility(View.VISIBLE);

    }


    @Override
    public RewardVideoHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reward_video_row_list, parent, false);

        return new RewardVideoHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }
}
