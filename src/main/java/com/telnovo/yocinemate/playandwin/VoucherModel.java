/*
 * Holds a voucher id and six separate image path strings. The values are loaded from Firebase
 * Realtime Database through bean accessors and passed between components as a Parcelable. Each
 * path has its own numbered field and accessor pair rather than a list, so Firebase maps them to
 * the keys imagePath1 through imagePath6. Writing and reading the Parcel follow the same fixed
 * order: voucherId, then the six paths in number order.
 */
package com.telnovo.yocinemate.playandwin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Skips unknown keys in stored data. Keep preserves the accessors that Firebase reaches by
 * reflection.
 */
@IgnoreExtraProperties
@Keep
public class VoucherModel implements Parcelable {

    private String voucherId;
    private String imagePath1;
    private String imagePath2;
    private String imagePath3;
    private String imagePath4;
    private String imagePath5;
    /**
     * Any path the record lacks stays null.
     */
    private String imagePath6;



    /**
     * Firebase calls this constructor before it calls the setters.
     */
    public VoucherModel() {

    }

    public String getImagePath1() {
        return imagePath1;
    }

    public String getImagePath2() {
        return imagePath2;
    }

    public String getImagePath3() {
        return imagePath3;
    }

    public String getImagePath4() {
        return imagePath4;
    }

    public String getImagePath5() {
        return imagePath5;
    }

    public String getImagePath6() {
        return imagePath6;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setImagePath1(String imagePath1) {
        this.imagePath1 = imagePath1;
    }

    public void setImagePath2(String imagePath2) {
        this.imagePath2 = imagePath2;
    }

    public void setImagePath3(String imagePath3) {
        this.imagePath3 = imagePath3;
    }

    public void setImagePath4(String imagePath4) {
        this.imagePath4 = imagePath4;
    }

    public void setImagePath5(String imagePath5) {
        this.imagePath5 = imagePath5;
    }

    public void setImagePath6(String imagePath6) {
        this.imagePath6 = imagePath6;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    @Override
    public String toString() {
        return "VoucherModel{" +
                "voucherId='" + voucherId + '\'' +
                ", imagePath1='" + imagePath1 + '\'' +
                ", imagePath2='" + imagePath2 + '\'' +
                ", imagePath3='" + imagePath3 + '\'' +
                ", imagePath4='" + imagePath4 + '\'' +
                ", imagePath5='" + imagePath5 + '\'' +
                ", imagePath6='" + imagePath6 + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a voucher with fewer than six images still parcels.
        // readString gives back null for each missing path.
        dest.writeString(this.voucherId);
        dest.writeString(this.imagePath1);
        dest.writeString(this.imagePath2);
        dest.writeString(this.imagePath3);
        dest.writeString(this.imagePath4);
        dest.writeString(this.imagePath5);
        dest.writeString(this.imagePath6);
    }

    /**
     * Reads in the order written. Swapping two path reads would put images in the wrong slots
     * without any error.
     */
    public VoucherModel(Parcel in) {
        this.voucherId = in.readString();
        this.imagePath1 = in.readString();
        this.imagePath2 = in.readString();
        this.imagePath3 = in.readString();
        this.imagePath4 = in.readString();
        this.imagePath5 = in.readString();
        this.imagePath6 = in.readString();
    }

    /**
     * Looked up by the name CREATOR when the Parcel is read back.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public VoucherModel createFromParcel(Parcel source) {
            return new VoucherModel(source);
        }

        @Override
        public VoucherModel[] newArray(int size) {
            return new VoucherModel[size];
        }
    };
}
