/*
 * Plain data record for one country, with an id, name, int logo, code, abbreviation and currency.
 * The empty constructor and the getter/setter pairs let Firebase Realtime Database map stored
 * records onto it. Implementing Parcelable lets an instance travel inside a Bundle or Intent:
 * writeToParcel flattens the fields, and CREATOR rebuilds them through the Parcel constructor.
 */
package com.telnovo.yocinemate.registration;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Firebase skips stored keys that have no matching property instead of warning, and Keep stops
 * code shrinking from removing or renaming the members that reflection-based mapping needs.
 */
@IgnoreExtraProperties
@Keep
public class CountyModel implements Parcelable
{
    private String countryId;
    private String name;
    /**
     * Stays 0 unless set, and is carried through the parcel as a plain int.
     */
    private int logo;
    private String code;
    private String abb;
    private String currency;


    /**
     * Firebase needs this no-argument constructor to create the object before calling the setters.
     */
    public CountyModel()
    {
    }


    public String getAbb()
    {
        return abb;
    }

    public String getCode()
    {
        return code;
    }

    public String getCountryId()
    {
        return countryId;
    }

    public String getCurrency()
    {
        return currency;
    }

    public int getLogo()
    {
        return logo;
    }

    public String getName()
    {
        return name;
    }


    public void setAbb(String abb)
    {
        this.abb = abb;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setCountryId(String countryId)
    {
        this.countryId = countryId;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setLogo(int logo)
    {
        this.logo = logo;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CountyModel{" +
                "countryId='" + countryId + '\'' +
                ", name='" + name + '\'' +
                ", logo=" + logo +
                ", code='" + code + '\'' +
                ", abb='" + abb + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }

    /**
     * Returns 0 because none of the fields are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild instances from a parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public CountyModel createFromParcel(Parcel source) {
            return new CountyModel(source);
        }

        @Override
        public CountyModel[] newArray(int size) {
            return new CountyModel[size];
        }


    };

    /**
     * The write order must match the read order in the Parcel constructor, because a parcel holds
     * no field names and any mismatch shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryId);
        dest.writeString(name);
        dest.writeInt(logo);
        dest.writeString(code);
        dest.writeString(abb);
        dest.writeString(currency);
    }
    /**
     * Reads the fields back in the same order writeToParcel wrote them, and null strings come back
     * as null.
     */
    public CountyModel(Parcel source) {
        countryId = source.readString();
        name = source.readString();
        logo = source.readInt();
        code=source.readString();
        abb=source.readString();
        currency=source.readString();
    }

    }
