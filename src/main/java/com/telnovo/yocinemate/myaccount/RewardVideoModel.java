/*
 * Firebase-mapped record of one reward video: nine string fields and one boolean, each read and
 * written through a getter and setter pair, with stored keys the class lacks ignored.
 */
package com.telnovo.yocinemate.myaccount;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * A video in REWARD_VIDEO; view marks one the user has already opened.
 */
@IgnoreExtraProperties
@Keep
public class RewardVideoModel {

    /**
     * Each string field stays null when its key is absent from the stored record.
     */
    private String title;
    private String link;
    private String type;
    private String number;
    private String description;
    private String createdBy;
    private String createdDate;
    private String status;
    /**
     * rewardCreatorId, like createdBy and status, is only stored and returned here; this class
     * checks or sets no value of its own.
     */
    private String rewardCreatorId;
    /**
     * Mapped through isView and setView under the key "view"; a record without that key leaves it
     * false, the Java default.
     */
    private boolean view;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRewardCreatorId() {
        return rewardCreatorId;
    }

    public void setRewardCreatorId(String rewardCreatorId) {
        this.rewardCreatorId = rewardCreatorId;
    }

    public boolean isView() {
        return view;
    }

    public void setView(boolean view) {
        this.view = view;
    }
}
