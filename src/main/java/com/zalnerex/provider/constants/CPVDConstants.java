/*
 * Every table Uri is built on the same AUTHORITY, so a ContentResolver call with any of them goes
 * to that one provider, and the path chooses the table.
 */
package com.zalnerex.provider.constants;

import android.net.Uri;

/**
 * CPVD[数据共享] 内容提供者的 authority 和各表的 Uri
 */
public class CPVDConstants {

    public static final String AUTHORITY = "com.zalnerex.provider.cpvd";

    public static final Uri URI_USER = Uri.parse("content://" + AUTHORITY + "/user");
    public static final Uri URI_MESSAGE = Uri.parse("content://" + AUTHORITY + "/message");
    public static final Uri URI_CACHE = Uri.parse("content://" + AUTHORITY + "/cahce");
}
