/*
 * Holds only the user id and the device number, which are the two columns CPVDUserDao.dealCursor
 * reads.
 */
package com.zalnerex.provider.core.dto;

/**
 * 当前登录用户（launcher 写入）：应用读取其中的用户 id 和设备号
 */
public class CPVDUser {

    private long userId;
    private String deviceNum;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }
}
