/*
 * Binds a list of the user's own reward videos into RecyclerView rows showing title, posted date,
 * duration, a status label, a thumbnail and a pending-points figure. onBindViewHolder fills each
 * row and wires three click handlers. Tapping the thumbnail opens the reward player with the model
 * as an extra. The share button captures the thumbnail, writes it through saveBitmap and sends it
 * with a text body. The download button queues the reward's audio path with the system
 * DownloadManager. Every bind reads the list and context set in the constructor.
 */
package com.telnovo.yocinemate.playandwin;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.exo.ExoPlayerPlayRewardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlayMyRewardAdapter extends RecyclerView.Adapter<PlayMyRewardHolder> {

	private Context context;
	/**
	 * Held by reference, not copied, so whatever the caller later puts in this list is what
	 * getItemCount and onBindViewHolder see.
	 */
	private List<PlayRewardModel> rewardList;
	private String userEmail;
	private List<LikeModel> likeList = new ArrayList<>();

	public PlayMyRewardAdapter(List<PlayRewardModel> rewardList, Context context, String likedIds) {
		this.rewardList = rewardList;
		this.context = context;
		this.userEmail = userEmail;
		SharedPreferences sharedPrefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		String deviceId = sharedPrefs.getString("deviceID", null);
		FirebaseAuth auth = FirebaseAuth.getInstance();
	}


	@Override
	public PlayMyRewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_reward_my_row_list, parent, false);
		return new PlayMyRewardHolder(rowView);
	}

	@Override
	public void onBindViewHolder(final PlayMyRewardHolder holder, int i) {
		final PlayRewardModel reward = rewardList.get(i);
		holder.videoTitle.setText(reward.getVideoTitle());
		holder.txtPostedOn.setText(reward.getCreatedDate());
		holder.txtDuration.setText(reward.getVideoDuration());
		String status = reward.getStatus();
		// Maps the one-letter status code to a label. Any other code leaves the text untouched, so
		// a recycled row keeps the previous item's label. A null status throws
		// NullPointerException, because a switch on a String calls hashCode.
		switch (status){
			case "A":
				holder.txtStatus.setText("Approved");
				break;
			case "P":
				holder.txtStatus.setText("Pending");
				break;
			case "D":
				holder.txtStatus.setText("Deactivated");
				break;
			case "R":
				holder.txtStatus.setText("Rejected");
				break;
		}

		Glide.with(context).load(reward.getImagePath()).into(holder.attachmentImage);
		// Pending points are a flat 10 per user, so a reward with 7 users shows 70.
		int noUsers = reward.getNoOfUsers();
		int amount = 10;
		int pendingAmount = noUsers * amount;
		holder.pendingPoints.setText(String.valueOf(pendingAmount));

		holder.attachmentImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent detailView = new Intent(context, ExoPlayerPlayRewardActivity.class);
				detailView.putExtra("playRewardModel", reward);
				context.startActivity(detailView);
			}
		});

		holder.btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reset the VM policy; saveBitmap hands out a FileProvider content Uri the receiver can read
				StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
				StrictMode.setVmPolicy(builder.build());
				// The drawing cache gives a bitmap of the image view as it is currently drawn, so
				// the shared picture is whatever the thumbnail shows at the moment of the tap.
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
					// The receiving app gets temporary read access to the content Uri from
					// saveBitmap. Without this flag it could not open the attached image.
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
				// The audio path is parsed as-is into the download Uri. The notification stays
				// visible while the download runs and after it completes, titled with the video
				// title.
				Uri Download_Uri = Uri.parse(reward.getAudioPath());
				DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				request.setTitle(reward.getVideoTitle());
				Long reference = downloadManager.enqueue(request);
			}
		});
	}

	@Override
	public int getItemCount() {
		return rewardList.size();
	}

	/**
	 * Writes the bitmap as a PNG into the app's external Pictures folder. The file name carries
	 * the current time in milliseconds, so repeated shares create separate files. The method
	 * returns a content Uri built by the FileProvider registered under the package name plus
	 * ".fileprovider". On an IOException it returns null.
	 */
	public Uri saveBitmap(Bitmap bitmap) {
		Uri bmpUri = null;
		try {
			File file =  new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality argument of 90 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.close();
			bmpUri = androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmpUri;
	}
}
