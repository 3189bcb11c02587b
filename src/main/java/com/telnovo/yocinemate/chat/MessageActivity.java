/*
 * Runs a one-to-one chat in Firebase Realtime Database between the signed-in user and the user
 * whose id arrives in the "userid" intent extra. onCreate watches the other user's Users node to
 * fill the toolbar. Each change there re-attaches one listener on the whole Chats node, which
 * filters messages for this pair and hands them to ChatAdapter. Sending pushes a Chats entry,
 * fills both Chatlist entries, then reads the sender's name to post a notification through FcmApi
 * to the receiver's stored token. A separate Chats listener marks incoming messages seen while the
 * screen is in the foreground: onPause removes it and sets the user offline, and onResume
 * re-attaches it and sets the user online.
 */
package com.telnovo.yocinemate.chat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.notification.Data;
import com.telnovo.yocinemate.notification.MyResponse;
import com.telnovo.yocinemate.notification.RetrofitClient;
import com.telnovo.yocinemate.notification.Sender;
import com.telnovo.yocinemate.notification.Token;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageActivity extends AppCompatActivity {
    Intent intent;
    CircleImageView profileImage;
    TextView usernameView;
    /**
     * Shared and overwritten by onCreate, setStatus, markMessagesSeen and readMessages, so it
     * points at whichever node was set last.
     */
    DatabaseReference databaseRef;
    FirebaseUser currentUser;
    RecyclerView recyclerView;
    EditText messageInput;
    ImageButton sendButton;
    ChatAdapter chatAdapter;
    List<Chat> chats;
    String userId;
    Typeface messageFont;
    Typeface usernameFont;
    /**
     * Null means the seen-marking listener is detached, and onResume uses that to decide whether
     * to re-attach it.
     */
    ValueEventListener chatsListener;
    ValueEventListener userListener;
    ValueEventListener messagesListener;
    FcmApi fcmApi;
    /**
     * Set by the send button and cleared once the sender's profile lookup in sendMessage
     * completes.
     */
    boolean notifyOnSend = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        messageFont = Typeface.createFromAsset(getAssets(), "fonts/myriadregular.ttf");
        usernameFont = Typeface.createFromAsset(getAssets(), "fonts/myriad.ttf");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title stays blank because the username is shown in its own TextView.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task, closing
                // activities above it instead of stacking a new one.
                startActivity(new Intent(MessageActivity.this, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });

        // The base URL comes from the JVM system property "yocinemate.fcm.url".
        fcmApi = RetrofitClient.getClient(System.getProperty("yocinemate.fcm.url"))
                .create(FcmApi.class);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // Anchors the list to its end, so the newest messages sit at the bottom.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        profileImage = findViewById(R.id.profile_image);
        usernameView = findViewById(R.id.username);
        sendButton = findViewById(R.id.btn_send);
        messageInput = findViewById(R.id.text_send);

        usernameView.setTypeface(usernameFont);
        messageInput.setTypeface(messageFont);

        intent = getIntent();
        // Id of the other participant, used as the key for their Users node and in both Chatlist
        // paths.
        userId = intent.getStringExtra("userid");

        currentUser = FirebaseAuth.getInstance().getCurrentUser();

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyOnSend = true;
                String message = messageInput.getText().toString();
                // Stored as epoch milliseconds in text form, which ChatAdapter.formatTime parses
                // back.
                String time = String.valueOf(System.currentTimeMillis());
                // Only an exactly empty string is refused, so text made only of spaces passes this
                // check.
                if (!message.equals("")) {
                    sendMessage(currentUser.getUid(), userId, message, time);
                } else {
                    Toast.makeText(MessageActivity.this, "You can't send empty message",
                            Toast.LENGTH_SHORT).show();
                }
                // Clears the input in both branches.
                messageInput.setText("");
            }
        });

        databaseRef = FirebaseDatabase.getInstance().getReference("Users").child(userId);
        // Fires once with the current value and again on every change to the other user's profile.
        databaseRef.addValueEventListener(userListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ChatUserModel chatUser = dataSnapshot.getValue(ChatUserModel.class);
                usernameView.setText(chatUser.getUsername());
                // "default" is the marker for having no uploaded picture.
                if (chatUser.getImageURL().equals("default")) {
                    profileImage.setImageResource(R.drawable.icon_circle_person);
                } else {
                    com.bumptech.glide.Glide.with(getApplicationContext()).load(chatUser.getImageURL())
                            .into(profileImage);
                }
                // Reloads the conversation with the latest image URL, and readMessages swaps out
                // its previous listener first.
                readMessages(currentUser.getUid(), userId, chatUser.getImageURL());
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // Seen-marking starts here; onResume re-attaches it only after onPause has cleared it.
        markMessagesSeen(userId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops marking incoming messages seen while the screen is not in the foreground.
        FirebaseDatabase.getInstance().getReference("Chats").removeEventListener(chatsListener);
        chatsListener = null;
        setStatus("offline");
        // "none" records that no conversation is open.
        setCurrentUser("none");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, when chatsListener is still set, so the
        // listener is not attached twice.
        if (chatsListener == null) {
            markMessagesSeen(userId);
        }
        setStatus("online");
        // Records which conversation is open in shared preferences.
        setCurrentUser(userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the long-lived profile and message listeners when the activity is destroyed.
        if (userListener != null) {
            FirebaseDatabase.getInstance().getReference("Users").child(userId).removeEventListener(userListener);
        }
        if (messagesListener != null) {
            FirebaseDatabase.getInstance().getReference("Chats").removeEventListener(messagesListener);
        }
    }

    private void setCurrentUser(String userId){
        // Writes the "currentuser" key in the private "PREFS" file, and apply commits it
        // asynchronously.
        SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
        editor.putString("currentuser", userId);
        editor.apply();
    }

    private void setStatus(String status){
        // updateChildren changes only the status child and leaves the user's other fields intact.
        databaseRef=FirebaseDatabase.getInstance().getReference("Users").child(currentUser.getUid());
        HashMap<String, Object> map=new HashMap<>();
        map.put("status", status);
        databaseRef.updateChildren(map);
    }

    /**
     * Listens to the entire Chats node, so every change anywhere rewrites isseen for each matching
     * message, including ones already seen.
     */
    private void markMessagesSeen(final String userId){
        databaseRef = FirebaseDatabase.getInstance().getReference("Chats");
        Query reference = databaseRef;
        chatsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot: dataSnapshot.getChildren()) {
                    Chat chat = snapshot.getValue(Chat.class);
                    // Matches only messages the other user sent to the current user.
                    if (chat.getReceiver().equals(currentUser.getUid()) && chat.getSender().equals(userId)){
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("isseen", true);
                        snapshot.getRef().updateChildren(map);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        reference.addValueEventListener(chatsListener);
    }

    private void sendMessage(String sender, final String receiver, String message, String time){
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        HashMap<String, Object> map = new HashMap<>();
        map.put("sender", sender);
        map.put("receiver", receiver);
        map.put("message", message);
        map.put("isseen", false);
        map.put("time", time);
        // push creates a unique key that sorts in time order.
        reference.child("Chats").push().setValue(map);

        final DatabaseReference chatlistRef = FirebaseDatabase.getInstance().
                getReference("Chatlist").child(currentUser.getUid()).child(userId);
        // The sender's own Chatlist entry is written only when it does not exist yet.
        chatlistRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!dataSnapshot.exists()){
                    chatlistRef.child("id").setValue(userId);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // The receiver's entry is written unconditionally, and rewriting the same id leaves it
        // unchanged.
        FirebaseDatabase.getInstance().
                getReference("Chatlist").child(userId).child(currentUser.getUid()).child("id").setValue(currentUser.getUid());
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Users").child(currentUser.getUid());
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Reads the sender's profile to get the username for the notification text.
                ChatUserModel user = dataSnapshot.getValue(ChatUserModel.class);
                if (notifyOnSend){
                    System.out.println("1111111111111111");
                    sendNotification(receiver, user.getUsername(), message);
                }
                // Cleared whether or not a notification went out.
                notifyOnSend = false;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void sendNotification(final String receiverId, final String username, final String message) {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Tokens");
        // Selects the Tokens child whose key equals the receiver id; with no match the loop runs
        // zero times and nothing is sent.
        ref.orderByKey().equalTo(receiverId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Token  token = snapshot.getValue(Token.class);
                    // The payload carries the sender uid, a drawable id, the text "username:
                    // message", the string "New Message" and the receiver id; username "u1" and
                    // message "hi" give "u1: hi".
                    Data data = new Data(currentUser.getUid(), R.drawable.image_not_found,
                            username + ": " + message,"New Message",  userId);
                    Sender sender = new Sender(data, token.getToken());
                    System.out.println("2222222222222222222222222222222222");
                    fcmApi.postNotification(sender)
                            .enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    // Only HTTP 200 responses are examined, and a success count
                                    // other than 1 shows a toast.
                                    if (response.code() == 200) {
                                        if (response.body().success != 1) {
                                            Toast.makeText(MessageActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<MyResponse> call, Throwable t) {
                                    System.out.println("333333333333333333333333");
                                }
                            });
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void readMessages(final String myid, final String userid, final String imageurl){
        // A fresh list on each call, which the adapters built below receive.
        chats = new ArrayList<>();
        databaseRef = FirebaseDatabase.getInstance().getReference("Chats");
        // Removes the previous messages listener so only one stays attached.
        if (messagesListener != null) {
            databaseRef.removeEventListener(messagesListener);
        }
        databaseRef.addValueEventListener(messagesListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Rebuilt from the full snapshot on every change.
                chats.clear();
                for (DataSnapshot snapshot: dataSnapshot.getChildren()) {
                    Chat chat = snapshot.getValue(Chat.class);
                    // && binds tighter than ||, so messages in either direction between the two
                    // ids are kept.
                    if (chat.getReceiver().equals(myid) && chat.getSender().equals(userid) ||
                            chat.getReceiver().equals(userid) && chat.getSender().equals(myid)){

                        chats.add(chat);
                    }
                    chatAdapter = new ChatAdapter(MessageActivity.this, chats, imageurl);
                    recyclerView.setAdapter(chatAdapter);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
