/*
 * Binds each festival application to a row of the vote-end results list: the text fields, a
 * thumbnail loaded through Glide, and one action button whose icon and target screen depend on the
 * application's project type and format. onCreateViewHolder inflates the row and wraps it in
 * ApplicationVoteViewHolder. onBindViewHolder then fills the row and attaches click listeners that
 * start a viewer activity, passing the whole ApplicationsModel as the "applicationsModel" extra.
 * The adapter keeps the caller's list and context, and uses that context for every Glide request
 * and every startActivity call.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.exo.ExoPlayerVotingEndActivity;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.youTube.YouTubeVotingEndActivity;

import java.util.List;

public class ApplicationVoteEndListAdapter extends RecyclerView.Adapter<ApplicationVoteViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to the list show up only after
     * the matching notify call on this adapter.
     */
    private List<ApplicationsModel> applications;
    private Context context;
    private String tag;
    /**
     * Overwritten on each inflation, so it refers to the most recently created row, not to any
     * particular position.
     */
    View rowView;

    RecyclerView recyclerView;


    public ApplicationVoteEndListAdapter(List<ApplicationsModel> applications, Context context) {
        this.applications = applications;
        this.context = context;
        tag = tag;
    }

    @Override
    public ApplicationVoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params are resolved against it.
        rowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fest_category_application_vote_end_row_list, parent, false);

        return new ApplicationVoteViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(ApplicationVoteViewHolder holder, int position) {
        //bind the data with view

        final ApplicationsModel application = applications.get(position);

        // The model fetched above is final so the listeners created below capture this position's
        // instance, and a later rebind of the holder replaces them rather than changing what they
        // send.
        holder.viewTitle.setText(application.getProjectTitle());
        holder.viewName.setText(application.getSubmitter());
        holder.textDuration.setText(application.getDuration());
        holder.description.setText(application.getDescription());
        // Only "Film", "Music" and "Script" are handled, and matching is case-sensitive; any other
        // type leaves the button with no background and no listener.
        holder.buttonDialog.setBackgroundResource(0);
        // Holders are recycled, so this and the background reset above keep a reused holder from
        // showing the previous row's icon and action when the new row matches no case.
        holder.buttonDialog.setOnClickListener(null);
        // getProjectType() must not be null, since a switch on a null String throws
        // NullPointerException.
        switch (application.getProjectType()) {
            case "Film":

                // Only a format equal to "video" in any letter case opens the ExoPlayer screen,
                // and every other non-null Film format goes to the YouTube screen below; a null
                // format throws NullPointerException here.
                if (application.getProjectFormat().equalsIgnoreCase("video")) {
                    holder.buttonDialog.setBackgroundResource(R.drawable.video_play_rectangle);

                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ExoPlayerVotingEndActivity.class);
                            // putExtra only accepts a Serializable or Parcelable value, so
                            // ApplicationsModel must be one of those for this call to compile.
                            intent.putExtra("applicationsModel", application);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    holder.buttonDialog.setBackgroundResource(R.drawable.video_play_rectangle);
                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, YouTubeVotingEndActivity.class);
                            intent.putExtra("applicationsModel", application);
                            context.startActivity(intent);
                        }
                    });
                }
                break;
            case "Music":

                // A music entry with a non-empty external path plays in the audio player; an empty
                // or null path falls back to the vote-end YouTube player.
                if (!TextUtils.isEmpty(application.getExternalPath())) {
                    holder.buttonDialog.setBackgroundResource(R.drawable.icon_play_red);

                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, MusicAudioPlayVotingEndActivity.class);
                            intent.putExtra("applicationsModel", application);
                            context.startActivity(intent);


                        }
                    });


                } else {
                    holder.buttonDialog.setBackgroundResource(R.drawable.video_play_rectangle);
                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, YouTubeVotingEndActivity.class);
                            intent.putExtra("applicationsModel", application);
                            context.startActivity(intent);
                        }
                    });
                }

                break;
            case "Script":

                // Script formats compare case-insensitively; any format other than document, pdf,
                // photo or text leaves the button cleared, and a null format throws
                // NullPointerException.
                if (application.getProjectFormat().equalsIgnoreCase("document")) {

                    holder.buttonDialog.setBackgroundResource(R.drawable.word_red_download);
                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The document and pdf branches differ only in the icon; both start
                            // the same download activity with the same extra.
                            Intent intent = new Intent(context, VotingdownloadVoteEndActivity.class);
                            intent.putExtra("applicationsModel", application);
                            context.startActivity(intent);
                        }
                    });
                } else if (application.getProjectFormat().equalsIgnoreCase("pdf")) {

                    holder.buttonDialog.setBackgroundResource(R.drawable.pdf_download);
                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, VotingdownloadVoteEndActivity.class);
                            intent.putExtra("applicationsModel", application);
                            context.startActivity(intent);
                        }
                    });
                } else if (application.getProjectFormat().equalsIgnoreCase("photo")) {
                    holder.buttonDialog.setBackgroundResource(R.drawable.icon_image_red_small);
                    // Read once at bind time, so the listener sends the path this row was bound
                    // with.
                    final String externalPath = application.getExternalPath();
                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ShowFullImagesActivity.class);
                            intent.putExtra("applicationsModel", application);
                            intent.putExtra("url", externalPath);
                            // The name extra is a fixed literal, not taken from the application.
                            intent.putExtra("name", "abc");
                            // A Document is built only to carry the image URL; its name is a
                            // single space and its description is empty.
                            Document document = new Document();
                            document.setName(" ");
                            document.setImageUrl(externalPath);
                            document.setDescription("");
                            intent.putExtra("document", document);
                            context.startActivity(intent);
                        }
                    });

                } else if (application.getProjectFormat().equalsIgnoreCase("text")) {

                    holder.buttonDialog.setBackgroundResource(R.drawable.icon_read_red_small);
                    holder.buttonDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, VotingEndScriptReadActivity.class);
                            intent.putExtra("applicationsModel", application);
                            context.startActivity(intent);
                        }
                    });
                }


                break;
        }


        // Glide.with(context) ties the request to that context's lifecycle, and into() on a reused
        // ImageView cancels the request started for the row it showed before.
        RequestBuilder<Drawable> imageRequest = Glide.with(context).load(application.getImage());


        imageRequest.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                // The spinner is hidden on failure as well, so it does not keep spinning, but the
                // image view's visibility is left unchanged.
                holder.progressBar.setVisibility(View.GONE);
                // Returning false in both callbacks lets Glide still apply the loaded image or its
                // error drawable to the view; returning true would mean the listener handled the
                // result itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                holder.attachmentImage.setVisibility(View.VISIBLE);

                return false;
            }
        }).into(holder.attachmentImage);


        // Captured at bind time for the thumbnail tap below, which opens the plain full-image
        // screen and, unlike the photo button, sends no applicationsModel extra.
        final String image = application.getImage();

        holder.attachmentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowFullImagesActivity.class);
                intent.putExtra("url", image);
                intent.putExtra("name", "abc");
                Document document = new Document();
                document.setName(" ");
                document.setImageUrl(image);
                document.setDescription("");
                intent.putExtra("document", document);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return applications.size();
    }

}
