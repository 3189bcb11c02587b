/*
 * Records one rating entry as five strings: its own id, its target, a status, who rated and when.
 * The Firebase Realtime Database mapper can fill it, and Android can pass it between components as
 * a Parcelable. writeToParcel and the Parcel constructor share one field order.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class UserRating implements Parcelable {
    /**
     * These fields are public and also have getters and setters, so code can change them without
     * going through the setters.
     */
    public String rateId;
    public String rateTo;
    public String status;
    public String ratedBy;
    public String ratedDate;

    /**
     * Android finds this field by the name CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray allocates an array of nulls.
     */
    public static final Creator CREATOR = new Creator() {
        public UserRating createFromParcel(Parcel parcel) { return new UserRating(parcel);
        }

        public UserRating[] newArray(int size) {
            return new UserRating[size];
        }
    };

    public UserRating() {
    }

    public String getRateId() {
        return this.rateId;
    }

    public String getRateTo() {
        return this.rateTo;
    }

    public String getRatedBy() { return this.ratedBy; }

    public String getRatedDate() {
        return this.ratedDate;
    }

    public String getStatus() {
        return this.status;
    }

    public void setRateId(String rateId) { this.rateId = rateId; }

    public void setRateTo(String rateTo) { this.rateTo = rateTo; }

    public void setRatedBy(String ratedBy) { this.ratedBy = ratedBy; }

    public void setRatedDate(String ratedDate) { this.ratedDate = ratedDate; }

    public void setStatus(String status) { this.status = status; }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes rateId, rateTo, status, ratedBy and then ratedDate. The Parcel constructor reads in
     * this same order, so both sides must change together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.rateId);
        parcel.writeString(this.rateTo);
        parcel.writeString(this.status);
        parcel.writeString(this.ratedBy);
        parcel.writeString(this.ratedDate);
    }

    public UserRating(Parcel parcel) {
        this.rateId = parcel.readString();
        this.rateTo = parcel.readString();
        this.status = parcel.readString();
        this.ratedBy = parcel.readString();
        this.ratedDate = parcel.readString();
    }
}
