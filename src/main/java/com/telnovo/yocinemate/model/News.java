/*
 * Holds one news item as String fields (id, name, description, state details, image id and URL,
 * status, type, search keyword, field1 to field5, and qty) for Firebase Realtime Database mapping
 * and for Parcel transfer. createPost is the only logic: it slices a list of items into a page of
 * up to five lightweight copies. writeToParcel and the Parcel constructor copy all 19 fields in
 * the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.telnovo.yocinemate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapping set-up matches the other models: unknown stored keys are skipped, and the class is
 * kept when the code is minified.
 */
@IgnoreExtraProperties
@Keep
public class News implements Parcelable {
    private String newsId;

    private String name;

    private String desc;

    private String stateId;

    private String stateName;

    private String stateShortName;

    private String createdBy;

    private String imageId;

    private String status;

    private String url;

    private String createdDate;

    private String newsType;

    private String searchKeyword;

    /**
     * field1 to field5 have no meaning assigned in this class; they are only stored and copied
     * through the Parcel like the rest.
     */
    private String field1;

    private String field2;

    private String field3;

    private String field4;

    private String field5;

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * qty is public and, like the other fields, is written to the Parcel (last).
     */
    public String qty;
    
    /**
     * Used both by Firebase's mapper and by createPost. On createPost's copies, every field except
     * imageId and name stays null.
     */
    public News() { }

    /**
     * Builds a page of up to five light copies holding only imageId and name. For example, pageNum
     * 0 gives list positions 1 to 5 (indexes 0 to 4), and pageNum 5 gives positions 6 to 10
     * (indexes 5 to 9). Positions past newsList.size() are skipped, so a short or empty list gives
     * fewer items or none. pageNum is an item offset, so pageNum 1 gives indexes 1 to 5.
     */
    public static List<News> createPost(int pageNum, List<News> newsList) {
        // The result is a new list of new objects; newsList and its items are left unchanged.
        List<News> news = new ArrayList<>();

        // Page size: each call produces at most five items.
        int contentLoop = 5;

        for (int i = 0; i < contentLoop; i++) {
            int value;
            // Both branches give the same 1-based position pageNum + 1 + i. For pageNum 5 and i 2,
            // value is 8, which is read from index 7.
            if(pageNum == 0) {
                value = pageNum + 1 + i;
            } else {
                value = pageNum + 1 + i;
            }
            // Only the upper bound is checked, so pageNum must be 0 or more: pageNum -1 gives
            // value 0 at i 0, and newsList.get(-1) throws IndexOutOfBoundsException. With 7 items
            // and pageNum 5, values 6 and 7 pass and values 8 to 10 are skipped, giving two items.
            if(value <= newsList.size()) {
                News news1 = new News();
                // The copy's imageId is set from the source item's url, not from its imageId.
                // Subtracting 1 turns the 1-based position into a list index, and a null item in
                // newsList throws NullPointerException here.
                news1.setImageId(newsList.get(value -1).getUrl());
                news1.setName(newsList.get(value - 1).getName());
                news.add(news1);
            }
        }
        return news;
    }
    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDesc() {
        return desc;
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

    public String getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStateShortName() {
        return stateShortName;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStateShortName(String stateShortName) {
        this.stateShortName = stateShortName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 19 strings are written in declaration order with qty last. News(Parcel) reads them back
        // by position, so any change here needs the same change there.
        dest.writeString(newsId);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(stateId);
        dest.writeString(stateName);
        dest.writeString(stateShortName);
        dest.writeString(createdBy);
        dest.writeString(imageId);
        dest.writeString(status);
        dest.writeString(url);
        dest.writeString(createdDate);
        dest.writeString(newsType);
        dest.writeString(searchKeyword);
        dest.writeString(field1);
        dest.writeString(field2);
        dest.writeString(field3);
        dest.writeString(field4);
        dest.writeString(field5);
        dest.writeString(qty);

    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    /**
     * Reads the 19 slots in writeToParcel's order. qty comes last, so a field added at the end of
     * the writes must be read after it.
     */
    public News(Parcel in) {
        this.newsId = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        this.stateId = in.readString();
        this.stateName = in.readString();
        this.stateShortName = in.readString();
        this.createdBy = in.readString();
        this.imageId = in.readString();
        this.status = in.readString();
        this.url = in.readString();
        this.createdDate = in.readString();
        this.newsType = in.readString();
        this.searchKeyword = in.readString();
        this.field1 = in.readString();
        this.field2 = in.readString();
        this.field3 = in.readString();
        this.field4 = in.readString();
        this.field5 = in.readString();
        this.qty = in.readString();
    }
}
