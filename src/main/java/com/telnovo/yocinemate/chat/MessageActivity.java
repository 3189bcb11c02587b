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

import g.b_2;
import g.d_2;
import g.l;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageActivity extends AppCompatActivity {
    Intent intent;
    CircleImageView profileImage;
    TextView usernameView;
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
    ValueEventListener chatsListener;
    FcmApi fcmApi;
    boolean notifyOnSend = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        messageFont = Typeface.createFromAsset(getAssets(), "fonts/myriadregular.ttf");
        usernameFont = Typeface.createFromAsset(getAssets(), "fonts/myriad.ttf");

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        e().b("");
        e().d(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MessageActivity.this, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });

        fcmApi = RetrofitClient.getClient("https://fcm.googleapis.com/")
                .a(FcmApi.class);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.b(true);
        recyclerView.setLayoutManager(layoutManager);

        profileImage = findViewById(R.id.profile_image);
        usernameView = findViewById(R.id.username);
        sendButton = findViewById(R.id.btn_send);
        messageInput = findViewById(R.id.text_send);

        usernameView.setTypeface(usernameFont);
        messageInput.setTypeface(messageFont);

        intent = getIntent();
        userId = intent.getStringExtra("userid");

        currentUser = FirebaseAuth.getInstance().a();

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyOnSend = true;
                String message = messageInput.getText().toString();
                String time = String.valueOf(System.currentTimeMillis());
                if (!message.equals("")) {
                    sendMessage(currentUser.t(), userId, message, time);
                } else {
                    Toast.makeText(MessageActivity.this, "You can't send empty message",
                            Toast.LENGTH_SHORT).show();
                }
                messageInput.setText("");
            }
        });

        databaseRef = FirebaseDatabase.c().a("Users").e(userId);
        databaseRef.b(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ChatUserModel chatUser = dataSnapshot.a(ChatUserModel.class);
                usernameView.setText(chatUser.getUsername());
                if (chatUser.getImageURL().equals("default")) {
                    profileImage.setImageResource(R.drawable.icon_circle_person);
                } else {
                    c.a.a.c_2.e(getApplicationContext()).a(chatUser.getImageURL())
                            .a(profileImage);
                }
                readMessages(currentUser.t(), userId, chatUser.getImageURL());
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        markMessagesSeen(userId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        databaseRef.c(chatsListener);
        setStatus("offline");
        setCurrentUser("none");
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatus("online");
        setCurrentUser(userId);
    }

    private void setCurrentUser(String userId){
        SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
        editor.putString("currentuser", userId);
        editor.apply();
    }

    private void setStatus(String status){
        databaseRef=FirebaseDatabase.c().a("Users").e(currentUser.t());
        HashMap<String, Object> map=new HashMap<>();
        map.put("status", status);
        databaseRef.a(map);
    }

    private void markMessagesSeen(final String userId){
        databaseRef = FirebaseDatabase.c().a("Chats");
        Query reference = databaseRef;
        chatsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot datasnapshot: dataSnapshot.b()) {
                    Chat chat = datasnapshot.a(Chat.class);
                    if (chat.getReceiver().equals(currentUser.t()) && chat.getSender().equals(userId)){
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("isseen", true);
                        datasnapshot.d().a(map);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        reference.b(chatsListener);
    }

    private void sendMessage(String sender, final String receiver, String message, String time){
        DatabaseReference reference = FirebaseDatabase.c().a();
        HashMap<String, Object> map = new HashMap<>();
        map.put("sender", sender);
        map.put("receiver", receiver);
        map.put("message", message);
        map.put("isseen", false);
        map.put("time", time);
        reference.e("Chats").f().a((Object) map);

        final DatabaseReference chatlistRef = FirebaseDatabase.c().
                a("Chatlist").e(currentUser.t()).e(userId);
        chatlistRef.a(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!dataSnapshot.a()){
                    chatlistRef.e("id").a((Object) userId);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        FirebaseDatabase.c().
                a("Chatlist").e(userId).e(currentUser.t()).e("id").a((Object) currentUser.t());
        DatabaseReference ref = FirebaseDatabase.c().a("Users").e(currentUser.t());
        ref.b(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ChatUserModel user = dataSnapshot.a(ChatUserModel.class);
                if (notifyOnSend){
                    System.out.println("1111111111111111");
                    sendNotification(receiver, user.getUsername(), message);
                }
                notifyOnSend = false;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void sendNotification(final String receiverId, final String username, final String message) {
        DatabaseReference ref = FirebaseDatabase.c().a("Tokens");
        ref.c().b(receiverId).b(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.b()) {
                    Token  token = snapshot.a(Token.class);
                    Data data = new Data(currentUser.t(), R.drawable.image_not_found,
                            username + ": " + message,"New Message",  userId);
                    Sender sender = new Sender(data, token.getToken());
                    System.out.println("2222222222222222222222222222222222");
                    fcmApi.postNotification(sender)
                            .a(new d_2<MyResponse>() {
                                @Override
                                public void a(b_2<MyResponse> call, l<MyResponse> response) {
                                    if (response.b() == 200) {
                                        if (response.a().success != 1) {
                                            Toast.makeText(MessageActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void a(b_2<MyResponse> call, Throwable t) {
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
        chats = new ArrayList<>();
        databaseRef = FirebaseDatabase.c().a("Chats");
        databaseRef.b(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                chats.clear();
                for (DataSnapshot snapshot: dataSnapshot.b()) {
                    Chat chat = snapshot.a(Chat.class);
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
