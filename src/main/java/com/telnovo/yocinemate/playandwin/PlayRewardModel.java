/*
 * Carries one reward video record between Firebase Realtime Database and Android components:
 * title, duration, image and audio paths, status and point counts. Firebase builds it with the
 * no-argument constructor and fills it through the setters, taking each key from the accessor
 * name, so getUsedPoint maps to usedPoint. To pass it between screens, writeToParcel flattens the
 * twelve fields. CREATOR then rebuilds them through the Parcel constructor, which must mirror the
 * write order.
 */
package com.telnovo.yocinemate.playandwin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Extra keys in a stored record are skipped. Keep protects the accessors from code shrinking,
 * because the mapping finds them by reflection.
 */
@IgnoreExtraProperties
@Keep
public class PlayRewardModel implements Parcelable {

    private String rewardId;
    private String creatorName;
    private String createdBy;
    private String createdDate;
    private String videoTitle;
    private String videoDuration;
    /**
     * The three int fields stay 0 when a record lacks their keys, because no setter is called for
     * them.
     */
    private int noOfUsers;
    private String imagePath;
    private String audioPath;
    private String status;
    private int earnedPoints;
    private int usedPoint;

    /**
     * Required by Firebase to create the object before it sets values.
     */
    public PlayRewardModel() {

    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public int getEarnedPoints() {
        return earnedPoints;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getNoOfUsers() {
        return noOfUsers;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getStatus() {
        return status;
    }

    public int getUsedPoint() {
        return usedPoint;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setEarnedPoints(int earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setNoOfUsers(int noOfUsers) {
        this.noOfUsers = noOfUsers;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsedPoint(int usedPoint) {
        this.usedPoint = usedPoint;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    @Override
    public String toString() {
        // A null string prints as null, so the output shows which fields were never set or held
        // null.
        return "PlayRewardModel{" +
                "rewardId='" + rewardId + '\'' +
                ", creatorName='" + creatorName + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", videoDuration='" + videoDuration + '\'' +
                ", noOfUsers=" + noOfUsers +
                ", imagePath='" + imagePath + '\'' +
                ", audioPath='" + audioPath + '\'' +
                ", status='" + status + '\'' +
                ", earnedPoints=" + earnedPoints +
                ", usedPoint=" + usedPoint +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: twelve values, with strings and ints interleaved.
        // noOfUsers comes seventh, and earnedPoints and usedPoint come last.
        dest.writeString(this.rewardId);
        dest.writeString(this.creatorName);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.videoTitle);
        dest.writeString(this.videoDuration);
        dest.writeInt(this.noOfUsers);
        dest.writeString(this.imagePath);
        dest.writeString(this.audioPath);
        dest.writeString(this.status);
        dest.writeInt(this.earnedPoints);
        dest.writeInt(this.usedPoint);
    }

    /**
     * Reads in the same order as writeToParcel. Inserting a field in only one of the two methods
     * shifts every later value. For example, an extra string written before noOfUsers would leave
     * noOfUsers holding data written for a different field.
     */
    public PlayRewardModel(Parcel in) {
        this.rewardId = in.readString();
        this.creatorName = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        this.videoTitle = in.readString();
        this.videoDuration = in.readString();
        this.noOfUsers = in.readInt();
        this.imagePath = in.readString();
        this.audioPath = in.readString();
        this.status = in.readString();
        this.earnedPoints = in.readInt();
        this.usedPoint = in.readInt();
    }

    /**
     * Android finds this public static field by its name, CREATOR, when it unparcels the object,
     * so the field must keep that name.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public PlayRewardModel createFromParcel(Parcel source) {
            return new PlayRewardModel(source);
        }

        @Override
        public PlayRewardModel[] newArray(int size) {
            return new PlayRewardModel[size];
        }
    };
}
