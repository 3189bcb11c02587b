/*
 * Holds one catalogue image entry (id, status, creation date and creator, image URL and service
 * id) as Strings that Firebase Realtime Database maps through the getters, setters and no-argument
 * constructor. writeToParcel and the Parcel constructor copy the six fields in declaration order,
 * and CREATOR rebuilds instances through that constructor.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class MenuCatalogue implements Parcelable {
    /**
     * The field is spelled Id while its accessors are getId and setId; the Parcel code reads and
     * writes the field directly.
     */
    private String Id;
    private String status;
    private String createdDate;
    private String createdBy;
    private String imageUrl;
    private String serviceId;

    /**
     * Firebase's mapper uses this public no-argument constructor before calling the setters, so
     * all six fields start as null.
     */
    public MenuCatalogue() {}

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return Id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getStatus() {
        return status;
    }


    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings are written in declaration order. MenuCatalogue(Parcel) must read the same
        // six in the same order, or values land in the wrong fields.
        dest.writeString(this.Id);
        dest.writeString(this.status);
        dest.writeString(this.createdDate);
        dest.writeString(this.createdBy);
        dest.writeString(this.imageUrl);
        dest.writeString(this.serviceId);
    }

    /**
     * Mirrors writeToParcel slot for slot, with Id first and serviceId sixth.
     */
    public MenuCatalogue(Parcel in) {
        this.Id = in.readString();
        this.status = in.readString();
        this.createdDate = in.readString();
        this.createdBy = in.readString();
        this.imageUrl = in.readString();
        this.serviceId = in.readString();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public MenuCatalogue createFromParcel(Parcel source) {
            return new MenuCatalogue(source);
        }

        @Override
        public MenuCatalogue[] newArray(int size) {
            return new MenuCatalogue[size];
        }
    };
}
