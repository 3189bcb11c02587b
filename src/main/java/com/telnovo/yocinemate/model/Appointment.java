/*
 * Carries the details of one appointment as nineteen String properties: customer, doctor, hospital
 * and service identifiers, plus date, day, start and end time, fees and status. Firebase Realtime
 * Database fills it through the public no-argument constructor and setters. Android moves it
 * between components through writeToParcel and the Parcel constructor, which must handle the same
 * nineteen strings in the same order. Dates, times and fees are all kept as text, so nothing here
 * checks their format or compares them.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Database keys with no matching property are ignored during mapping. Keep protects the
 * reflectively used getters and setters from being removed or renamed by code shrinking.
 */
@com.google.firebase.database.IgnoreExtraProperties
@Keep
public class Appointment implements Parcelable {
    private String appointmentId;
    private String appointmentFor;
    private String appointmentDay;
    private String appointmentStartTime;
    private String appointmentEndTime;
    private String appointmentDate;
    private String appointmentDayValue;
    private String customerName;
    private String customerMobileNo;
    private String drName;
    private String hospitalName;
    private String drContactNo;
    private String serviceId;
    private String createdBy;
    private String createdDate;
    private String createdTime;
    private String status;
    /**
     * fees is text like every other field, so code that adds or compares fees must parse it first
     * and handle null or non-numeric values.
     */
    private String fees;
    private String code;


    /**
     * Firebase creates the instance with this public no-argument constructor and then applies the
     * setters.
     */
    public Appointment(){
        // Default Constructor
    }

    /**
     * Firebase derives database property names from these getter and setter names; for example,
     * getDrName and setDrName map to drName, so renaming a method changes the stored key.
     */
    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentDay() {
        return appointmentDay;
    }

    public String getAppointmentDayValue() {
        return appointmentDayValue;
    }

    public String getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public String getAppointmentFor() {
        return appointmentFor;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getAppointmentStartTime() {
        return appointmentStartTime;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getCustomerMobileNo() {
        return customerMobileNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDrContactNo() {
        return drContactNo;
    }

    public String getDrName() {
        return drName;
    }

    public String getFees() {
        return fees;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getStatus() {
        return status;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentDay(String appointmentDay) {
        this.appointmentDay = appointmentDay;
    }

    public void setAppointmentDayValue(String appointmentDayValue) {
        this.appointmentDayValue = appointmentDayValue;
    }

    public void setAppointmentEndTime(String appointmentEndTime) {
        this.appointmentEndTime = appointmentEndTime;
    }

    public void setAppointmentFor(String appointmentFor) {
        this.appointmentFor = appointmentFor;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentStartTime(String appointmentStartTime) {
        this.appointmentStartTime = appointmentStartTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setCustomerMobileNo(String customerMobileNo) {
        this.customerMobileNo = customerMobileNo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDrContactNo(String drContactNo) {
        this.drContactNo = drContactNo;
    }

    public void setDrName(String drName) {
        this.drName = drName;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the declaration order: the start time, end time and date follow
     * appointmentId, and createdBy comes after createdTime. The Parcel constructor repeats exactly
     * this order. Adding a field means appending one write here and one read there at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        //Note : Order of writing and reading should be same.
        parcel.writeString(appointmentId);
        parcel.writeString(appointmentStartTime);
        parcel.writeString(appointmentEndTime);
        parcel.writeString(appointmentDate);
        parcel.writeString(appointmentDay);
        parcel.writeString(appointmentDayValue);
        parcel.writeString(appointmentFor);
        parcel.writeString(customerName);
        parcel.writeString(customerMobileNo);
        parcel.writeString(drName);
        parcel.writeString(hospitalName);
        parcel.writeString(drContactNo);
        parcel.writeString(serviceId);
        parcel.writeString(status);
        parcel.writeString(createdDate);
        parcel.writeString(createdTime);
        parcel.writeString(createdBy);
        parcel.writeString(fees);
        parcel.writeString(code);

    }
    /**
     * Android looks up this static CREATOR by name when unparcelling, and createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        public Appointment createFromParcel(Parcel in) {
            return new Appointment(in);
        }

        public Appointment[] newArray(int size) {
            return new Appointment[size];
        }
    };

    /**
     * Each readString takes the next slot, so the k-th read here receives the k-th string written.
     * Of the nineteen slots, dropping the read of drName would leave hospitalName holding the
     * doctor name and shift every later field by one.
     */
    public Appointment(Parcel parcel){
        appointmentId = parcel.readString();
        appointmentStartTime = parcel.readString();
        appointmentEndTime = parcel.readString();
        appointmentDate = parcel.readString();
        appointmentDay = parcel.readString();
        appointmentDayValue = parcel.readString();
        appointmentFor = parcel.readString();
        customerName = parcel.readString();
        customerMobileNo = parcel.readString();
        drName = parcel.readString();
        hospitalName = parcel.readString();
        drContactNo = parcel.readString();
        serviceId = parcel.readString();
        status = parcel.readString();
        createdDate = parcel.readString();
        createdTime = parcel.readString();
        createdBy = parcel.readString();
        fees = parcel.readString();
        code = parcel.readString();
    }//constructor Parcel
}
