/*
 * Holds one shooting record as a plain bean. Firebase fills it through the no-argument constructor
 * and setters, and Android passes it between components as a Parcelable. writeToParcel and the
 * Parcel constructor move the same five strings in the same order, so change them together.
 */
package com.telnovo.yocinemate.VoteResponse;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class ShootingModel implements Parcelable {
    private String shootingId;
    private String imagePath;
    private String shootingQuestion;
    private String createdBy;
    private String createdDate;

    public ShootingModel() {
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getShootingId() {
        return shootingId;
    }

    public String getShootingQuestion() {
        return shootingQuestion;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setShootingId(String shootingId) {
        this.shootingId = shootingId;
    }

    public void setShootingQuestion(String shootingQuestion) {
        this.shootingQuestion = shootingQuestion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel layout. The Parcel constructor reads by position, so
        // reordering one side alone silently swaps values.
        dest.writeString(this.shootingId);
        dest.writeString(this.imagePath);
        dest.writeString(this.shootingQuestion);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
    }

    public ShootingModel(Parcel in) {
        this.shootingId = in.readString();
        this.imagePath = in.readString();
        this.shootingQuestion = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
    }

    /**
     * Raw Creator type. The platform finds this public static field by its name when it rebuilds
     * the object from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ShootingModel createFromParcel(Parcel source) {
            return new ShootingModel(source);
        }

        @Override
        public ShootingModel[] newArray(int size) {
            return new ShootingModel[size];
        }
    };
}
