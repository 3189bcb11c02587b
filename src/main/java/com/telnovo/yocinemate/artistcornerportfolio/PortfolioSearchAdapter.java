/*
 * Binds search-result portfolios into selectable RecyclerView rows showing the profile ID, artist
 * name, profession and a Glide-loaded picture. Ticking a row's checkbox updates that model's
 * selected flag and rebuilds the static selectedSummary text from every selected portfolio in the
 * list, so other code can read it. Each row also has a chat button that opens MessageActivity for
 * the portfolio's UID. A sample view's icon and target screen depend on the upload type: photo,
 * video, audio, pdf or text.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.chat.MessageActivity;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.ott.PortfolioFullScreenVideoActivity;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;

import java.util.List;

public class PortfolioSearchAdapter extends RecyclerView.Adapter<PortfolioSearchViewHolder> {
    private String label;
    private Context context;
    /**
     * Shared by every adapter instance and rewritten on each checkbox click; it stays null until
     * the first click and becomes an empty string when nothing is selected.
     */
    public static String selectedSummary;

    private List<PortfolioModel> portfolioList;
    /**
     * Holds only the row view inflated most recently, since each onCreateViewHolder call
     * overwrites it.
     */
    View currentView;


    public PortfolioSearchAdapter(List<PortfolioModel> portfolioList, Context context) {
        this.portfolioList = portfolioList;
        this.context = context;
    }

    @NonNull
    @Override
    public PortfolioSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.portfolio_search_custom_list_activity, parent, false);
        return new PortfolioSearchViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(@NonNull PortfolioSearchViewHolder holder, final int position) {
        //assigning data from the list item to the row views
        final PortfolioModel portfolioModel = portfolioList.get(position);
        // The title slot shows the profile ID, not a portfolio title.
        holder.portfolioTitle.setText(portfolioModel.getProfileId());
        holder.artistName.setText(portfolioModel.getArtistName());
        holder.profession.setText(portfolioModel.getArtistProfession());

        // A null path shows the grey person placeholder; any other path is handed to Glide.
        if (portfolioModel.getImagePath() == null) {
            holder.attachmentImage.setImageResource(R.drawable.icon_circle_grey_person);
        } else {
            RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(portfolioModel.getImagePath());
            // Both callbacks hide the spinner and return false, so Glide still updates the target
            // itself.
            requestBuilder.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    // The image view is made visible only on success; on failure it keeps whatever
                    // visibility it already had.
                    holder.attachmentImage.setVisibility(View.VISIBLE);
                    return false;
                }
            });
            requestBuilder.into(holder.attachmentImage);
        }




        //implementing multiple choice listener
        holder.selectionCategory.setChecked(portfolioModel.isSelected());
        // The bound model is tagged on the checkbox so the click handler reads back the row it was
        // bound to.
        holder.selectionCategory.setTag(portfolioList.get(position));
        holder.selectionCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PortfolioModel taggedPortfolio = (PortfolioModel) holder.selectionCategory.getTag();
                taggedPortfolio.setSelected(holder.selectionCategory.isChecked());
                // While the list is unchanged, the captured position refers to the same model as
                // the tag, so this writes the same flag a second time.
                portfolioList.get(position).setSelected(holder.selectionCategory.isChecked());

                // The summary is rebuilt from scratch over the whole list in list order. For
                // example, with rows 0 and 2 selected, it holds row 0's block followed by row 2's,
                // each made of a Profile ID line and an Artist Name line ending in a newline.
                String text = "";
                for(int i=0; i< portfolioList.size(); i++){
                    if(portfolioList.get(i).isSelected()){
                        text = text + "\nProfile ID: " + portfolioList.get(i).getProfileId().toString() + "\nArtist Name:" + portfolioList.get(i).getArtistName().toString() +"\n";
                    }
                }
                selectedSummary = text;
            }
        });


        //chat action
        holder.btnChat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Chat opens only for a non-null, non-empty UID, which is passed as the userid
                // extra; otherwise a short toast is shown.
                if(!TextUtils.isEmpty(portfolioModel.getPortfolioUID())){
                    Intent intent = new Intent(context, MessageActivity.class);
                    intent.putExtra("userid",portfolioModel.getPortfolioUID());
                    context.startActivity(intent);
                }
                else {
                    Toast.makeText(context,"Chat not available",Toast.LENGTH_SHORT).show();
                }
            }
        });

        //show the sample matching the uploaded type, if any
        if (portfolioModel.getSelectedUpload() != null){

            switch (portfolioModel.getSelectedUpload()) {
                // Photos use imageViewDemo instead of the shared portfolioSample view, which is
                // hidden in this case.
                case "photo":
                    holder.portfolioSample.setVisibility(View.GONE);
                    holder.imageViewDemo.setVisibility(View.VISIBLE);
                    holder.textDemo.setVisibility(View.VISIBLE);
                    String uriString = portfolioModel.getSamplePath();
                    holder.imageViewDemo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), ShowFullImagesActivity.class);
                            intent.putExtra("url", uriString);
                            intent.putExtra("name", "abc");

                            // The viewer receives the sample URL twice: as the url extra and
                            // inside a Document with a blank name and an empty description.
                            Document document = new Document();
                            document.setName(" ");
                            document.setImageUrl(uriString);
                            document.setDescription("");
                            intent.putExtra("document", document);
                            v.getContext().startActivity(intent);
                        }
                    });
                    break;
                case "video":
                    holder.imageViewDemo.setVisibility(View.GONE);
                    holder.textDemo.setVisibility(View.VISIBLE);
                    holder.portfolioSample.setVisibility(View.VISIBLE);
                    // Video, audio, pdf and text all use portfolioSample and differ only in the
                    // background icon and the activity opened; each passes the whole model as the
                    // portfolioModel extra.
                    holder.portfolioSample.setBackground(ContextCompat.getDrawable(context, R.drawable.video_play_rectangle));
                    holder.portfolioSample.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(view.getContext(), PortfolioFullScreenVideoActivity.class);
                            intent.putExtra("portfolioModel", portfolioModel);
                            view.getContext().startActivity(intent);
                        }
                    });
                    break;
                case "audio":
                    holder.imageViewDemo.setVisibility(View.GONE);
                    holder.textDemo.setVisibility(View.VISIBLE);
                    holder.portfolioSample.setVisibility(View.VISIBLE);
                    holder.portfolioSample.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_red_audio));
                    holder.portfolioSample.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(view.getContext(), ProfileAudioPlayRateActivity.class);
                            intent.putExtra("portfolioModel", portfolioModel);
                            view.getContext().startActivity(intent);
                        }
                    });
                    break;
                case "pdf":
                    holder.imageViewDemo.setVisibility(View.GONE);
                    holder.textDemo.setVisibility(View.VISIBLE);
                    holder.portfolioSample.setVisibility(View.VISIBLE);
                    holder.portfolioSample.setBackground(ContextCompat.getDrawable(context, R.drawable.pdf_download));
                    holder.portfolioSample.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This case starts the activity from the adapter's context rather than
                            // from the clicked view's.
                            Intent intent = new Intent(context, PortfoliodownloadPdfActivity.class);
                            intent.putExtra("portfolioModel", portfolioModel);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case "text":
                    holder.imageViewDemo.setVisibility(View.GONE);
                    holder.textDemo.setVisibility(View.VISIBLE);
                    holder.portfolioSample.setVisibility(View.VISIBLE);
                    holder.portfolioSample.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_read_red_small));
                    holder.portfolioSample.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(view.getContext(), PortfolioScriptReadActivity.class);
                            intent.putExtra("portfolioModel", portfolioModel);
                            view.getContext().startActivity(intent);
                        }
                    });
                    break;

            }
        }
        else{
            // Without an upload type there is no sample, so all three sample views are hidden to
            // clear state left by a recycled row.
            holder.portfolioSample.setVisibility(View.GONE);
            holder.imageViewDemo.setVisibility(View.GONE);
            holder.textDemo.setVisibility(View.GONE);
        }


    }



    @Override
    public int getItemCount() {
        // The row count tracks the list given to the constructor, which the adapter holds by
        // reference rather than copying.
        return portfolioList.size();
    }
}
