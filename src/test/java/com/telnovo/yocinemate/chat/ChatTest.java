/*
 * Covers chat under Robolectric: opening a conversation from the home chat tile, sending a message
 * and checking the Chats record, Chatlist entries in both directions and the push request. A
 * second test checks that a chat screen, paused and resumed, still marks an incoming message seen.
 * Pushes go to the URL in the yocinemate.fcm.url system property. The first test points it at a
 * local HttpServer that queues each request's path and body for the assertion.
 */
package com.telnovo.yocinemate.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.home.CatalogueHomeActivity;
import com.telnovo.yocinemate.notification.RetrofitClient;
import com.telnovo.yocinemate.notification.Token;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static final String OTHER = "other-user-uid";

    /**
     * Writes a Users/<id> record; its username is what the chat header shows.
     */
    private static void user(String id, String name) {
        Map<String, Object> user = new HashMap<>();
        user.put("id", id);
        user.put("username", name);
        user.put("imageURL", "default");
        TestSupport.put("Users/" + id, user);
    }

    @Test
    public void theHomeChatTileOpensAChatAndSendingWritesBothChatlistsAndPushes() throws Exception {
        TestSupport.freshStandIns("neha.iyer@example.com");
        TestSupport.prefs().edit().putString("countryCode", "+91").commit();
        // Uid of the user freshStandIns signed in, used as sender and for Chatlist keys.
        String me = FirebaseAuth.getInstance().getCurrentUser().getUid();
        user(me, "Neha");
        user(OTHER, "Kabir");
        user("third-user-uid", "Zoya");
        // Only this direction exists at first, so the chat list has exactly one row though three
        // users exist; sending must add the reverse entry.
        TestSupport.put("Chatlist/" + me + "/" + OTHER + "/id", OTHER);
        Token token = new Token();
        token.setToken("device-token-kabir");
        // Token stored for the receiver; the push body must carry it.
        TestSupport.put("Tokens/" + OTHER, token);
        BlockingQueue<String> posted = new ArrayBlockingQueue<>(4);
        // Port 0 takes any free port. The handler records path and body, then replies 500 with no
        // body, since the test checks only what was sent.
        HttpServer fcm = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fcm.createContext("/", exchange -> {
            posted.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        fcm.start();
        System.setProperty("yocinemate.fcm.url", "http://127.0.0.1:" + fcm.getAddress().getPort() + "/");
        // Clears RetrofitClient's static retrofit field so it holds no client built for an earlier
        // test's URL before this one's port is used.
        Field cached = RetrofitClient.class.getDeclaredField("retrofit");
        cached.setAccessible(true);
        cached.set(null, null);
        try {
            TestSupport.start(CatalogueHomeActivity.class).findViewById(R.id.btn_chat_portfolio).performClick();
            Activity chats = TestSupport.next();
            RecyclerView rows = chats.findViewById(R.id.recycler_view);
            // A measured and laid-out RecyclerView has a view holder for row 0 to click; without a
            // size it may have none.
            rows.measure(0, 0);
            rows.layout(0, 0, 480, 800);
            assertEquals(1, rows.getAdapter().getItemCount());
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            Activity chat = TestSupport.next();
            assertEquals("Kabir", ((TextView) chat.findViewById(R.id.username)).getText().toString());
            ((EditText) chat.findViewById(R.id.text_send)).setText("Shoot at 6?");
            chat.findViewById(R.id.btn_send).performClick();
            TestSupport.idle();

            JsonObject message = TestSupport.stored("Chats").getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonObject();
            assertEquals(me, message.get("sender").getAsString());
            assertEquals(OTHER, message.get("receiver").getAsString());
            assertEquals("Shoot at 6?", message.get("message").getAsString());
            assertEquals(OTHER, TestSupport.stored("Chatlist/" + me + "/" + OTHER + "/id").getAsString());
            assertEquals(me, TestSupport.stored("Chatlist/" + OTHER + "/" + me + "/id").getAsString());
            // The post leaves the main thread, so this waits up to ten seconds; the body must hold
            // the receiver's token and "sender name: message".
            String push = posted.poll(10, TimeUnit.SECONDS);
            assertTrue(push, push.startsWith("/fcm/send ") && push.contains("device-token-kabir") && push.contains("Neha: Shoot at 6?"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            fcm.stop(0);
        }
    }

    @Test
    public void aMessageArrivingAfterThePausedChatResumesIsMarkedSeen() throws Exception {
        TestSupport.freshStandIns("neha.iyer@example.com");
        System.setProperty("yocinemate.fcm.url", "http://127.0.0.1:9/");
        String me = FirebaseAuth.getInstance().getCurrentUser().getUid();
        user(me, "Neha");
        user(OTHER, "Kabir");
        // setup runs create, start and resume for a chat with OTHER.
        ActivityController<MessageActivity> chat = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("userid", OTHER)).setup();
        TestSupport.idle();
        // The pause and resume come before the message is written, so seen-marking must still work
        // after resume.
        chat.pause().resume();
        TestSupport.idle();
        Map<String, Object> message = new HashMap<>();
        message.put("sender", OTHER);
        message.put("receiver", me);
        message.put("message", "Hi");
        // Written as unseen; after idle the open chat must have set it true.
        message.put("isseen", false);
        TestSupport.put("Chats/c1", message);
        TestSupport.idle();
        assertTrue(TestSupport.stored("Chats/c1/isseen").getAsBoolean());
    }
}
