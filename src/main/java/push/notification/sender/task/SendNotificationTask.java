package push.notification.sender.task;

import android.os.AsyncTask;
import android.util.Log;

import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Sends each message of the second list as a OneSignal push to the player id at the same index
 * of the first list.
 */
public class SendNotificationTask extends AsyncTask<ArrayList<String>, Void, Void> {

    @Override
    protected Void doInBackground(ArrayList<String>... lists) {
        ArrayList<String> playerIds = lists[0];
        ArrayList<String> contents = lists[1];
        for (int i = 0; i < playerIds.size(); i++) {
            try {
                JSONObject notification = new JSONObject()
                        .put("contents", new JSONObject().put("en", contents.get(i)))
                        .put("include_player_ids", new JSONArray().put(playerIds.get(i)));
                OneSignal.postNotification(notification, null);
            } catch (JSONException e) {
                Log.e("SendNotificationTask", "Notification not built", e);
            }
        }
        return null;
    }
}
