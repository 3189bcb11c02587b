/*
 * Holds a user's profile and account data as plain strings for Firebase Realtime Database mapping
 * through its no-argument constructor, getters and setters. @IgnoreExtraProperties makes the
 * mapping skip stored keys with no matching property, and @Keep stops code shrinking from removing
 * the members the mapping finds by reflection. Unlike the other model classes, it is not
 * Parcelable, so it cannot be put into an Intent or Bundle as an object. A six-argument
 * constructor fills only the identity, contact and address values, and every other value starts as
 * null until a setter or the database fills it.
 */
package com.telnovo.yocinemate.model;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class LoginUserModel {
    /**
     * Each value, including mobile numbers, pin code and dates, is a String with no parsing or
     * format check, so callers must not assume any format.
     */
    private String abbreviation;
    private String addressLine1;
    private String addressLine2;
    private String adminRole;
    private String altMobile;
    private String building;
    private String careTakerMobile;
    private String careTakerName;
    private String city;
    private String clientIP;
    private String country;
    private String countryCode;
    private String createdDate;
    private String currency;
    private String deviceID;
    private String email;
    private String flatNo;
    private String language;
    private String mobile;
    private String name;
    private String pinCode;
    private String playerId;
    private String possessionType;
    private String role;
    private String sellerAccount;
    private String society;
    private String societyAccess;
    private String societyAdmin;
    private String state;
    private String status;
    /**
     * Unlike its neighbours, this field is public, so it can be changed directly as well as
     * through setTenantMapping.
     */
    public String tenantMapping;
    private String userPhoto;
    private String usrId;

    /**
     * Each getter returns its stored value as it is, which is null if nothing has set it.
     */
    public String getAbbreviation() {
        return this.abbreviation;
    }

    public String getAddressLine1() {
        return this.addressLine1;
    }

    public String getAddressLine2() {
        return this.addressLine2;
    }

    public String getAdminRole() {
        return this.adminRole;
    }

    public String getAltMobile() {
        return this.altMobile;
    }

    public String getBuilding() {
        return this.building;
    }

    public String getCareTakerMobile() {
        return this.careTakerMobile;
    }

    public String getCareTakerName() {
        return this.careTakerName;
    }

    public String getCity() {
        return this.city;
    }

    public String getClientIP() {
        return this.clientIP;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getDeviceID() {
        return this.deviceID;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFlatNo() {
        return this.flatNo;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getName() {
        return this.name;
    }

    public String getPinCode() {
        return this.pinCode;
    }

    public String getPlayerId() {
        return this.playerId;
    }

    public String getPossessionType() {
        return this.possessionType;
    }

    public String getRole() {
        return this.role;
    }

    public String getSellerAccount() {
        return this.sellerAccount;
    }

    public String getSociety() {
        return this.society;
    }

    public String getSocietyAccess() {
        return this.societyAccess;
    }

    public String getSocietyAdmin() {
        return this.societyAdmin;
    }

    public String getState() {
        return this.state;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Returns the same public field that callers may also write directly.
     */
    public String getTenantMapping() {
        return this.tenantMapping;
    }

    public String getUserPhoto() {
        return this.userPhoto;
    }

    public String getUsrId() {
        return this.usrId;
    }

    /**
     * Each setter stores its argument unchanged. Null or empty strings are accepted, and nothing
     * is trimmed or checked.
     */
    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAdminRole(String adminRole) {
        this.adminRole = adminRole;
    }

    public void setAltMobile(String altMobile) {
        this.altMobile = altMobile;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCareTakerMobile(String careTakerMobile) {
        this.careTakerMobile = careTakerMobile;
    }

    public void setCareTakerName(String careTakerName) {
        this.careTakerName = careTakerName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPossessionType(String possessionType) {
        this.possessionType = possessionType;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSellerAccount(String sellerAccount) {
        this.sellerAccount = sellerAccount;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public void setSocietyAccess(String societyAccess) {
        this.societyAccess = societyAccess;
    }

    public void setSocietyAdmin(String societyAdmin) {
        this.societyAdmin = societyAdmin;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantMapping(String tenantMapping) {
        this.tenantMapping = tenantMapping;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    /**
     * Firebase needs this public no-argument constructor to create an instance before it applies
     * the setters.
     */
    public LoginUserModel() {
    }

    /**
     * The first parameter, uId, is stored in usrId, while the rest go to fields of the same name.
     * For example, new LoginUserModel("u1", "Asha", "a@x", "98", "B2", "101") gives usrId "u1" and
     * flatNo "101", and role, city and status stay null.
     */
    public LoginUserModel(String uId, String name, String email, String mobile, String building, String flatNo) {
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.building = building;
        this.flatNo = flatNo;
        this.usrId = uId;
        this.playerId = this.playerId;
    }
}
