/*
 * Binds the public list of reward videos into RecyclerView rows and handles four row actions:
 * share, download, open in the player, and like. Like state comes from the likedIds string passed
 * in, which is checked for the reward id joined with the device id that the constructor reads from
 * shared preferences. The download button swaps to a downloading view while a main-thread Handler
 * polls DownloadManager every 20 seconds until the job stops running. The like button opens a
 * dialog from showLikeDialog, whose OK button writes a LikeModel under VIDEO_LIKE in Firebase
 * Realtime Database.
 */
package com.telnovo.yocinemate.playandwin;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.exo.ExoPlayerPlayRewardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlayRewardAdapter extends RecyclerView.Adapter<PlayRewardHolder> {

    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private Context context;
    private FirebaseAuth auth;
    private List<PlayRewardModel> rewardList;
    private String userEmail;
    private String deviceId;
    /**
     * Holds the most recently built like dialog. The OK handler dismisses whatever dialog this
     * field holds when it runs.
     */
    androidx.appcompat.app.AlertDialog dialog;
    /**
     * Overwritten by each onCreateViewHolder, so it refers to the last inflated row, not to the
     * row whose like button was tapped; showLikeDialog reads it.
     */
    View rowView;
    List<LikeModel> likeList = new ArrayList<>();
    /**
     * One string in which liked ids are searched by substring, not a parsed list.
     */
    String likedIds;
    private DatabaseReference databaseReference;
    /**
     * Shared across rows and overwritten on every bind, so it only ever holds the creator key of
     * the last bound reward.
     */
    String createdByKey;

    public PlayRewardAdapter(List<PlayRewardModel> rewardList, Context context, String likedIds) {
        this.rewardList = rewardList;
        this.context = context;
        this.userEmail = userEmail;
        this.likedIds = likedIds;
        SharedPreferences sharedPrefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // deviceId is null if "deviceID" was never stored; string concatenation then turns it into
        // the text "null".
        deviceId = sharedPrefs.getString("deviceID", null);
        auth = FirebaseAuth.getInstance();
    }


    @Override
    public PlayRewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_reward_row_list, parent, false);
        return new PlayRewardHolder(rowView);
    }

    @Override
    public void onBindViewHolder(final PlayRewardHolder holder, int i) {
        final PlayRewardModel reward = rewardList.get(i);
        holder.videoTitle.setText(reward.getVideoTitle());
        holder.submitterName.setText(reward.getCreatorName());
        holder.txtDuration.setText(reward.getVideoDuration());
        holder.noOfUsers.setText(String.valueOf(reward.getNoOfUsers()));
        Glide.with(context).load(reward.getImagePath()).into(holder.attachmentImage);
        int noUsers = reward.getNoOfUsers();
        int amount = reward.getEarnedPoints();
        createdByKey = reward.getCreatedBy();
        // Dots are stripped because Firebase Realtime Database keys may not contain '.', so an
        // address becomes usable as a key.
        createdByKey = createdByKey.replace(".","");
        System.out.println("listOfIdslistOfIds"+likedIds);
        System.out.println("listOfIdslistOfIdslength"+likedIds.length());
        // Substring test on rewardId + deviceId: with reward "r1" and device "d9" it looks for
        // "r1d9" anywhere in likedIds. A match shows the button as already liked, disabled and
        // tinted green.
        if( likedIds.contains(reward.getRewardId()+deviceId)){
            holder.btnLike.setEnabled(false);
            holder.btnLike.setClickable(false);
            holder.btnLike.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.md_green_800));
        } else {
            holder.btnLike.setEnabled(true);
            holder.btnLike.setClickable(true);
            // Clearing the tint restores the default look on a recycled holder that was last bound
            // to a liked reward.
            holder.btnLike.setBackgroundTintList(null);
        }
        // Each bind resets the download buttons, because a recycled holder may still show the
        // downloading state of a previous reward.
        holder.btnDownload.setVisibility(View.VISIBLE);
        holder.btnDownloading.setVisibility(View.GONE);

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset the VM policy; saveBitmap hands out a FileProvider content Uri the receiver can read
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                holder.attachmentImage.setDrawingCacheEnabled(true);
                Bitmap bitmap = holder.attachmentImage.getDrawingCache();
                try {
                        Uri imageUri = saveBitmap(bitmap);
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        String shareBody = "Video Title : "+reward.getVideoTitle()+"\nName : "+reward.getCreatorName();
                        share.putExtra(android.content.Intent.EXTRA_TEXT, shareBody+"\nTo watch more videos download Yo!Cinemate \n"+"https://play.google.com/store/apps/details?id=com.example.movieapp");
                        share.putExtra(Intent.EXTRA_STREAM, imageUri); // Extra link to the image
                        share.setType("image/*");
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(share);
                } catch (android.content.ActivityNotFoundException ex) {
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        holder.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri Download_Uri = Uri.parse(reward.getAudioPath());
                DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                // The button is swapped before enqueue so the row shows progress at once. The
                // poller below swaps it back.
                holder.btnDownload.setVisibility(View.GONE);
                holder.btnDownloading.setVisibility(View.VISIBLE);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setTitle(reward.getVideoTitle());
                final Long reference = downloadManager.enqueue(request);
                // The no-argument Handler binds to the looper of the thread running this click,
                // the main thread, so run() can touch the views.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int pos = holder.getAdapterPosition();
                        // Stops polling when the holder was recycled or its item moved or was
                        // replaced. Comparing by identity with the captured reward stops a stale
                        // job from flipping the buttons of another reward; the next bind resets
                        // those buttons anyway.
                        if (pos == RecyclerView.NO_POSITION || pos >= rewardList.size() || rewardList.get(pos) != reward) {
                            return;
                        }
                        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(reference));
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                    // A running, pending or paused job is checked again 20 seconds
                                    // later. Example: a download that finishes at 35 s is seen as
                                    // running at 20 s, and the button returns at 40 s.
                                    if (status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_PAUSED) {
                                        handler.postDelayed(this, 20000);
                                        return;
                                    }
                                }
                            } finally {
                                // Closed in finally so the cursor is released on the early return
                                // as well.
                                cursor.close();
                            }
                        }
                        // Reached on success, on failure, or when the query finds nothing. Each
                        // case restores the download button.
                        holder.btnDownload.setVisibility(View.VISIBLE);
                        holder.btnDownloading.setVisibility(View.GONE);
                    }
                }, 20000);

            }
        });

        holder.attachmentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailView = new Intent(context, ExoPlayerPlayRewardActivity.class);
                detailView.putExtra("playRewardModel", reward);
                context.startActivity(detailView);
            }
        });

        holder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog only writes the like when OK is tapped. The button is disabled and
                // the count raised right away, before that confirmation.
                showLikeDialog(reward.getRewardId(),deviceId,reward);
                holder.btnLike.setEnabled(false);
                holder.btnLike.setClickable(false);
                holder.btnLike.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.md_green_800));
                // The displayed count is parsed back from the text set at bind time and raised by
                // one; no stored count changes here.
                int count =  Integer.parseInt(holder.noOfUsers.getText().toString());
                count = count+1;
                holder.noOfUsers.setText(String.valueOf(count));
            }
        });

    }

    @Override
    public int getItemCount() {
        return rewardList.size();
    }

    /**
     * Writes the bitmap as a PNG under a time-stamped name in the app's external Pictures folder
     * and returns a FileProvider content Uri for it, or null after an IOException. PNG ignores the
     * quality value.
     */
    public Uri saveBitmap(Bitmap bitmap) {
        Uri bmpUri = null;
        try {
            File file =  new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    private void showLikeDialog(String rewardId,String deviceId,PlayRewardModel reward) {
      // Looks up android.R.id.content inside the last inflated row. The result only serves as the
      // parent for layout params, because the dialog layout is inflated with attachToRoot false.
      ViewGroup viewGroup = rowView.findViewById(android.R.id.content);
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(context).inflate(R.layout.like_dialog,viewGroup, false);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setView(dialogView);
        // Not cancelable, so back and outside taps do not close it; only OK dismisses it.
        builder.setCancelable(false);
        dialog = builder.create();
        Button okbtn = (Button) dialogView.findViewById(R.id.buttonOk);
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LikeModel likeModel = new LikeModel();
                FirebaseDatabase database = FirebaseDatabase.getInstance();
                databaseReference = database.getReference("VIDEO_LIKE");
                // The like key joins the reward id and the device id, so a repeat like from the
                // same device overwrites the same child instead of adding a new one.
                String likeID = rewardId+deviceId;
                likeModel.setLikeId(likeID);
                likeModel.setRewardId(rewardId);
                likeModel.setDeviceId(deviceId);
                // Throws NullPointerException if no user is signed in when OK is tapped.
                likeModel.setCreatedBy(auth.getCurrentUser().getEmail());
                likeModel.setCreatedDate(CommonActivity.getCurrentDate());
                likeModel.setStatus("A");
                databaseReference.child(likeID).setValue(likeModel);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
