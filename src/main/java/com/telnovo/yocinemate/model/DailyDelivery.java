/*
 * Describes a product delivery entry as eighteen Strings: start date and day, shift, frequency,
 * product id, name, price and quantity, plus service, city and status. Firebase Realtime Database
 * builds it through the no-argument constructor and setters. toString prints a subset of the
 * fields for logs, and writeToParcel with the Parcel constructor transfers the object between
 * Android components. The parcel holds nineteen string slots for the eighteen fields because
 * serviceName is written in two positions; the reader consumes both, so the slot counts stay
 * matched.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Database keys with no matching property are skipped. Keep preserves the getters and setters that
 * Firebase reaches by reflection from removal or renaming.
 */
@com.google.firebase.database.IgnoreExtraProperties
@Keep
public class DailyDelivery implements Parcelable {
    private String deliveryId;
    private String startDate;
    private String startDay;
    private String startDayValue;
    private String deliveryShift;
    private String serviceId;
    private String productId;
    /**
     * productPrice and productQty are text. A total such as a price of 25 and a quantity of 2
     * giving 50 needs both parsed first, and either may be null.
     */
    private String productPrice;
    private String productQty;
    private String serviceName;
    private String createdBy;
    private String createdDate;
    private String status;
    private String city;
    private String deliveryFrequency;
    private String productName;
    private String day;
    private String dayValue;


    /**
     * Firebase needs this public no-argument constructor to create the object before setting its
     * properties.
     */
    public DailyDelivery(){
        // Default Constructor
    }


    /**
     * Firebase derives stored property names from the getter and setter names, so getDeliveryShift
     * maps to deliveryShift.
     */
    public String getCity() {
        return city;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDay() {
        return day;
    }

    public String getDayValue() {
        return dayValue;
    }

    public String getDeliveryFrequency() {
        return deliveryFrequency;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getDeliveryShift() {
        return deliveryShift;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductQty() {
        return productQty;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartDay() {
        return startDay;
    }

    public String getStartDayValue() {
        return startDayValue;
    }

    public String getStatus() {
        return status;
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

    public void setDeliveryFrequency(String deliveryFrequency) {
        this.deliveryFrequency = deliveryFrequency;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setDeliveryShift(String deliveryShift) {
        this.deliveryShift = deliveryShift;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public void setStartDayValue(String startDayValue) {
        this.startDayValue = startDayValue;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Concatenates name='value' pairs and prints null for unset fields. productPrice,
     * deliveryFrequency, productName, day and dayValue are not part of the output.
     */
    @Override
    public String toString() {
        return "DailyDelivery{" +
                "deliveryId='" + deliveryId + '\'' +
                ", startDate='" + startDate + '\'' +
                ", startDay='" + startDay + '\'' +
                ", startDayValue='" + startDayValue + '\'' +
                ", deliveryShift='" + deliveryShift + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", productId='" + productId + '\'' +
                ", productQty='" + productQty + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", status='" + status + '\'' +
                ", city='" + city + '\'' +
                '}';
    }

    /**
     * Returns 0 since the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * serviceName is written at the fifth and eleventh positions from the same field, so both
     * slots hold the same value. Removing either write requires removing the matching read at the
     * same position, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        //Note : Order of writing and reading should be same.
        parcel.writeString(deliveryId);
        parcel.writeString(startDate);
        parcel.writeString(startDay);
        parcel.writeString(startDayValue);
        parcel.writeString(serviceName);
        parcel.writeString(deliveryShift);
        parcel.writeString(serviceId);
        parcel.writeString(productId);
        parcel.writeString(productPrice);
        parcel.writeString(productQty);
        parcel.writeString(serviceName);
        parcel.writeString(createdDate);
        parcel.writeString(createdBy);
        parcel.writeString(status);
        parcel.writeString(deliveryFrequency);
        parcel.writeString(productName);
        parcel.writeString(day);
        parcel.writeString(dayValue);
        parcel.writeString(city);
    }

    /**
     * Android finds this static CREATOR by name when unparcelling, and createFromParcel passes the
     * parcel to the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        public DailyDelivery createFromParcel(Parcel in) {
            return new DailyDelivery(in);
        }

        public DailyDelivery[] newArray(int size) {
            return new DailyDelivery[size];
        }
    };

    // De-parcel object
    public DailyDelivery(Parcel parcel){
        // Reads nineteen slots to mirror the writer. The fifth read sets serviceName and the
        // eleventh overwrites it with the same value, so the final serviceName comes from slot
        // eleven.
        deliveryId = parcel.readString();
        startDate = parcel.readString();
        startDay = parcel.readString();
        startDayValue = parcel.readString();
        serviceName = parcel.readString();
        deliveryShift = parcel.readString();
        serviceId = parcel.readString();
        productId = parcel.readString();
        productPrice = parcel.readString();
        productQty = parcel.readString();
        serviceName = parcel.readString();
        createdDate = parcel.readString();
        createdBy = parcel.readString();
        status = parcel.readString();
        deliveryFrequency = parcel.readString();
        productName = parcel.readString();
        day = parcel.readString();
        dayValue = parcel.readString();
        // city is the last slot. Reading it before dayValue would put the dayValue string into
        // city and the city string into dayValue.
        city = parcel.readString();
    }//constructor Parcel
}
