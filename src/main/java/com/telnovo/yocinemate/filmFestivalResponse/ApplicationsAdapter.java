/*
 * Feeds a RecyclerView with one row per ApplicationsModel, inflating fest_response_row_list and
 * copying the project title, submitter and response date into the holder's text views. The adapter
 * keeps the caller's list object itself, so item count and binding follow whatever that list
 * holds, and after changing it the caller must notify the adapter.
 */
package com.telnovo.yocinemate.filmFestivalResponse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.yocinemate.R;

import java.util.List;

public class ApplicationsAdapter extends RecyclerView.Adapter<ApplicationsViewHolder>
{
    private List<ApplicationsModel> applications;
    private String label;

    public ApplicationsAdapter(List<ApplicationsModel> applications, Context context) {
        this.applications = applications;
        this.label = this. label;
    }

    @Override
    public void onBindViewHolder(ApplicationsViewHolder holder, int position) {
        ApplicationsModel application = this.applications.get(position);
        holder.projectTitle.setText(application.getProjectTitle());
        holder.submittedBy.setText(application.getSubmitter());
        holder.submissionDate.setText(application.getResponseDate());
        // Row numbers are 1-based with a leading space: position 0 shows " 1" and position 9 shows
        // " 10".
        holder.sequenceNumber.setText(String.valueOf(" " +(position+1)));
    }
    @Override
    public ApplicationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApplicationsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fest_response_row_list,parent,false));
    }
    @Override
    public int getItemCount()
    {
        return applications.size();
    }
}
