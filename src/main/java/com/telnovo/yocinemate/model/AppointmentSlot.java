/*
 * Models a time slot for a service, given by day, date and start and end time, with counters for
 * deliveries, orders and slots, all held as twenty-one Strings. Firebase Realtime Database maps
 * data onto it through the no-argument constructor and setters. toString renders most fields for
 * logs. writeToParcel and the Parcel constructor carry all twenty-one strings between Android
 * components in one fixed order. None of the counts is numeric here, so they must be parsed before
 * any arithmetic.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Unmatched database keys are skipped when mapping. Keep prevents shrinking from removing or
 * renaming the members that Firebase reaches by reflection.
 */
@com.google.firebase.database.IgnoreExtraProperties
@Keep
public class AppointmentSlot implements Parcelable {
    private String name;
    private String startTime;
    private String endTime;
    private String status;
    private String day;
    private String dayValue;
    private String appointmentSlotId;
    private String serviceId;
    private String serviceName;
    private String createdBy;
    private String createdDate;
    /**
     * field1 to field5 have no behaviour in this class beyond being stored, printed and parcelled
     * like the other strings.
     */
    private String field1;
    private String field2;
    private String field3;
    private String field4;
    private String field5;
    private String city;
    /**
     * noOfDeliveries, orderCount and slotCount are text, and a null or non-numeric value reaches
     * callers unchanged. Parse them with a guard before comparing or adding.
     */
    private String noOfDeliveries;
    private String orderCount;
    private String slotDate;
    private String slotCount;


    /**
     * Firebase needs this public no-argument constructor to instantiate the slot before calling
     * the setters.
     */
    public AppointmentSlot(){
        // Default Constructor
    }

    /**
     * Firebase takes property names from the getter and setter names, so getAppointmentSlotId maps
     * to appointmentSlotId in stored data.
     */
    public String getAppointmentSlotId() {
        return appointmentSlotId;
    }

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

    public String getEndTime() {
        return endTime;
    }

    public String getField1() {
        return field1;
    }

    public String getField2() {
        return field2;
    }

    public String getField3() {
        return field3;
    }

    public String getField4() {
        return field4;
    }

    public String getField5() {
        return field5;
    }

    public String getName() {
        return name;
    }

    public String getNoOfDeliveries() {
        return noOfDeliveries;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSlotCount() {
        return slotCount;
    }

    public String getSlotDate() {
        return slotDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setAppointmentSlotId(String appointmentSlotId) {
        this.appointmentSlotId = appointmentSlotId;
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
     * Builds name='value' pairs by string concatenation, so a null field prints as null without
     * throwing. The leading label is the literal DeliverySlot, and slotCount is not among the
     * printed fields.
     */
    @Override
    public String toString() {
        return "DeliverySlot{" +
                "name='" + name + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", status='" + status + '\'' +
                ", day='" + day + '\'' +
                ", dayValue='" + dayValue + '\'' +
                ", appointmentSlotId='" + appointmentSlotId + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", field1='" + field1 + '\'' +
                ", field2='" + field2 + '\'' +
                ", field3='" + field3 + '\'' +
                ", field4='" + field4 + '\'' +
                ", field5='" + field5 + '\'' +
                ", noOfDeliveries='" + noOfDeliveries + '\'' +
                ", orderCount='" + orderCount + '\'' +
                ", slotDate='" + slotDate + '\'' +
                ", city='" + city + '\'' +
                '}';
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes serviceId, serviceName and createdBy before status, day and dayValue, which differs
     * from the declaration order, and ends with slotCount. The Parcel constructor mirrors this
     * twenty-one-step sequence.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        //Note : Order of writing and reading should be same.
        parcel.writeString(name);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(serviceId);
        parcel.writeString(serviceName);
        parcel.writeString(createdBy);
        parcel.writeString(status);
        parcel.writeString(day);
        parcel.writeString(dayValue);
        parcel.writeString(appointmentSlotId);
        parcel.writeString(createdDate);
        parcel.writeString(field1);
        parcel.writeString(field2);
        parcel.writeString(field3);
        parcel.writeString(field4);
        parcel.writeString(field5);
        parcel.writeString(city);
        parcel.writeString(noOfDeliveries);
        parcel.writeString(orderCount);
        parcel.writeString(slotDate);
        parcel.writeString(slotCount);
    }

    /**
     * Android locates this static CREATOR by name to rebuild slots from a parcel, and
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        public AppointmentSlot createFromParcel(Parcel in) {
            return new AppointmentSlot(in);
        }

        public AppointmentSlot[] newArray(int size) {
            return new AppointmentSlot[size];
        }
    };

    /**
     * Reads in the same sequence as writeToParcel. For example, the fourth string read is
     * serviceId because serviceId was written fourth. Moving the slotDate read before orderCount
     * would silently swap those two values.
     */
    public AppointmentSlot(Parcel parcel){
        name = parcel.readString();
        startTime = parcel.readString();
        endTime = parcel.readString();
        serviceId = parcel.readString();
        serviceName = parcel.readString();
        createdBy = parcel.readString();
        status = parcel.readString();
        day = parcel.readString();
        dayValue = parcel.readString();
        appointmentSlotId = parcel.readString();
        createdDate = parcel.readString();
        field1 = parcel.readString();
        field2 = parcel.readString();
        field3 = parcel.readString();
        field4 = parcel.readString();
        field5 = parcel.readString();
        city = parcel.readString();
        noOfDeliveries = parcel.readString();
        orderCount = parcel.readString();
        slotDate = parcel.readString();
        slotCount = parcel.readString();
    }//constructor Parcel
}
