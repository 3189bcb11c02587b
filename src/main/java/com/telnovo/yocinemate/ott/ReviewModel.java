/*
 * Holds one user's review of a response: comment, rating, author, date, status, owner uid, a count
 * and the response id. Firebase Realtime Database fills and writes it through the no-argument
 * constructor and the matching getters and setters, and ignores stored properties the class lacks.
 * Keep preserves these names under code shrinking so the property mapping still matches. For
 * Parcelable, writeToParcel and the Parcel constructor must handle the fields in the same fixed
 * order.
 */
package com.telnovo.yocinemate.ott;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class ReviewModel implements Parcelable {

    private String reviewId;
    private String reviewComments;
    /**
     * This field is public and also has a getter and setter with the same name; Firebase treats
     * both as the single property "rating".
     */
    public float rating;
    public String createdBy;
    public String status;
    public String createdDate;
    private String uid;
    /**
     * ReviewValueListener treats 0 as "no earlier review". It sets this to 1 on a first review and
     * carries the stored value forward on an update, so it does not count updates.
     */
    private int count;
    /**
     * Combined with the user's uid to form the review's database key.
     */
    private String responseId;

    /**
     * Required by DataSnapshot.getValue, which creates an instance this way before filling it from
     * the stored properties.
     */
    public ReviewModel() {
    }

    public int getCount() {
        return count;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public float getRating() {
        return rating;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getReviewComments() {
        return reviewComments;
    }

    public String getReviewId() {
        return reviewId;
    }

    public String getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public void setReviewComments(String reviewComments) {
        this.reviewComments = reviewComments;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // The text includes the comment and uid, so any log that prints it contains them.
        return "ReviewModel{" +
                "reviewId='" + reviewId + '\'' +
                ", reviewComments='" + reviewComments + '\'' +
                ", rating=" + rating +
                ", createdBy='" + createdBy + '\'' +
                ", status='" + status + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", uid='" + uid + '\'' +
                ", count=" + count +
                ", responseId='" + responseId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order puts status before createdBy, which differs from the order the fields
        // are declared in; the Parcel constructor must read in this exact order or values land in
        // the wrong fields.
        dest.writeString(this.reviewId);
        dest.writeString(this.reviewComments);
        dest.writeFloat(this.rating);
        dest.writeString(this.status);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.responseId);
        dest.writeInt(this.count);
        dest.writeString(this.uid);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; strings that were null come
     * back as null.
     */
    public ReviewModel(Parcel in) {
        this.reviewId = in.readString();
        this.reviewComments = in.readString();
        this.rating = in.readFloat();
        this.status = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        this.responseId = in.readString();
        this.count = in.readInt();
        this.uid = in.readString();

    }

    /**
     * Android looks up a static field with exactly this name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ReviewModel> CREATOR = new Parcelable.Creator<ReviewModel>() {
        @Override
        public ReviewModel createFromParcel(Parcel source) {
            return new ReviewModel(source);
        }

        @Override
        public ReviewModel[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new ReviewModel[size];
        }
    };
}
