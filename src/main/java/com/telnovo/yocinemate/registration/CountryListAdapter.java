/*
 * Feeds CountyModel rows to a RecyclerView and narrows them by search text. onBindViewHolder and
 * getItemCount both read shown, which starts as the full list. The filter always scans the full
 * list countries, so text that is widened again can bring rows back. publishResults replaces shown
 * with the matches and redraws every row.
 */
package com.telnovo.yocinemate.registration;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.yocinemate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Country rows; the filter keeps the countries whose name or dialling code contains the text.
 */
public class CountryListAdapter extends RecyclerView.Adapter<CountyViewHolder> implements Filterable {
    private List<CountyModel> countries = new ArrayList<>();
    /**
     * Shares the same list object as countries until the first filter result replaces it.
     */
    private List<CountyModel> shown = countries;

    public CountryListAdapter() {
    }

    public CountryListAdapter(List<CountyModel> countries, Activity activity) {
        this.countries = countries;
        this.shown = countries;
    }

    @Override
    public CountyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_row_list, parent, false);
        return new CountyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CountyViewHolder holder, int position) {
        // Positions index the filtered list, so position 0 is the first match, not the first
        // country.
        CountyModel country = shown.get(position);
        holder.countryImage.setImageResource(country.getLogo());
        holder.countryName.setText(country.getName());
        holder.countryCode.setText(country.getCode());
        holder.countryCurrency.setText(country.getCurrency());
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Empty text matches every country, since contains("") is true, which restores the
                // full list.
                String text = constraint.toString().toLowerCase();
                List<CountyModel> found = new ArrayList<>();
                for (CountyModel country : countries) {
                    // Only the name is lowercased; the code is compared as stored. For example,
                    // "91" matches a code "+91".
                    if (country.getName().toLowerCase().contains(text) || country.getCode().contains(text)) {
                        found.add(country);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Each call swaps in a new list and redraws every row, rather than updating single
                // rows.
                shown = (List<CountyModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
