/*
 * One row of unread counts per user and app. A row is identified by id and keyed by userId
 * together with packageName. unReadCount holds the number of unread messages.
 */
package com.zalnerex.provider.core.dto;

/**
 * 某用户某应用的未读消息数
 */
public class CPVDMessage {

    private long id;
    private long userId;
    private String packageName;
    private int unReadCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
