/*
 * Carries one prescription order as plain String values (ids, product, customer, delivery person,
 * schedule, payment and status details), with no logic beyond storing them and printing them. The
 * public no-argument constructor, getters and setters let Firebase Realtime Database map stored
 * records onto it. The Parcelable half flattens an instance into a Parcel and rebuilds it:
 * writeToParcel and the Parcel constructor share one fixed slot order, and CREATOR rebuilds
 * through that constructor, so those three must change together. Prices, amounts, counts, dates
 * and times are all kept as text, so callers parse them when they need numbers.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * IgnoreExtraProperties makes Firebase's mapper skip stored keys that have no matching property
 * instead of warning. Keep stops the class from being removed when the code is minified, which
 * matters because the mapper finds its constructor and accessors by reflection.
 */
@IgnoreExtraProperties
@Keep
public class MedicalPrescription implements Parcelable {

    /**
     * Identifier fields such as orderId, orderNo, orderDetailsId, tokenNo and serviceID are
     * separate strings; nothing in this class links them or checks them against each other.
     */
    private String orderId;

    private String user;

    private String productId;

    private String productName;

    /**
     * productPrice, like orderAmount and deliveryCharges, is stored as text, so no total is
     * computed here and any sum must parse these values first.
     */
    private String productPrice;

    private String orderStatus;

    /**
     * Dates and times are kept as separate paired strings (created, expected delivery, delivered),
     * and this class enforces no format on them.
     */
    private String createdDate;

    private String createdTime;

    private String society;

    private String instruction;

    private String tokenNo;

    private String serviceID;

    private String shopName;

    private String status;

    private String expectedDelDate;

    private String expectedDelTime;

    private String deliveryPersonEmail;

    private String deliveryPersonContactNo;

    private String deliveryPersonName;

    private String userName;

    private String userAddress;

    private String userContactNo;

    private String modeOfPayment;

    private String orderAmount;

    private String signatureOfReceiver;

    private String serviceEmail;

    private String deliveredDate;

    private String deliveredTime;

    private String orderType;

    private String deliveryDay;

    private String deliveryStartTime;

    private String deliveryEndTime;

    private String orderNo;

    private String deliveryCharges;

    private String deliveryOption;

    private String prescriptionPath;

    private String orderDetailsId;

    /**
     * getQty, setQty and the public qty field all reach the same value, so a write through either
     * path is seen by the other.
     */
    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * Unlike the other fields, qty is public; it is written to and read from the Parcel like them.
     */
    public String qty;

    /**
     * Firebase's mapper creates instances through this public no-argument constructor and then
     * fills them through the setters, so every field starts as null until it is set.
     */
    public MedicalPrescription() {}

    /**
     * Each getter returns its field exactly as stored, possibly null; no default or formatting is
     * applied.
     */
    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDeliveredDate() {
        return deliveredDate;
    }

    public String getDeliveredTime() {
        return deliveredTime;
    }

    public String getDeliveryCharges() {
        return deliveryCharges;
    }

