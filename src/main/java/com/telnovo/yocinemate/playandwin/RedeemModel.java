/*
 * Holds one redemption record: identity, creator, date and status strings, plus five point
 * counters. It is read from and written to Firebase Realtime Database and passed between
 * components as a Parcelable. Firebase creates it through the empty constructor and sets each
 * property through the setter whose name matches the database key. The Parcel form lists the five
 * strings first and the five ints after, and the Parcel constructor reads them back in that same
 * sequence.
 */
package com.telnovo.yocinemate.playandwin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Unmatched keys in stored data are skipped. Keep preserves the reflectively used accessors
 * through code shrinking.
 */
@IgnoreExtraProperties
@Keep
public class RedeemModel implements Parcelable {
    private String redeemId;
    private String creatorName;
    private String createdBy;
    private String createdDate;
    private String status;
    private int earnedPoints;
    private int usedPoint;
    private int videoUploadPoints;
    private int videoLikePoints;
    /**
     * Each counter stays 0 unless the record carries its key. No method here computes one counter
     * from the others; each holds only what was stored or set.
     */
    private int likePoints;

    /**
     * Needed by Firebase, which creates the object before calling the setters.
     */
    public RedeemModel() {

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

    public int getLikePoints() {
        return likePoints;
    }

    public String getRedeemId() {
        return redeemId;
    }

    public String getStatus() {
        return status;
    }

    public int getUsedPoint() {
        return usedPoint;
    }

    public int getVideoLikePoints() {
        return videoLikePoints;
    }

    public int getVideoUploadPoints() {
        return videoUploadPoints;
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

    public void setLikePoints(int likePoints) {
        this.likePoints = likePoints;
    }

    public void setRedeemId(String redeemId) {
        this.redeemId = redeemId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsedPoint(int usedPoint) {
        this.usedPoint = usedPoint;
    }

    public void setVideoLikePoints(int videoLikePoints) {
        this.videoLikePoints = videoLikePoints;
    }

    public void setVideoUploadPoints(int videoUploadPoints) {
        this.videoUploadPoints = videoUploadPoints;
    }

    @Override
    public String toString() {
        // Prints all ten fields, so a record can be logged as it was loaded.
        return "RedeemModel{" +
                "redeemId='" + redeemId + '\'' +
                ", creatorName='" + creatorName + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", status='" + status + '\'' +
                ", earnedPoints=" + earnedPoints +
                ", usedPoint=" + usedPoint +
                ", videoUploadPoints=" + videoUploadPoints +
                ", videoLikePoints=" + videoLikePoints +
                ", likePoints=" + likePoints +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five strings, then five ints. Any change to this sequence needs the same change
        // in the Parcel constructor.
        dest.writeString(this.redeemId);
        dest.writeString(this.creatorName);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.status);
        dest.writeInt(this.earnedPoints);
        dest.writeInt(this.usedPoint);
        dest.writeInt(this.videoUploadPoints);
        dest.writeInt(this.videoLikePoints);
        dest.writeInt(this.likePoints);
    }

    /**
     * Mirrors writeToParcel. If this constructor read likePoints before videoLikePoints while
     * writeToParcel kept its order, each field would get the other's value. No error would appear,
     * because both are ints.
     */
    public RedeemModel(Parcel in) {
        this.redeemId = in.readString();
        this.creatorName = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        this.status = in.readString();
        this.earnedPoints = in.readInt();
        this.usedPoint = in.readInt();
        this.videoUploadPoints = in.readInt();
        this.videoLikePoints = in.readInt();
        this.likePoints = in.readInt();
    }

    /**
     * The Parcel machinery looks this field up by the name CREATOR, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public RedeemModel createFromParcel(Parcel source) {
            return new RedeemModel(source);
        }

        @Override
        public RedeemModel[] newArray(int size) {
            return new RedeemModel[size];
        }
    };
}
