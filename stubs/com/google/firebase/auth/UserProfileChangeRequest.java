// Stand-in for the Firebase SDK (not served by any registry).
package com.google.firebase.auth;

/**
 * Firebase's builder also has setPhotoUri; only the name exists here.
 */
public class UserProfileChangeRequest {
    private final String displayName;

    private UserProfileChangeRequest(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public static class Builder {
        private String displayName;

        public Builder setDisplayName(String name) {
            displayName = name;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName);
        }
    }
}