    public String getDeliveryDay() {
        return deliveryDay;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public String getDeliveryOption() {
        return deliveryOption;
    }

    public String getDeliveryPersonContactNo() {
        return deliveryPersonContactNo;
    }

    public String getDeliveryPersonEmail() {
        return deliveryPersonEmail;
    }

    public String getDeliveryPersonName() {
        return deliveryPersonName;
    }

    public String getDeliveryStartTime() {
        return deliveryStartTime;
    }

    public String getExpectedDelDate() {
        return expectedDelDate;
    }

    public String getExpectedDelTime() {
        return expectedDelTime;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderDetailsId() {
        return orderDetailsId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPrescriptionPath() {
        return prescriptionPath;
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

    public String getServiceEmail() {
        return serviceEmail;
    }

    public String getServiceID() {
        return serviceID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSignatureOfReceiver() {
        return signatureOfReceiver;
    }

    public String getSociety() {
        return society;
    }

    public String getStatus() {
        return status;
    }

    public String getTokenNo() {
        return tokenNo;
    }

    public String getUser() {
        return user;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserContactNo() {
        return userContactNo;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters store the argument as given, including null or empty strings, with no validation.
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDeliveredDate(String deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public void setDeliveredTime(String deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public void setDeliveryCharges(String deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void setDeliveryDay(String deliveryDay) {
        this.deliveryDay = deliveryDay;
    }

    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public void setDeliveryOption(String deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public void setDeliveryPersonContactNo(String deliveryPersonContactNo) {
        this.deliveryPersonContactNo = deliveryPersonContactNo;
    }

    public void setDeliveryPersonEmail(String deliveryPersonEmail) {
        this.deliveryPersonEmail = deliveryPersonEmail;
    }

    public void setDeliveryPersonName(String deliveryPersonName) {
        this.deliveryPersonName = deliveryPersonName;
    }

    public void setDeliveryStartTime(String deliveryStartTime) {
        this.deliveryStartTime = deliveryStartTime;
    }

    public void setExpectedDelDate(String expectedDelDate) {
        this.expectedDelDate = expectedDelDate;
    }

    public void setExpectedDelTime(String expectedDelTime) {
        this.expectedDelTime = expectedDelTime;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setModeOfPayment(String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderDetailsId(String orderDetailsId) {
        this.orderDetailsId = orderDetailsId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPrescriptionPath(String prescriptionPath) {
        this.prescriptionPath = prescriptionPath;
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

    public void setServiceEmail(String serviceEmail) {
        this.serviceEmail = serviceEmail;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSignatureOfReceiver(String signatureOfReceiver) {
        this.signatureOfReceiver = signatureOfReceiver;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTokenNo(String tokenNo) {
        this.tokenNo = tokenNo;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserContactNo(String userContactNo) {
        this.userContactNo = userContactNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * String concatenation prints a null field as the text null, so a missing value shows as, for
     * example, orderId='null'.
     */
    @Override
    public String toString() {
        // Lists every field, so it can show every value carried through a Parcel.
        return "MedicalPrescription{" +
                "orderId='" + orderId + '\'' +
                ", user='" + user + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productPrice='" + productPrice + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", society='" + society + '\'' +
                ", instruction='" + instruction + '\'' +
                ", tokenNo='" + tokenNo + '\'' +
                ", serviceID='" + serviceID + '\'' +
                ", shopName='" + shopName + '\'' +
                ", status='" + status + '\'' +
                ", expectedDelDate='" + expectedDelDate + '\'' +
                ", expectedDelTime='" + expectedDelTime + '\'' +
                ", deliveryPersonEmail='" + deliveryPersonEmail + '\'' +
                ", deliveryPersonContactNo='" + deliveryPersonContactNo + '\'' +
                ", deliveryPersonName='" + deliveryPersonName + '\'' +
                ", userName='" + userName + '\'' +
                ", userAddress='" + userAddress + '\'' +
                ", userContactNo='" + userContactNo + '\'' +
                ", modeOfPayment='" + modeOfPayment + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", signatureOfReceiver='" + signatureOfReceiver + '\'' +
                ", deliveredDate='" + deliveredDate + '\'' +
                ", deliveredTime='" + deliveredTime + '\'' +
                ", orderType='" + orderType + '\'' +
                ", deliveryDay='" + deliveryDay + '\'' +
                ", deliveryStartTime='" + deliveryStartTime + '\'' +
                ", deliveryEndTime='" + deliveryEndTime + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", deliveryCharges='" + deliveryCharges + '\'' +
                ", deliveryOption='" + deliveryOption + '\'' +
                ", prescriptionPath='" + prescriptionPath + '\'' +
                ", serviceEmail='" + serviceEmail + '\'' +
                ", orderDetailsId='" + orderDetailsId + '\'' +
                ", qty='" + qty + '\'' +
                '}';
    }

    /**
     * 0 means the flattened form holds no special objects such as file descriptors; only strings
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 39 strings carry 38 fields, and the Parcel constructor reads them back one for one by
     * position. Adding, removing or reordering a write without the same change to the reads shifts
     * every later value into the wrong field. Parcel.writeString accepts null, so unset fields
     * come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // status fills slots 1 and 3, with serviceID in slot 2; the constructor reads all three,
        // so the rebuilt object keeps the status read from slot 3, which here holds the same value
        // as slot 1.
        dest.writeString(status);
        dest.writeString(serviceID);
        dest.writeString(status);
        dest.writeString(createdDate);
        dest.writeString(orderId);
        dest.writeString(serviceEmail);
        dest.writeString(expectedDelDate);
        dest.writeString(expectedDelTime);
        dest.writeString(deliveryPersonContactNo);
        dest.writeString(deliveryPersonEmail);
        dest.writeString(deliveryPersonName);
        dest.writeString(userName);
        dest.writeString(userAddress);
        dest.writeString(userContactNo);
        dest.writeString(orderAmount);
        dest.writeString(signatureOfReceiver);
        dest.writeString(deliveredDate);
        dest.writeString(deliveredTime);
        // Fields such as user, productId, productName, productPrice, orderStatus, createdTime,
        // society, instruction, tokenNo, shopName, modeOfPayment, orderDetailsId and qty are
        // written at the end, after prescriptionPath.
        dest.writeString(orderType);
        // For example, if this write moved below deliveryStartTime, the rebuilt object would hold
        // the start time in deliveryDay and the day in deliveryStartTime.
        dest.writeString(deliveryDay);
        dest.writeString(deliveryStartTime);
        dest.writeString(deliveryEndTime);
        dest.writeString(orderNo);
        dest.writeString(deliveryCharges);
        dest.writeString(deliveryOption);
        // prescriptionPath is slot 26; the thirteen writes after it match the thirteen reads after
        // prescriptionPath in the constructor.
        dest.writeString(prescriptionPath);
        dest.writeString(user);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(productPrice);
        dest.writeString(orderStatus);
        dest.writeString(createdTime);
        dest.writeString(society);
        dest.writeString(instruction);
        dest.writeString(tokenNo);
        dest.writeString(shopName);
        dest.writeString(modeOfPayment);
        dest.writeString(orderDetailsId);
        // qty is slot 39, the last one, so a string added after it here must also be read after
        // qty in the constructor.
        dest.writeString(qty);
    }
    /**
     * The Parcel framework looks up a static field named CREATOR to rebuild objects of this class.
     * Its two methods only delegate to the Parcel constructor or allocate an array.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public MedicalPrescription createFromParcel(Parcel source) {
            return new MedicalPrescription(source);
        }

        // The returned array holds size null slots, which the caller fills.
        @Override
        public MedicalPrescription[] newArray(int size) {
            return new MedicalPrescription[size];
        }
    };

    /**
     * Reads the 39 strings in the order writeToParcel wrote them, with no checks. A Parcel written
     * any other way would fill each field with whatever string sits in its slot.
     */
    public MedicalPrescription(Parcel in) {
        this.status = in.readString();
        this.serviceID = in.readString();
        // This second read of status, from slot 3, overwrites the value read from slot 1.
        this.status = in.readString();
        this.createdDate = in.readString();
        this.orderId = in.readString();
        this.serviceEmail = in.readString();
        this.expectedDelDate = in.readString();
        this.expectedDelTime = in.readString();
        this.deliveryPersonContactNo = in.readString();
        this.deliveryPersonEmail = in.readString();
        this.deliveryPersonName = in.readString();
        this.userName = in.readString();
        this.userAddress = in.readString();
        this.userContactNo = in.readString();
        this.orderAmount = in.readString();
        this.signatureOfReceiver = in.readString();
        this.deliveredDate = in.readString();
        this.deliveredTime = in.readString();
        this.orderType = in.readString();
        this.deliveryDay = in.readString();
        this.deliveryStartTime = in.readString();
        this.deliveryEndTime = in.readString();
        this.orderNo = in.readString();
        this.deliveryCharges = in.readString();
        this.deliveryOption = in.readString();
        this.prescriptionPath = in.readString();
        // user through qty are read after prescriptionPath, matching the second block of writes;
        // moving any one of these reads breaks the match in the same way as moving a write.
        this.user = in.readString();
        this.productId = in.readString();
        this.productName = in.readString();
        this.productPrice = in.readString();
        this.orderStatus = in.readString();
        this.createdTime = in.readString();
        this.society = in.readString();
        this.instruction = in.readString();
        this.tokenNo = in.readString();
        this.shopName = in.readString();
        this.modeOfPayment = in.readString();
        this.orderDetailsId = in.readString();
        this.qty = in.readString();
    }
}
