/*
 * Binds a list of CompetitionWinnerModel entries into card views for a RecyclerView: each card
 * shows the model's title, its image loaded by Glide from the image path, and an overflow icon
 * that opens a popup menu. The popup's listener handles two menu ids by showing a short toast, and
 * returns false for any other id so the menu treats it as unhandled. The adapter keeps the
 * caller's list by reference, so item count and binding reflect whatever that list holds when
 * RecyclerView asks.
 */
package com.telnovo.yocinemate.welcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.telnovo.yocinemate.R;

import java.util.List;

public class AlbumCardAdapter extends RecyclerView.Adapter<AlbumCardAdapter.AlbumViewHolder> {

    /**
     * Used for Glide requests, popup menus and toasts for as long as the adapter lives.
     */
    private Context context;
    /**
     * Held, not copied; the caller's later changes to this list show up only when RecyclerView
     * rebinds or is notified.
     */
    private List<CompetitionWinnerModel> models;

    /**
     * Looks up the card's child views once per inflated layout so that later rebinds of a reused
     * holder skip the lookups.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView thumbnailView, overflowView;

        public AlbumViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            TextView countView = view.findViewById(R.id.count);
            thumbnailView = view.findViewById(R.id.thumbnail);
            overflowView = view.findViewById(R.id.overflow);



        }
    }


    public AlbumCardAdapter(Context context, List<CompetitionWinnerModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; passing the parent
        // still lets the layout's own params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card, parent, false);

        return new AlbumViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        // position comes from RecyclerView and lies in 0..size-1 of the list at bind time.
        final CompetitionWinnerModel model = models.get(position);
        holder.titleView.setText(model.getCompetitionWinnerTitle());
        // loading album cover
        Glide.with(context).load(model.getImagePath()).into(holder.thumbnailView);

        // Setting a new listener on each bind replaces the one from the holder's earlier item, so
        // the popup anchors on the icon of the card now shown.
        holder.overflowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(holder.overflowView);
            }
        });
    }

    /**
     * Showing popup menu when tapping on 3 dots
     */
    private void showPopupMenu(View view) {
        // inflate menu
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_album, popup.getMenu());
        // The listener holds no item or position, so a menu action does not know which card opened
        // it.
        popup.setOnMenuItemClickListener(new AlbumMenuClickListener());
        popup.show();
    }

    /**
     * Click listener for popup menu items
     */
    class AlbumMenuClickListener implements PopupMenu.OnMenuItemClickListener {

        public AlbumMenuClickListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Returning true marks the click as consumed; ids not listed fall out of the switch
            // and reach the false below.
            switch (menuItem.getItemId()) {
                case R.id.action_add_favourite:
                    Toast.makeText(context, "Add to favourite", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.action_play_next:
                    Toast.makeText(context, "Play next", Toast.LENGTH_SHORT).show();
                    return true;
                default:
            }
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size; an empty list shows no cards.
        return models.size();
    }
}
