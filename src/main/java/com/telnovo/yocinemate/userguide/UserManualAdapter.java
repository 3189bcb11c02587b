/*
 * Binds a list of user-manual records to rows, inflating one row layout per holder and filling its
 * title, description and image; the activity builds a new adapter each time its data changes.
 */
package com.telnovo.yocinemate.userguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.model.UserManual;

import java.util.List;

public class UserManualAdapter extends RecyclerView.Adapter<NoteViewHolder> {


    private List<UserManual> manuals;
    private Context context;
    private String label;
    public UserManualAdapter(List<UserManual> manuals, Context context) {
        this.manuals= manuals;
        this.context = context;
        this.label = label;
    }

    @Override
    public void onBindViewHolder(final NoteViewHolder holder, int position) {
        // The position indexes straight into the list passed in, so rows follow whatever order the
        // caller sorted or reversed it into.
        UserManual manual = manuals.get(position);
        holder.noteTitle.setText(manual.getName());
        holder.noteDesc.setText(manual.getDescription());
        // Glide fetches the image from the stored path asynchronously and sets it on the row's
        // image view when ready; a recycled row has its earlier pending load replaced.
        Glide.with(context).load(manual.getImagePath()).into(holder.attachmentImage);
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_row_user_manual_list, parent, false);
        return new NoteViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return manuals.size();
    }
}
