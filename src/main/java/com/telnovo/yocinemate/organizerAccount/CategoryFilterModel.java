/*
 * Holds a category record with a name, a from/to time range split into hour, minute and second
 * strings, fees, three prize amounts and creator details. The same object can be filled from a
 * Firebase database record or passed between Android components as a Parcelable. Firebase builds
 * it through the no-argument constructor and setters and skips record keys that match no property.
 * writeToParcel and the Parcel constructor copy all nineteen fields in one fixed order. Every
 * field is a String except productCount, which is an int.
 */
package com.telnovo.yocinemate.organizerAccount;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class CategoryFilterModel implements Parcelable {
    private String categoryId;
    private String name;
    /**
     * The only numeric field, so it is the one written and read with writeInt/readInt instead of
     * writeString/readString.
     */
    private int productCount;
    private String festivalId;
    private String categoryName;
    private String fromHour;
    private String fromMinute;
    private String fromSec;
    private String toHour;
    private String toMinute;
    private String toSec;
    /**
     * Fees and prize amounts are kept as text, so any arithmetic on them needs parsing first.
     */
    private String standardFees;
    private String memberFees;
    private String otherDetails;
    private String createdBy;
    private String createdDate;
    private String prize1Amount;
    private String prize2Amount;
    private String prize3Amount;

    /**
     * Firebase needs this empty constructor to create the object before it calls the setters.
     */
    public CategoryFilterModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. If one side is reordered or a
     * field is added to only one side, every later value shifts into the wrong field.
     */
    public CategoryFilterModel(Parcel in) {
        categoryId = in.readString();
        name = in.readString();
        // The third slot is an int on both sides. Reading it as a string would misalign all the
        // fields that follow.
        productCount = in.readInt();
        festivalId = in.readString();
        categoryName = in.readString();
        fromHour = in.readString();
        fromMinute = in.readString();
        fromSec = in.readString();
        toHour = in.readString();
        toMinute = in.readString();
        toSec = in.readString();
        standardFees = in.readString();
        memberFees = in.readString();
        otherDetails = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        prize1Amount = in.readString();
        prize2Amount = in.readString();
        prize3Amount = in.readString();
    }

    /**
     * Android uses this to rebuild instances and arrays of them when the object crosses an Intent
     * or Bundle.
     */
    public static final Creator<CategoryFilterModel> CREATOR = new Creator<CategoryFilterModel>() {
        @Override
        public CategoryFilterModel createFromParcel(Parcel in) {
            return new CategoryFilterModel(in);
        }

        @Override
        public CategoryFilterModel[] newArray(int size) {
            // The returned array holds only nulls, and Android fills it afterwards.
            return new CategoryFilterModel[size];
        }
    };

    /**
     * Firebase derives property names from these getter and setter pairs, so getFromHour and
     * setFromHour map to the record key fromHour. Renaming one changes the key that is read or
     * written.
     */
    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFestivalId() {
        return festivalId;
    }

    public String getFromHour() {
        return fromHour;
    }

    public String getFromMinute() {
        return fromMinute;
    }

    public String getFromSec() {
        return fromSec;
    }

    public String getMemberFees() {
        return memberFees;
    }

    public String getName() {
        return name;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public String getPrize1Amount() {
        return prize1Amount;
    }

    public String getPrize2Amount() {
        return prize2Amount;
    }

    public String getPrize3Amount() {
        return prize3Amount;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getStandardFees() {
        return standardFees;
    }

    public String getToHour() {
        return toHour;
    }

    public String getToMinute() {
        return toMinute;
    }

    public String getToSec() {
        return toSec;
    }

    /**
     * Each setter only stores the value given, and null is accepted.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFestivalId(String festivalId) {
        this.festivalId = festivalId;
    }

    public void setFromHour(String fromHour) {
        this.fromHour = fromHour;
    }

    public void setFromMinute(String fromMinute) {
        this.fromMinute = fromMinute;
    }

    public void setFromSec(String fromSec) {
        this.fromSec = fromSec;
    }

    public void setMemberFees(String memberFees) {
        this.memberFees = memberFees;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    public void setPrize1Amount(String prize1Amount) {
        this.prize1Amount = prize1Amount;
    }

    public void setPrize2Amount(String prize2Amount) {
        this.prize2Amount = prize2Amount;
    }

    public void setPrize3Amount(String prize3Amount) {
        this.prize3Amount = prize3Amount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setStandardFees(String standardFees) {
        this.standardFees = standardFees;
    }

    public void setToHour(String toHour) {
        this.toHour = toHour;
    }

    public void setToMinute(String toMinute) {
        this.toMinute = toMinute;
    }

    public void setToSec(String toSec) {
        this.toSec = toSec;
    }

    @Override
    public String toString() {
        // Lists every field. String fields print inside quotes, so a null field shows as 'null'.
        return "CategoryFilterModel{" +
                "categoryId='" + categoryId + '\'' +
                ", name='" + name + '\'' +
                ", productCount=" + productCount +
                ", festivalId='" + festivalId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", fromHour='" + fromHour + '\'' +
                ", fromMinute='" + fromMinute + '\'' +
                ", fromSec='" + fromSec + '\'' +
                ", toHour='" + toHour + '\'' +
                ", toMinute='" + toMinute + '\'' +
                ", toSec='" + toSec + '\'' +
                ", standardFees='" + standardFees + '\'' +
                ", memberFees='" + memberFees + '\'' +
                ", otherDetails='" + otherDetails + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", prize1Amount='" + prize1Amount + '\'' +
                ", prize2Amount='" + prize2Amount + '\'' +
                ", prize3Amount='" + prize3Amount + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must keep the same field order as the Parcel constructor.
        parcel.writeString(categoryId);
        parcel.writeString(name);
        parcel.writeInt(productCount);
        parcel.writeString(festivalId);
        parcel.writeString(categoryName);
        parcel.writeString(fromHour);
        parcel.writeString(fromMinute);
        parcel.writeString(fromSec);
        parcel.writeString(toHour);
        parcel.writeString(toMinute);
        parcel.writeString(toSec);
        parcel.writeString(standardFees);
        parcel.writeString(memberFees);
        parcel.writeString(otherDetails);
        parcel.writeString(createdBy);
        parcel.writeString(createdDate);
        parcel.writeString(prize1Amount);
        parcel.writeString(prize2Amount);
        parcel.writeString(prize3Amount);
    }
}
