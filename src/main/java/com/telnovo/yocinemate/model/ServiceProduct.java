/*
 * Holds one product listing as a set of string fields. The Firebase Realtime Database mapper can
 * fill it through the no-argument constructor and the setters, and Android can pass it between
 * components as a Parcelable. Every value is kept as a String, including prices, quantity, unit
 * value and dates, so any arithmetic, sorting or comparison must parse it first. writeToParcel and
 * the Parcel constructor share one fixed field order, and CREATOR is the entry point Android uses
 * to run that constructor. No method here validates, trims or converts a value.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * IgnoreExtraProperties lets the database mapper skip stored keys that have no matching property
 * here instead of reporting them. Keep stops code shrinking from removing or renaming the class
 * and its members, which the reflection-based mapper and the CREATOR lookup find by name.
 */
@IgnoreExtraProperties
@Keep
public class ServiceProduct implements Parcelable {
    private String name;
    private String productId;
    /**
     * offerPrice and actualPrice are stored exactly as given, for example "120" or "", so a caller
     * comparing them must parse both and handle null, empty or non-numeric text.
     */
    private String offerPrice;
    private String actualPrice;
    private String desc;
    private String serviceId;
    private String serviceName;
    private String productType;
    private String instruction;
    private String createdBy;
    private String imageId;
    private String imageId1;
    private String imageId2;
    private String imageId3;
    private String status;
    private String createdDate;
    private String society;
    private String searchKeyword;
    private String field1;
    private String field2;
    private String field3;
    private String field4;
    private String field5;
    private String city;
    private String unit;
    private String unitValue;
    private String company;
    private String serviceOwnedBy;
    private String dailyDelivery;
    /**
     * qty is the only field that code outside the class can assign directly, bypassing setQty.
     * Both paths change the same value that writeToParcel sends last.
     */
    public String qty;

    /**
     * Android looks up this static field by the name CREATOR when unparceling, so it must stay
     * public, static and final under that name. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of the requested size filled with nulls.
     */
    public static final Creator CREATOR = new Creator() {
        public ServiceProduct createFromParcel(Parcel parcel) {
            return new ServiceProduct(parcel);
        }

        public ServiceProduct[] newArray(int size) {
            return new ServiceProduct[size];
        }
    };

    /**
     * The database mapper needs this public empty constructor so it can create the object before
     * assigning each matching property. Any property absent from the stored data stays null.
     */
    public ServiceProduct() {}

    /**
     * The getters and setters are plain field access with no copying or checks. Their bean-style
     * names define the property keys the mapper reads and writes, so renaming one pair changes
     * which stored key it binds to.
     */
    public String getActualPrice() {
        return this.actualPrice;
    }

    public String getCity() {
        return this.city;
    }

    public String getCompany() {
        return this.company;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getDailyDelivery() {
        return this.dailyDelivery;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getField1() {
        return this.field1;
    }

    public String getField2() {
        return this.field2;
    }

    public String getField3() {
        return this.field3;
    }

    public String getField4() {
        return this.field4;
    }

    public String getField5() {
        return this.field5;
    }

    public String getImageId() {
        return this.imageId;
    }

    public String getImageId1() {
        return this.imageId1;
    }

    public String getImageId2() {
        return this.imageId2;
    }

    public String getImageId3() {
        return this.imageId3;
    }

    public String getInstruction() {
        return this.instruction;
    }

    public String getName() {
        return this.name;
    }

    public String getOfferPrice() {
        return this.offerPrice;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductType() {
        return this.productType;
    }

    /**
     * qty is public, unlike the other fields, and is written last by writeToParcel.
     */
    public String getQty() {
        return this.qty;
    }

    public String getSearchKeyword() {
        return this.searchKeyword;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getServiceOwnedBy() {
        return this.serviceOwnedBy;
    }

    public String getSociety() {
        return this.society;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getUnitValue() {
        return this.unitValue;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDailyDelivery(String dailyDelivery) {
        this.dailyDelivery = dailyDelivery;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }

    public void setField5(String field5) {
        this.field5 = field5;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageId1(String imageId1) {
        this.imageId1 = imageId1;
    }

    public void setImageId2(String imageId2) {
        this.imageId2 = imageId2;
    }

    public void setImageId3(String imageId3) {
        this.imageId3 = imageId3;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Accepts null or any text, with no numeric check, so a quantity such as "2" or "two" is
     * stored as is.
     */
    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceOwnedBy(String serviceOwnedBy) {
        this.serviceOwnedBy = serviceOwnedBy;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors travel in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields as a fixed sequence of 30 strings, from name through qty. The
     * Parcel constructor must read them in exactly this order. Inserting, removing or reordering a
     * line on only one side shifts every later value into the wrong field without raising an
     * error. A null field is written as a null marker and comes back as null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.productId);
        parcel.writeString(this.offerPrice);
        parcel.writeString(this.actualPrice);
        parcel.writeString(this.desc);
        parcel.writeString(this.serviceId);
        parcel.writeString(this.serviceName);
        parcel.writeString(this.productType);
        parcel.writeString(this.instruction);
        parcel.writeString(this.createdBy);
        parcel.writeString(this.imageId);
        parcel.writeString(this.imageId1);
        parcel.writeString(this.imageId2);
        parcel.writeString(this.imageId3);
        parcel.writeString(this.status);
        parcel.writeString(this.createdDate);
        parcel.writeString(this.society);
        parcel.writeString(this.searchKeyword);
        parcel.writeString(this.field1);
        parcel.writeString(this.field2);
        parcel.writeString(this.field3);
        parcel.writeString(this.field4);
        parcel.writeString(this.field5);
        parcel.writeString(this.city);
        parcel.writeString(this.unit);
        parcel.writeString(this.unitValue);
        parcel.writeString(this.company);
        parcel.writeString(this.serviceOwnedBy);
        parcel.writeString(this.dailyDelivery);
        parcel.writeString(this.qty);
    }

    /**
     * Each readString consumes the next value in the parcel, so the order of these assignments is
     * the only thing that maps positions to fields. For example, if field1 were read before
     * searchKeyword, each would receive the other's text. A value written as null is read back as
     * null.
     */
    public ServiceProduct(Parcel parcel) {
        this.name = parcel.readString();
        this.productId = parcel.readString();
        this.offerPrice = parcel.readString();
        this.actualPrice = parcel.readString();
        this.desc = parcel.readString();
        this.serviceId = parcel.readString();
        this.serviceName = parcel.readString();
        this.productType = parcel.readString();
        this.instruction = parcel.readString();
        this.createdBy = parcel.readString();
        this.imageId = parcel.readString();
        this.imageId1 = parcel.readString();
        this.imageId2 = parcel.readString();
        this.imageId3 = parcel.readString();
        this.status = parcel.readString();
        this.createdDate = parcel.readString();
        this.society = parcel.readString();
        this.searchKeyword = parcel.readString();
        this.field1 = parcel.readString();
        this.field2 = parcel.readString();
        this.field3 = parcel.readString();
        this.field4 = parcel.readString();
        this.field5 = parcel.readString();
        this.city = parcel.readString();
        this.unit = parcel.readString();
        this.unitValue = parcel.readString();
        this.company = parcel.readString();
        this.serviceOwnedBy = parcel.readString();
        this.dailyDelivery = parcel.readString();
        // qty is read last because it is the thirtieth and final value writeToParcel writes.
        this.qty = parcel.readString();
    }
}
