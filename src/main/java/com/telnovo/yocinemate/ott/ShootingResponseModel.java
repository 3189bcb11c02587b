/*
 * Holds one submitted response: its titles, submitter and responder names, date, video link, media
 * and image paths, two duration strings, and rating figures: a rating sum, a user count, an
 * average and a previous rating. Firebase Realtime Database maps it through the no-argument
 * constructor and the getter and setter pairs, and ignores stored properties the class lacks. Keep
 * preserves these names under shrinking. Parcelable support writes all fifteen fields and reads
 * them back in the same fixed order.
 */
package com.telnovo.yocinemate.ott;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class ShootingResponseModel implements Parcelable {

    /**
     * Stored as a plain string; nothing here generates or checks it.
     */
    private String shootingResponseId;
    private String audioTitle;
    private String respondedBy;
    private String displayName;
    private String responseDate;
    private String videoLink;
    /**
     * Both this and duration are kept as unparsed strings; nothing here converts them to a time.
     */
    private String myVideoDuration;
    private String audioPath;
    private String submitterName;
    /**
     * The setters do not keep this, noOfUsers and avgRating consistent with each other, so a
     * caller that changes one must recompute the others; for example, a sum of 17 over 5 users
     * gives an average of 3.4.
     */
    private float serviceRating;
    private int noOfUsers;
    /**
     * Stored rather than derived, so it stays as set even if serviceRating or noOfUsers change
     * later.
     */
    private float avgRating;
    private String duration;
    private String imagePath;
    /**
     * Stored on its own; nothing here links it to the other rating fields.
     */
    private float previousRating;

    /**
     * Required by DataSnapshot.getValue to create an instance before filling it from stored
     * properties.
     */
    public ShootingResponseModel() {
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public float getAvgRating() {
        return avgRating;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDuration() {
        return duration;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getMyVideoDuration() {
        return myVideoDuration;
    }

    /**
     * Each getter name, minus its "get" prefix, gives the property name, for example "noOfUsers",
     * and stored data must use the same names.
     */
    public int getNoOfUsers() {
        return noOfUsers;
    }

    public float getPreviousRating() {
        return previousRating;
    }

    public String getRespondedBy() {
        return respondedBy;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public float getServiceRating() {
        return serviceRating;
    }

    public String getShootingResponseId() {
        return shootingResponseId;
    }

    public String getSubmitterName() {
        return submitterName;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public void setAvgRating(float avgRating) {
        this.avgRating = avgRating;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setMyVideoDuration(String myVideoDuration) {
        this.myVideoDuration = myVideoDuration;
    }

    public void setNoOfUsers(int noOfUsers) {
        this.noOfUsers = noOfUsers;
    }

    public void setPreviousRating(float previousRating) {
        this.previousRating = previousRating;
    }

    public void setRespondedBy(String respondedBy) {
        this.respondedBy = respondedBy;
    }

    public void setResponseDate(String responseDate) {
        this.responseDate = responseDate;
    }

    public void setServiceRating(float serviceRating) {
        this.serviceRating = serviceRating;
    }

    public void setShootingResponseId(String shootingResponseId) {
        this.shootingResponseId = shootingResponseId;
    }

    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    @Override
    public String toString() {
        // Lists every field, in an order that differs from both the field declarations and the
        // Parcel order.
        return "ShootingResponseModel{" +
                "shootingResponseId='" + shootingResponseId + '\'' +
                ", submitterName='" + submitterName + '\'' +
                ", audioTitle='" + audioTitle + '\'' +
                ", respondedBy='" + respondedBy + '\'' +
                ", displayName='" + displayName + '\'' +
                ", responseDate='" + responseDate + '\'' +
                ", videoLink='" + videoLink + '\'' +
                ", myVideoDuration='" + myVideoDuration + '\'' +
                ", audioPath='" + audioPath + '\'' +
                ", serviceRating=" + serviceRating +
                ", noOfUsers=" + noOfUsers +
                ", avgRating=" + avgRating +
                ", duration='" + duration + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", previousRating=" + previousRating +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // submitterName is written second, which differs from the declaration order; the Parcel
        // constructor must follow this exact order, and a field added on one side only shifts
        // every value read after it.
        dest.writeString(this.shootingResponseId);
        dest.writeString(this.submitterName);
        dest.writeString(this.audioTitle);
        dest.writeString(this.respondedBy);
        dest.writeString(this.displayName);
        dest.writeString(this.responseDate);
        dest.writeString(this.videoLink);
        dest.writeString(this.myVideoDuration);
        dest.writeString(this.audioPath);
        // The three rating figures are written as floats and the user count as an int; the reader
        // must use the matching read calls at the same positions.
        dest.writeFloat(this.serviceRating);
        dest.writeInt(this.noOfUsers);
        dest.writeFloat(this.avgRating);
        dest.writeString(this.duration);
        dest.writeString(this.imagePath);
        dest.writeFloat(this.previousRating);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; strings that were null come back as
     * null.
     */
    public ShootingResponseModel(Parcel in) {
        this.shootingResponseId = in.readString();
        this.submitterName = in.readString();
        this.audioTitle = in.readString();
        this.respondedBy = in.readString();
        this.displayName = in.readString();
        this.responseDate = in.readString();
        this.videoLink = in.readString();
        this.myVideoDuration = in.readString();
        this.audioPath = in.readString();
        this.serviceRating = in.readFloat();
        this.noOfUsers = in.readInt();
        this.avgRating = in.readFloat();
        this.duration = in.readString();
        this.imagePath = in.readString();
        this.previousRating = in.readFloat();
    }

    /**
     * Android looks up a static field with exactly this name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ShootingResponseModel> CREATOR = new Parcelable.Creator<ShootingResponseModel>() {
        @Override
        public ShootingResponseModel createFromParcel(Parcel source) {
            return new ShootingResponseModel(source);
        }

        @Override
        public ShootingResponseModel[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new ShootingResponseModel[size];
        }
    };
}
