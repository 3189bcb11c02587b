/*
 * Holds one flat record of strings, two double coordinates and one int, with plain accessors and
 * no validation or derived values, so any field may be null or out of range. Objects are built
 * either through the no-arg constructor followed by setters or direct field access, which is the
 * route Firebase Realtime Database uses when mapping a snapshot, or from a Parcel through CREATOR
 * so they can move between Android components. writeToParcel and the Parcel constructor are a
 * matched pair. The Parcel holds only values, never names, so both must visit fields in the same
 * order with the same types. Equality is object identity.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class Service implements Parcelable {


    /**
     * Written first to the Parcel and kept separate from serviceID; nothing in this class links
     * the two values.
     */
    private String id;

    private String ownerName;

    private String serviceName;

    private String serviceDesc;

    private String email;

    private String mobile;

    private String whatsAppNo;

    private String shopNo;

    private String address;

    private String imageId;

    private String status;

    private String createdDate;

    private String societyName;
    private String city;

    /**
     * Public yet also exposed through getPinCode and setPinCode, so callers can assign it directly
     * with the same effect, because the setter only stores the value.
     */
    public String pinCode;

    /**
     * Defaults to 0.0 until set, so an unset location reads as 0.0, 0.0 rather than null; it is
     * parceled with writeDouble, not as a string.
     */
    public double latitude;

    public double longitude;

    public String createdBy;

    public String serviceID;

    private String onlineMode;

    private String licenceType;

    private String licenceKey;

    /**
     * Primitive int, so it reads 0 when never set and can never be null; setGraceDays stores
     * negative values unchanged.
     */
    private int graceDays;

    private String field1;

    private String shopOpenTime;

    private String shopCloseTime;

    private String field4;

    private String field5;


    private String serviceSector;

    private String shopOpenClose;

    private String payTM;

    private String googlePay;

    private String phonePay;

    private String UPI;


    private String field6;

    private String field7;

    private String field8;

    private String field9;

    private String field10;

    private String deliveryType;

    private String minDeliveryTime;

    private String slotDeactivateTime;

    private String serviceOwnedBy;

    private String deliveryOption;

    private String pickupPoint;

    private String serviceCategory;

    private String serviceOccupation;


    private String serviceOccupationCode;
    /**
     * Every constructor applies these three defaults, but the Parcel constructor then overwrites
     * them with whatever was written, even null. They survive only on the no-arg path when nothing
     * else sets them, so new Service().getOrderPrefix() returns "YS". They stay strings, and
     * nothing here parses or increments them.
     */
    private String orderPrefix = "YS";
    private String orderStartCounter = "12345";
    private String lastOrderNo = "0";

    /**
     * Plain strings whose contents this class never splits or checks.
     */
    private String allSociety;
    private String allPinCode;

    private String facebook;
    private String youtube;
    private String website;

    /**
     * Firebase needs a no-arg constructor to create the object before filling its fields. This one
     * leaves strings null, numbers at zero, and the three order defaults in place.
     */
    public Service() {
    }

    /**
     * Compares identity only, so two instances with identical field values are unequal, and
     * List.contains or indexOf finds only the same object.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    /**
     * Identity-based and consistent with equals, so a HashSet keeps separate copies of the same
     * record.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        // Concatenates fields in a fixed format. A null field prints as the word null inside the
        // quotes, for example id='null', so the output cannot tell a null field from that text.
        return "Service{" +
                "id='" + id + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", serviceDesc='" + serviceDesc + '\'' +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", whatsAppNo='" + whatsAppNo + '\'' +
                ", shopNo='" + shopNo + '\'' +
                ", address='" + address + '\'' +
                ", imageId='" + imageId + '\'' +
                ", status='" + status + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", societyName='" + societyName + '\'' +
                ", city='" + city + '\'' +
                ", pinCode='" + pinCode + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", createdBy='" + createdBy + '\'' +
                ", serviceID='" + serviceID + '\'' +
                ", onlineMode='" + onlineMode + '\'' +
                ", licenceType='" + licenceType + '\'' +
                ", licenceKey='" + licenceKey + '\'' +
                ", graceDays=" + graceDays +
                ", field1='" + field1 + '\'' +
                ", shopOpenTime='" + shopOpenTime + '\'' +
                ", shopCloseTime='" + shopCloseTime + '\'' +
                ", field4='" + field4 + '\'' +
                ", field5='" + field5 + '\'' +
                ", serviceSector='" + serviceSector + '\'' +
                ", shopOpenClose='" + shopOpenClose + '\'' +
                ", payTM='" + payTM + '\'' +
                ", googlePay='" + googlePay + '\'' +
                ", phonePay='" + phonePay + '\'' +
                ", UPI='" + UPI + '\'' +
                ", field6='" + field6 + '\'' +
                ", field7='" + field7 + '\'' +
                ", field8='" + field8 + '\'' +
                ", field9='" + field9 + '\'' +
                ", field10='" + field10 + '\'' +
                ", deliveryType='" + deliveryType + '\'' +
                ", minDeliveryTime='" + minDeliveryTime + '\'' +
                ", slotDeactivateTime='" + slotDeactivateTime + '\'' +
                ", serviceOwnedBy='" + serviceOwnedBy + '\'' +
                ", deliveryOption='" + deliveryOption + '\'' +
                ", pickupPoint='" + pickupPoint + '\'' +
                ", serviceCategory='" + serviceCategory + '\'' +
                ", serviceOccupation='" + serviceOccupation + '\'' +
                ", orderPrefix='" + orderPrefix + '\'' +
                ", orderStartCounter='" + orderStartCounter + '\'' +
                ", lastOrderNo='" + lastOrderNo + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    /**
     * Stores the value as given; like every setter here, it accepts null and performs no checks.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    /**
     * Stores any double, including values outside the -90 to 90 range and NaN.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWhatsAppNo(String whatsAppNo) {
        this.whatsAppNo = whatsAppNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Stored as a string; no date parsing or format check happens here, so writers and readers
     * must agree on the format themselves.
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setOnlineMode(String onlineMode) {
        this.onlineMode = onlineMode;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public void setLicenceType(String licenceType) {
        this.licenceType = licenceType;
    }

    public void setLicenceKey(String licenceKey) {
        this.licenceKey = licenceKey;
    }

    public void setGraceDays(int graceDays) {
        this.graceDays = graceDays;
    }

    public String getPickupPoint() {
        return pickupPoint;
    }

    public void setPickupPoint(String pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }

    /**
     * Returns the prefix, which stays "YS" unless a setter, Firebase mapping or a Parcel replaces
     * it.
     */
    public String getOrderPrefix() {
        return orderPrefix;
    }

    public void setOrderPrefix(String orderPrefix) {
        this.orderPrefix = orderPrefix;
    }

    public String getOrderStartCounter() {
        return orderStartCounter;
    }

    /**
     * Kept as a string, so a value like "00100" keeps its leading zeros, which an int field would
     * drop.
     */
    public void setOrderStartCounter(String orderStartCounter) {
        this.orderStartCounter = orderStartCounter;
    }

    public String getLastOrderNo() {
        return lastOrderNo;
    }

    /**
     * Only stores the value; this class never computes or advances an order number.
     */
    public void setLastOrderNo(String lastOrderNo) {
        this.lastOrderNo = lastOrderNo;
    }

    public void setField5(String field5) {
        this.field5 = field5;
    }

    public String getField4() {
        return field4;
    }

    public String getField5() {
        return field5;
    }

    public String getShopOpenClose() {
        return shopOpenClose;
    }

    public void setShopOpenClose(String shopOpenClose) {
        this.shopOpenClose = shopOpenClose;
    }

    public String getPayTM() {
        return payTM;
    }

    public void setPayTM(String payTM) {
        this.payTM = payTM;
    }

    public String getGooglePay() {
        return googlePay;
    }

    public void setGooglePay(String googlePay) {
        this.googlePay = googlePay;
    }

    public String getPhonePay() {
        return phonePay;
    }

    public void setPhonePay(String phonePay) {
        this.phonePay = phonePay;
    }

    public String getUPI() {
        return UPI;
    }

    public void setUPI(String UPI) {
        this.UPI = UPI;
    }

    public String getServiceSector() {
        return serviceSector;
    }

    public void setServiceSector(String serviceSector) {
        this.serviceSector = serviceSector;
    }

    public void setField6(String field6) {
        this.field6 = field6;
    }

    public void setField7(String field7) {
        this.field7 = field7;
    }

    public void setField8(String field8) {
        this.field8 = field8;
    }

    public void setField9(String field9) {
        this.field9 = field9;
    }

    public void setField10(String field10) {
        this.field10 = field10;
    }

    public String getField6() {
        return field6;
    }

    public String getField7() {
        return field7;
    }

    public String getField8() {
        return field8;
    }

    public String getField9() {
        return field9;
    }

    public String getField10() {
        return field10;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getMinDeliveryTime() {
        return minDeliveryTime;
    }

    public void setMinDeliveryTime(String minDeliveryTime) {
        this.minDeliveryTime = minDeliveryTime;
    }

    public String getSlotDeactivateTime() {
        return slotDeactivateTime;
    }

    public void setSlotDeactivateTime(String slotDeactivateTime) {
        this.slotDeactivateTime = slotDeactivateTime;
    }

    public String getServiceOwnedBy() {
        return serviceOwnedBy;
    }

    public void setServiceOwnedBy(String serviceOwnedBy) {
        this.serviceOwnedBy = serviceOwnedBy;
    }

    public String getDeliveryOption() {
        return deliveryOption;
    }

    public void setDeliveryOption(String deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public String getServiceOccupation() {
        return serviceOccupation;
    }

    public void setServiceOccupation(String serviceOccupation) {
        this.serviceOccupation = serviceOccupation;
    }

    public String getShopCloseTime() {
        return shopCloseTime;
    }

    public void setShopCloseTime(String shopCloseTime) {
        this.shopCloseTime = shopCloseTime;
    }

    public String getShopOpenTime() {
        return shopOpenTime;
    }

    public void setShopOpenTime(String shopOpenTime) {
        this.shopOpenTime = shopOpenTime;
    }

    public String getSocietyName() {
        return societyName;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAllSociety() {
        return allSociety;
    }

    public void setAllSociety(String allSociety) {
        this.allSociety = allSociety;
    }

    public String getAllPinCode() {
        return allPinCode;
    }

    public void setAllPinCode(String allPinCode) {
        this.allPinCode = allPinCode;
    }

    public String getServiceOccupationCode() {
        return serviceOccupationCode;
    }

    public void setServiceOccupationCode(String serviceOccupationCode) {
        this.serviceOccupationCode = serviceOccupationCode;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWhatsAppNo() {
        return whatsAppNo;
    }

    public String getStatus() {
        return status;
    }


    public String getCreatedDate() {
        return createdDate;
    }

    public String getOnlineMode() {
        return onlineMode;
    }

    public String getServiceID() {
        return serviceID;
    }

    public String getLicenceType() {
        return licenceType;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public int getGraceDays() {
        return graceDays;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }


    public String getShopNo() {
        return shopNo;
    }

    public String getAddress() {
        return address;
    }

    public String getImageId() {
        return imageId;
    }

    public String getPinCode() {
        return pinCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCreatedBy() {
        return createdBy;
    }



    /**
     * Android finds this public static field by the exact name CREATOR when unparceling, so it
     * must not be renamed. It is declared with the raw Creator type, and its methods return
     * Service through covariant overrides.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Service createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes values in the order
            // writeToParcel wrote them.
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the caller to fill.
            return new Service[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // From here on, the order is the format. Inserting a write before id would shift every
        // later value by one slot, so the reader would put the new value in id and id's value in
        // ownerName. Any new field needs a matching read at the same position in the Parcel
        // constructor.
        dest.writeString(id);
        dest.writeString(ownerName);
        dest.writeString(serviceName);
        dest.writeString(serviceDesc);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(whatsAppNo);
        dest.writeString(shopNo);
        dest.writeString(address);
        dest.writeString(imageId);
        dest.writeString(status);
        dest.writeString(pinCode);
        // The two coordinates are written as doubles between strings; the reader must call
        // readDouble at exactly these two positions, or every later value is misread.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(createdBy);

        dest.writeString(serviceID);
        dest.writeString(onlineMode);
        dest.writeString(serviceSector);
        dest.writeString(status);
        dest.writeString(field1);
        dest.writeString(shopOpenTime);
        dest.writeString(shopCloseTime);
        dest.writeString(field4);
        dest.writeString(field5);

        dest.writeString(field6);
        dest.writeString(field7);
        dest.writeString(field8);
        dest.writeString(field9);
        dest.writeString(field10);

        // createdDate sits here after field10, not near status as in the declarations, because
        // position follows this method's order rather than field declaration order.
        dest.writeString(createdDate);
        dest.writeString(payTM);
        dest.writeString(googlePay);
        dest.writeString(phonePay);
        dest.writeString(UPI);

        // city goes before societyName, and the constructor reads them in that same order.
        dest.writeString(city);
        dest.writeString(societyName);

        dest.writeString(deliveryType);
        dest.writeString(minDeliveryTime);
        dest.writeString(slotDeactivateTime);
        dest.writeString(serviceOwnedBy);
        dest.writeString(deliveryOption);
        dest.writeString(pickupPoint);
        dest.writeString(serviceCategory);
        dest.writeString(serviceOccupation);
        // The three order values are written whether or not they still hold their defaults, so the
        // receiver gets the sender's current values.
        dest.writeString(orderPrefix);
        dest.writeString(orderStartCounter);
        dest.writeString(lastOrderNo);
        dest.writeString(allSociety);
        dest.writeString(allPinCode);
        dest.writeString(facebook);
        dest.writeString(youtube);
        // website is the last value; a new field appended after it must also be read after website
        // in the constructor.
        dest.writeString(website);

    }

    /**
     * Reads values strictly in sequence, with no field names or version marker, so a Parcel
     * written in a different order fills fields with the wrong values without any error.
     */
    public Service(Parcel in) {
        id = in.readString();
        ownerName = in.readString();
        serviceName = in.readString();
        serviceDesc = in.readString();
        email = in.readString();
        mobile = in.readString();
        whatsAppNo = in.readString();
        shopNo = in.readString();
        address = in.readString();
        imageId = in.readString();
        status = in.readString();
        pinCode = in.readString();
        // These must mirror the writeDouble calls; reading them with readString would misalign
        // everything that follows.
        latitude = in.readDouble();
        longitude = in.readDouble();
        createdBy = in.readString();

        // This block starts at serviceID, matching the second block in writeToParcel; the blank
        // lines group the calls but mean nothing in the Parcel.
        serviceID = in.readString();
        onlineMode = in.readString();
        serviceSector = in.readString();
        status = in.readString();
        field1 = in.readString();
        shopOpenTime = in.readString();
        shopCloseTime = in.readString();
        field4 = in.readString();
        field5 = in.readString();

        field6 = in.readString();
        field7 = in.readString();
        field8 = in.readString();
        field9 = in.readString();
        field10 = in.readString();

        createdDate = in.readString();
        payTM = in.readString();
        googlePay = in.readString();
        phonePay = in.readString();
        UPI = in.readString();

        // Reads city before societyName, mirroring the write order; swapping either side silently
        // swaps the two values.
        city = in.readString();
        societyName = in.readString();

        deliveryType = in.readString();
        minDeliveryTime = in.readString();
        slotDeactivateTime = in.readString();
        serviceOwnedBy = in.readString();
        deliveryOption = in.readString();
        pickupPoint = in.readString();
        serviceCategory = in.readString();
        serviceOccupation = in.readString();
        // Field initializers ran before this body, so these reads replace "YS", "12345" and "0"
        // with the sent values, including null if null was written.
        orderPrefix = in.readString();
        orderStartCounter = in.readString();
        lastOrderNo = in.readString();
        allSociety = in.readString();
        allPinCode = in.readString();
        facebook = in.readString();
        youtube = in.readString();
        website = in.readString();

    }


}
