// Stand-in for the Firebase SDK (not served by any registry): the signed-in user; its id is derived from
// the e-mail, its name is the one last set by updateProfile, else the Google account's
// (yocinemate.google.account = "email|name|photoUrl") when the e-mails match.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseUser {
    private static final Map<String, String> displayNames = new HashMap<>();
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getUid() {
        byte[] bytes = email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8);
        return UUID.nameUUIDFromBytes(bytes).toString().replace("-", "").substring(0, 28);
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        String name = displayNames.get(email.toLowerCase(Locale.ROOT));
        String[] google = System.getProperty("yocinemate.google.account", "").split("\\|");
        return name == null && google.length > 1 && google[0].equalsIgnoreCase(email) ? google[1] : name;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.getDisplayName() != null) displayNames.put(email.toLowerCase(Locale.ROOT), request.getDisplayName());
        return Tasks.forResult(null);
    }
}
