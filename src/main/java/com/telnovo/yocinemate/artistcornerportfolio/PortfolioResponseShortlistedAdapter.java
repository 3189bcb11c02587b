/*
 * Binds a list of shortlisted media responses into RecyclerView rows, showing each requirement's
 * title, profession, project type and portfolio title. Each row's email view opens a chooser for a
 * message addressed to that response's email. The subject is built from the submitter's name and
 * profile ID, and the body quotes the requirement title. The adapter keeps the list and context
 * passed in, and the row count follows the list size.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.mediacreatoraccount.MediaResponseModel;

import java.util.List;

/**
 * Adapter class for shortlisted portfolio response
 */
public class PortfolioResponseShortlistedAdapter extends RecyclerView.Adapter<PortfolioResponseShortlistedViewHolder> {

    private List<MediaResponseModel> mediaList;
    private Context context;
    private String label;

    public PortfolioResponseShortlistedAdapter(List<MediaResponseModel> mediaList, Context context) {
        this.mediaList = mediaList;
        this.context = context;
    }

    @NonNull
    @Override
    public PortfolioResponseShortlistedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.portfolio_response_custom_shortlisted_activity, parent, false);
        return new PortfolioResponseShortlistedViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(@NonNull PortfolioResponseShortlistedViewHolder holder, int position) {
        //assigning data from the list item to the row views
        MediaResponseModel mediaModel = mediaList.get(position);
        holder.requirementTitle.setText(mediaModel.getMediaRequirementTitle());
        holder.requirementProfession.setText(mediaModel.getMediaProfession());
        holder.requirementType.setText(mediaModel.getMediaProjectType());
        holder.portfolioTitle.setText(mediaModel.getPortfolioTitle());

        //mail this artist using default email client if required
        String email = mediaModel.getEmail();
        // The email and model are captured on each bind, so a recycled holder gets a fresh
        // listener pointing at its current row.
        holder.mediaEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    Intent mailIntent = new Intent(Intent.ACTION_SEND);
                    String[] recipients = new String[]{email};
                    mailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                    mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Yo!Cinemate Shortlisted Profile: " + mediaModel.getSubmittedByName() + " (" + mediaModel.getProfileID() + ")");
                    mailIntent.putExtra(Intent.EXTRA_TEXT  ,"Hello,\n Regarding requirement:\n"+mediaModel.getMediaRequirementTitle()+"\n\n\n\n\nThanks");
                    // The mailto: selector limits the chooser to apps that handle email links,
                    // while the ACTION_SEND intent still carries the recipient, subject and body
                    // extras.
                    mailIntent.setSelector( emailIntent );
                    context.startActivity(Intent.createChooser(mailIntent, "Send email..."));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count tracks the list given to the constructor, which the adapter holds by
        // reference rather than copying.
        return mediaList.size();
    }


}
