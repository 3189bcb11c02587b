/*
 * Holds a five-string document record that Firebase Realtime Database can map through the getters
 * and setters, and that can be sent between Android components as a Parcelable.
 * @IgnoreExtraProperties makes the database mapping skip stored keys with no matching property.
 * @Keep stops code shrinking from stripping members that these paths use.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class Document implements Parcelable {
    /**
     * Rebuilds a Document from a parcel through the Parcel constructor, and builds typed arrays
     * for Android's Parcelable handling.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Document createFromParcel(Parcel source) {
            return new Document(source);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };
    /**
     * The field is spelled Id, but the accessors are getId and setId.
     */
    private String Id;
    private String description;
    private String imageUrl;
    private String mobileNo;
    private String name;

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.Id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getMobileNo() {
        return this.mobileNo;
    }

    public String getName() {
        return this.name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Id, imageUrl, mobileNo, name and description in this order. The Parcel constructor reads them in
     * the same order, so both must change together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.mobileNo);
        dest.writeString(this.name);
        dest.writeString(this.description);
    }

    /**
     * Reads the five values in the order writeToParcel wrote them.
     */
    public Document(Parcel in) {
        this.Id = in.readString();
        this.imageUrl = in.readString();
        this.mobileNo = in.readString();
        this.name = in.readString();
        this.description = in.readString();
    }

    /**
     * Firebase uses this public no-argument constructor before it applies the setters.
     */
    public Document() {
    }
}
