/*
 * Holds one photo record's strings (ids, image URLs, creator, date, status and description) for
 * Firebase Realtime Database mapping through its getters and setters. It also flattens the record
 * into an Android Parcel so it can travel in intents, with writeToParcel and the Parcel
 * constructor sharing one field order.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * IgnoreExtraProperties lets the database mapper skip stored keys that have no matching property
 * instead of logging warnings. Keep stops code shrinking from removing or renaming members that
 * the mapper finds by reflection.
 */
@IgnoreExtraProperties
@Keep
public class ProductPhotoModel implements Parcelable {
    private String Id;
    private String imageUrl;
    private String fullImageUrl;
    private String serviceId;
    private String productId;
    private String createdDate;
    private String createdBy;
    private String status;
    private String photoDesc;
    private String searchKeyBySocietyIdByproductId;

    /**
     * The database mapper uses this empty constructor before calling the setters.
     */
    public ProductPhotoModel() {
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }

    /**
     * The mapper sees this property as "id", taken from getId and setId rather than from the
     * capitalised field name.
     */
    public String getId() {
        return Id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPhotoDesc() {
        return photoDesc;
    }

    public String getProductId() {
        return productId;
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

    public void setFullImageUrl(String fullImageUrl) {
        this.fullImageUrl = fullImageUrl;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPhotoDesc(String photoDesc) {
        this.photoDesc = photoDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only nine fields are parcelled; searchKeyBySocietyIdByproductId comes
        // back null after a parcel round trip.
        dest.writeString(this.Id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.serviceId);
        dest.writeString(this.productId);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.status);
        dest.writeString(this.photoDesc);
        dest.writeString(this.fullImageUrl);
    }

    /**
     * Reads must follow writeToParcel's order exactly: Id, imageUrl, serviceId, productId,
     * createdBy, createdDate, status, photoDesc, fullImageUrl. fullImageUrl comes last there even
     * though it is declared third, and swapping any two reads would put values into the wrong
     * fields.
     */
    public ProductPhotoModel(Parcel p) {
        this.Id = p.readString();
        this.imageUrl = p.readString();
        this.serviceId = p.readString();
        this.productId = p.readString();
        this.createdBy = p.readString();
        this.createdDate = p.readString();
        this.status = p.readString();
        this.photoDesc = p.readString();
        this.fullImageUrl = p.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances; newArray returns an
     * array of nulls of the requested length.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ProductPhotoModel createFromParcel(Parcel parcel) {
            return new ProductPhotoModel(parcel);
        }

        @Override
        public ProductPhotoModel[] newArray(int i) {
            return new ProductPhotoModel[i];
        }
    };

}
