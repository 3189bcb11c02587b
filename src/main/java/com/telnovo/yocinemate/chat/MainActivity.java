/*
 * Shows the people the signed-in user has chats with, and opens a conversation when one is tapped.
 * onCreate attaches a live listener to Chatlist/<uid>. Each change rebuilds chatUserIds from that
 * node's child keys and then calls readChatUsers. readChatUsers reads all of Users once, keeps the
 * users whose id is in chatUserIds, and installs a fresh ChatUserAdapter. The adapter reports a
 * tap through onItemClick, which starts MessageActivity with the "userid" extra. onDestroy
 * detaches the Chatlist listener.
 */
package com.telnovo.yocinemate.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's chats: the users listed under Chatlist/<uid>; a tap opens MessageActivity.
 */
public class MainActivity extends AppCompatActivity implements ClickListener {
    RecyclerView recyclerView;
    /**
     * Holds the child keys of Chatlist/<uid>. readChatUsers tests every user in Users against this
     * list with contains, so each pass costs one list scan per user.
     */
    List<String> chatUserIds = new ArrayList<>();
    List<ChatUserModel> chatUsers = new ArrayList<>();
    private DatabaseReference chatlistRef;
    /**
     * Kept so that onDestroy can remove exactly this listener; otherwise Chatlist changes would
     * keep calling readChatUsers after the screen is gone.
     */
    private ValueEventListener chatlistListener;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_main_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Chats");

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A signed-in user is required, because getCurrentUser() returns null when nobody is
        // signed in and getUid() would then throw.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        chatlistRef = FirebaseDatabase.getInstance().getReference("Chatlist").child(uid);
        chatlistListener = chatlistRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared before refilling, so a chat removed from Chatlist also drops out of the
                // list instead of lingering.
                chatUserIds.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    chatUserIds.add(snapshot.getKey());
                }
                // Every Chatlist change triggers a fresh full read of Users.
                readChatUsers();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chatlistRef != null && chatlistListener != null) {
            chatlistRef.removeEventListener(chatlistListener);
        }
    }

    private void readChatUsers() {
        // This is a single read, not a live listener. A changed name or picture in Users therefore
        // shows only after the next Chatlist change calls this method again.
        FirebaseDatabase.getInstance().getReference("Users").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The same list object is reused on every pass, and the adapter holds it by
                // reference, so it must be emptied before it is refilled.
                chatUsers.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    ChatUserModel user = snapshot.getValue(ChatUserModel.class);
                    // The kept users follow their order under Users, not their order under
                    // Chatlist.
                    if (chatUserIds.contains(user.getId())) {
                        chatUsers.add(user);
                    }
                }
                // Installs a new adapter on each pass instead of notifying the old one; the
                // adapter is handed the same chatUsers list.
                recyclerView.setAdapter(new ChatUserAdapter(chatUsers, MainActivity.this));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onItemClick(String userid, View itemView) {
        Intent intent = new Intent(this, MessageActivity.class);
        intent.putExtra("userid", userid);
        startActivity(intent);
    }

    static class ChatUserAdapter extends RecyclerView.Adapter<ChatUserAdapter.ChatUserViewHolder> {
        private final List<ChatUserModel> users;
        private final ClickListener clickListener;

        /**
         * Stores the caller's list itself, with no copy. For this screen that is chatUsers, which
         * readChatUsers clears and refills.
         */
        ChatUserAdapter(List<ChatUserModel> users, ClickListener clickListener) {
            this.users = users;
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        public ChatUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_user_item, parent, false);
            return new ChatUserViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChatUserViewHolder holder, int position) {
            final ChatUserModel user = users.get(position);
            holder.usernameView.setText(user.getUsername());
            // The value "default" selects the bundled person icon; any other value is treated as
            // an address and loaded by Glide.
            if ("default".equals(user.getImageURL())) {
                holder.profileImage.setImageResource(R.drawable.icon_circle_person);
            } else {
                com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(user.getImageURL()).into(holder.profileImage);
            }
            // A new listener is attached on each bind, so a recycled row reports the user it
            // currently shows rather than the one it was first bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(user.getId(), v);
                }
            });
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        static class ChatUserViewHolder extends RecyclerView.ViewHolder {
            CircleImageView profileImage;
            TextView usernameView;

            ChatUserViewHolder(@NonNull View itemView) {
                super(itemView);
                profileImage = itemView.findViewById(R.id.profile_image);
                usernameView = itemView.findViewById(R.id.username);
            }
        }
    }
}
