/*
 * Binds a list of LookUpModel entries to RecyclerView rows: each row inflates lookup_row_list and
 * shows the entry's name and type through LookUpViewHolder.
 */
package com.telnovo.yocinemate.lookup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.yocinemate.R;

import java.util.List;

/**
 * One row per LOOKUP_MASTER entry: its name and its type.
 */
public class LookUpAdapter extends RecyclerView.Adapter<LookUpViewHolder> {
    /**
     * Held by reference, not copied, so a caller that changes the list must call a notify method
     * for the rows to follow.
     */
    private List<LookUpModel> lookups;

    public LookUpAdapter(List<LookUpModel> lookups, Activity activity) {
        this.lookups = lookups;
    }

    @Override
    public LookUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lookup_row_list, parent, false);
        return new LookUpViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LookUpViewHolder holder, int position) {
        LookUpModel lookup = lookups.get(position);
        holder.lookupName.setText(lookup.getLookupName());
        holder.lookupType.setText(lookup.getLookupType());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return lookups.size();
    }
}
