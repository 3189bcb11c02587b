/*
 * Holds payment details as strings, filled by setters, and implements Parcelable so an instance
 * can be flattened into an Android Parcel and rebuilt. writeToParcel and the Parcel constructor
 * must list fields in the same order because Parcel strings are read back by position. The setters
 * for checksum, callback URL, merchant key, return URL, transaction type and vendor discard their
 * values, so those never reach a Parcel.
 */
package com.telnovo.yocinemate.paytm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * When Firebase Realtime Database maps data onto this class, keys with no matching field are
 * ignored.
 */
@IgnoreExtraProperties
public class PaymentRequest implements  Parcelable
{
    /**
     * Android finds this static field by name to rebuild instances; createFromParcel hands the
     * Parcel to the constructor further down.
     */
    public static final Creator CREATOR = new Creator()
    {
        @Override
        public PaymentRequest createFromParcel(Parcel source)
        {
            return new PaymentRequest(source);
        }

        @Override
        public PaymentRequest[] newArray(int size)
        {
            // Elements start as null.
            return new PaymentRequest[size];
        }
    };

    private String mobile,customerId,promoCode;
    /**
     * None of the setters here assign notes, state, transactionId, trackingId or postalCode, so
     * they stay null unless filled from a Parcel; writeString accepts null and readString returns
     * it.
     */
    private String accountType,notes,paymentMode,paymentStatus;
    private String remarks,description,city,udf1,udf2,udf3;
    private String status,email,customerName;
    private String orderId,orderDate,amount,transactionId,merchantId;
    private String state,phone,productInfo,trackingId,postalCode;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setChecksum(String checksum) {
        // value is not stored
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderDate(String orderDate)
    {
        this.orderDate = orderDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCallbackUrl(String callbackUrl) {
        // value is not stored
    }

    public void setPromoCode(String promoCode)
    {
        this.promoCode = promoCode;
    }

    public void setCustomerId(String customerId)
    {
        this.customerId = customerId;
    }

    public void setProductInfo(String productInfo)
    {
        this.productInfo = productInfo;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }






    /**
     * Zero means the flattened contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // paymentMode fills both the first and the third of the 27 slots, matching the
        // constructor's two reads of it.
        dest.writeString(paymentMode);
        dest.writeString(customerId);
        dest.writeString(paymentMode);
        dest.writeString(merchantId);
        dest.writeString(orderId);
        dest.writeString(promoCode);
        dest.writeString(customerName);
        dest.writeString(mobile);
        dest.writeString(udf1);
        dest.writeString(udf2);
        dest.writeString(udf3);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(city);
        dest.writeString(amount);
        dest.writeString(productInfo);
        dest.writeString(accountType);
        dest.writeString(paymentStatus);
        dest.writeString(status);
        dest.writeString(notes);
        dest.writeString(state);
        dest.writeString(postalCode);
        dest.writeString(orderDate);
        dest.writeString(description);
        dest.writeString(remarks);
        dest.writeString(transactionId);
        dest.writeString(trackingId);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMerchantKey(String merchantKey) {
        // value is not stored
    }

    /**
     * Firebase object mapping needs a public no-argument constructor to create instances.
     */
    public PaymentRequest() {

    }

    public void setReturnUrl(String returnUrl) {
        // value is not stored
    }

    public void setTxnType(String txnType) {
        // value is not stored
    }

    public void setVendor(String vendor) {
        // value is not stored
    }

    /**
     * Reads the 27 strings in exactly the order writeToParcel wrote them; inserting or reordering
     * a field on only one side shifts every later value into the wrong field.
     */
    public PaymentRequest(Parcel source) {
        paymentMode = source.readString();
        customerId = source.readString();
        // Overwrites the first read, but both slots carry the same value, so paymentMode comes
        // back unchanged.
        paymentMode = source.readString();
        merchantId = source.readString();
        orderId = source.readString();
        promoCode = source.readString();
        customerName = source.readString();
        mobile = source.readString();
        udf1 = source.readString();
        udf2 = source.readString();
        udf3 = source.readString();
        email = source.readString();
        phone = source.readString();
        city = source.readString();
        amount = source.readString();
        productInfo = source.readString();
        accountType = source.readString();
        paymentStatus = source.readString();
        status = source.readString();
        notes = source.readString();
        state = source.readString();
        postalCode = source.readString();
        orderDate = source.readString();
        description = source.readString();
        remarks = source.readString();
        transactionId = source.readString();
        trackingId = source.readString();
    }
}
