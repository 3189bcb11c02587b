/*
 * Renders a chat conversation in a RecyclerView, choosing a right-side layout for messages whose
 * sender is the signed-in Firebase user and a left-side layout for the rest. getItemViewType
 * decides the layout for each position, onCreateViewHolder inflates it, and onBindViewHolder fills
 * the holder's views with message text, formatted time and profile image. The message list is held
 * by reference from the caller, so item count and the last-position check follow whatever that
 * list currently holds. The Seen/Delivered label is hidden on every row except the last.
 */
package com.telnovo.yocinemate.chat;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.telnovo.yocinemate.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    /**
     * Assigned directly from the constructor argument, not copied, so the caller's later changes
     * to this list show here.
     */
    private List<Chat> chats;
    private Context context;
    Typeface bodyFont;
    FirebaseUser currentUser;

    /**
     * The literal "default" selects the bundled grey person icon, and any other value is loaded as
     * an image URL.
     */
    private String currentUserImageUrl;

    public ChatAdapter(Context context, List<Chat> chats, String currentUserImageUrl) {
        this.chats = chats;
        this.context = context;
        this.currentUserImageUrl = currentUserImageUrl;
        bodyFont = Typeface.createFromAsset(context.getAssets(), "fonts/myriadregular.ttf");
        Typeface.createFromAsset(context.getAssets(), "fonts/myriad.ttf");
    }


    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1 comes from getItemViewType and means the current user sent the message.
        if (viewType == 1){
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_right, parent, false);
            return new ChatViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_left, parent, false);
            return new ChatViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        Chat chat = chats.get(position);
        holder.messageRight.setTypeface(bodyFont);
        holder.seenText.setTypeface(bodyFont);
        holder.messageLeft.setText(chat.getMessage());
        // The time is epoch milliseconds stored as text, and null or blank values are skipped so
        // formatTime never parses an empty string.
        if (chat.getTime() != null && !chat.getTime().trim().equals("")) {
            holder.timeLeft.setText(holder.formatTime(chat.getTime()));
        }
        holder.messageRight.setText(chat.getMessage());
        // More than 20 characters aligns the text left inside the bubble, so 25 characters gives
        // LEFT and 12 gives RIGHT.
        if (chat.getMessage().length()>20){
            holder.messageRight.setGravity(Gravity.LEFT);
        } else {
            holder.messageRight.setGravity(Gravity.RIGHT);
        }
        if (chat.getTime()!=null && !chat.getTime().trim().equals("")) {
            holder.timeRight.setText(holder.formatTime(chat.getTime()));
            // Long messages stack the time under the text, and short ones keep it on the same row;
            // this runs only when a time is present.
            if (chat.getMessage().length() > 20) {
                holder.messageLayout.setOrientation(LinearLayout.VERTICAL);
            } else {
                holder.messageLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        }

        // Every row uses the image URL passed to the constructor, not one taken from each message.
        if (currentUserImageUrl.equals("default")){
            holder.profileImage.setImageResource(R.drawable.icon_circle_grey_person);
        } else {
            com.bumptech.glide.Glide.with(context).load(currentUserImageUrl)
                    .into(holder.profileImage);
        }
        // Only the newest message shows delivery status, and earlier rows hide the label entirely.
        if (position == chats.size()-1) {
            if (holder.getItemViewType() == 1) {
                holder.seenText.setVisibility(View.VISIBLE);
            }
            if (chat.isIsseen()) {
                holder.seenText.setText("Seen");
            } else {
                holder.seenText.setText("Delivered");
            }
        } else {
            holder.seenText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Re-read on every call, and getUid requires a signed-in user.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // A sender id equal to the current uid gives type 1 (own message), and anything else gives
        // 0.
        if (chats.get(position).getSender().equals(currentUser.getUid())){
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    /**
     * Looks up the views of both the left and right layouts by id, whichever layout it was
     * inflated from.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView messageRight;
        public ImageView profileImage;
        public TextView seenText;
        public TextView timeRight;
        public LinearLayout messageLayout;
        public TextView messageLeft;
        public TextView timeLeft;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            messageRight = itemView.findViewById(R.id.show_message);
            profileImage = itemView.findViewById(R.id.profile_image);
            seenText = itemView.findViewById(R.id.txt_seen);
            timeRight = itemView.findViewById(R.id.time_tv);
            timeLeft = itemView.findViewById(R.id.time_tv_left);
            messageLeft = itemView.findViewById(R.id.show_message_left);
            messageLayout = itemView.findViewById(R.id.message_layout);
        }

        /**
         * Parses the millisecond string and formats it on a 12-hour clock in the default time
         * zone, so 13:05 local time gives "1:05 PM". Non-numeric text throws
         * NumberFormatException.
         */
        public String formatTime(String time){
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
            return sdf.format(new Date(Long.parseLong(time)));
        }
    }
}
