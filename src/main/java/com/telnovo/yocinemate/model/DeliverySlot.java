/*
 * Holds one delivery slot record as plain strings, so it can be mapped to and from Firebase
 * Realtime Database data and passed between Android components as a Parcelable. The database
 * mapping uses the public no-argument constructor with the getters and setters, and
 * @IgnoreExtraProperties makes it skip stored keys that have no matching property. Parcel
 * transport goes through writeToParcel and the Parcel constructor, which must agree on one fixed
 * sequence of 21 strings. @Keep stops code shrinking from removing or renaming members that these
 * reflection-based and Parcel paths rely on.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class DeliverySlot implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild a slot sent through an Intent or Bundle, and it
     * calls newArray for typed arrays. Both delegate to the constructor, so the read order lives
     * in one place only.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public DeliverySlot createFromParcel(Parcel source) {
            return new DeliverySlot(source);
        }

        @Override
        public DeliverySlot[] newArray(int size) {
            return new DeliverySlot[size];
        }
    };
    /**
     * Every value, including dates, times and counts, is kept as a String. Nothing in this class
     * parses or checks them, so any format rules are up to the code that sets or reads them.
     */
    private String city;
    private String createdBy;
    private String createdDate;
    private String day;
    private String dayValue;
    private String deliverySlotId;
    private String endTime;
    /**
     * field1 to field5 go through the parcel and toString like the other values, but no method
     * here reads them.
     */
    private String field1;
    private String field2;
    private String field3;
    private String field4;
    private String field5;
    private String name;
    /**
     * noOfDeliveries, orderCount and slotCount are numeric-looking values stored as text.
     * Comparing or summing them needs parsing by the caller, and an empty or null value gets no
     * special handling here.
     */
    private String noOfDeliveries;
    private String orderCount;
    private String serviceId;
    private String serviceName;
    private String slotCount;
    private String slotDate;
    private String startTime;
    private String status;

    public String getCity() {
        return this.city;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getDay() {
        return this.day;
    }

    public String getDayValue() {
        return this.dayValue;
    }

    public String getDeliverySlotId() {
        return this.deliverySlotId;
    }

    public String getEndTime() {
        return this.endTime;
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

    public String getName() {
        return this.name;
    }

    public String getNoOfDeliveries() {
        return this.noOfDeliveries;
    }

    public String getOrderCount() {
        return this.orderCount;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getSlotCount() {
        return this.slotCount;
    }

    public String getSlotDate() {
        return this.slotDate;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getStatus() {
        return this.status;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDayValue(String dayValue) {
        this.dayValue = dayValue;
    }

    public void setDeliverySlotId(String deliverySlotId) {
        this.deliverySlotId = deliverySlotId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNoOfDeliveries(String noOfDeliveries) {
        this.noOfDeliveries = noOfDeliveries;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSlotCount(String slotCount) {
        this.slotCount = slotCount;
    }

    public void setSlotDate(String slotDate) {
        this.slotDate = slotDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Firebase needs this public no-argument constructor to create an instance before it fills the
     * fields through the setters.
     */
    public DeliverySlot() {
    }

    /**
     * String concatenation prints a null value as the text null inside the quotes. For example,
     * name "Morning" with no startTime gives DeliverySlot{name='Morning', startTime='null', ... .
     */
    public String toString() {
        return "DeliverySlot{name='" + this.name + '\'' + ", startTime='" + this.startTime + '\'' + ", endTime='" + this.endTime + '\'' + ", status='" + this.status + '\'' + ", day='" + this.day + '\'' + ", dayValue='" + this.dayValue + '\'' + ", deliverySlotId='" + this.deliverySlotId + '\'' + ", serviceId='" + this.serviceId + '\'' + ", serviceName='" + this.serviceName + '\'' + ", createdBy='" + this.createdBy + '\'' + ", createdDate='" + this.createdDate + '\'' + ", field1='" + this.field1 + '\'' + ", field2='" + this.field2 + '\'' + ", field3='" + this.field3 + '\'' + ", field4='" + this.field4 + '\'' + ", field5='" + this.field5 + '\'' + ", noOfDeliveries='" + this.noOfDeliveries + '\'' + ", orderCount='" + this.orderCount + '\'' + ", slotDate='" + this.slotDate + '\'' + ", city='" + this.city + '\'' + '}';
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the field declaration order and must match the read order in
     * the Parcel constructor exactly. If a new value is written after name but not read there,
     * each later read moves back by one, so startTime would receive the new value and slotCount
     * would read past the end. Null strings are allowed and come back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.serviceId);
        dest.writeString(this.serviceName);
        dest.writeString(this.createdBy);
        dest.writeString(this.status);
        dest.writeString(this.day);
        dest.writeString(this.dayValue);
        dest.writeString(this.deliverySlotId);
        dest.writeString(this.createdDate);
        dest.writeString(this.field1);
        dest.writeString(this.field2);
        dest.writeString(this.field3);
        dest.writeString(this.field4);
        dest.writeString(this.field5);
        dest.writeString(this.city);
        dest.writeString(this.noOfDeliveries);
        dest.writeString(this.orderCount);
        dest.writeString(this.slotDate);
        dest.writeString(this.slotCount);
    }

    /**
     * Reads the 21 strings in the same order writeToParcel wrote them. Any change to one method
     * must be repeated in the other.
     */
    public DeliverySlot(Parcel in) {
        this.name = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.serviceId = in.readString();
        this.serviceName = in.readString();
        this.createdBy = in.readString();
        this.status = in.readString();
        this.day = in.readString();
        this.dayValue = in.readString();
        this.deliverySlotId = in.readString();
        this.createdDate = in.readString();
        this.field1 = in.readString();
        this.field2 = in.readString();
        this.field3 = in.readString();
        this.field4 = in.readString();
        this.field5 = in.readString();
        this.city = in.readString();
        this.noOfDeliveries = in.readString();
        this.orderCount = in.readString();
        this.slotDate = in.readString();
        this.slotCount = in.readString();
    }
}
