/*
 * Data class that Firebase Realtime Database maps to and from a Chats message through its getter
 * and setter pairs and the implicit no-argument constructor. @Keep stops code shrinking from
 * removing or renaming these members, which the name-based mapping relies on.
 */
package com.telnovo.yocinemate.chat;

import androidx.annotation.Keep;

/**
 * A message in Chats: sender and receiver uids, text, whether it was seen, time in millis.
 */
@Keep
public class Chat {

    private String sender;
    private String receiver;
    private String message;
    /**
     * Firebase takes the property name from the getter: isIsseen strips "is" and gives the key
     * "isseen".
     */
    private boolean isseen;
    /**
     * Held as text, so a millisecond time such as "1700000000000" is stored as a string, not a
     * number.
     */
    private String time;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIsseen() {
        return isseen;
    }

    public void setIsseen(boolean isseen) {
        this.isseen = isseen;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
