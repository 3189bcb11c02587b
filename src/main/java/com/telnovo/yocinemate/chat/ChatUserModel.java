/*
 * Firebase fills this data class from a Users record through the implicit no-argument constructor
 * and setters; @Keep keeps those names intact for that mapping.
 */
package com.telnovo.yocinemate.chat;

import androidx.annotation.Keep;

/**
 * A user in Users, as the chat screens show it.
 */
@Keep
public class ChatUserModel {

    private String id;
    private String username;
    private String imageURL;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
