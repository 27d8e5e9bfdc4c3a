/*
 * Sends signals from this provider to companion launcher apps. It asks a launcher to show its
 * login screen when a session fails, and it broadcasts session-reset success and exit. Each method
 * is a static, stateless helper that needs only a Context.
 */
package com.zalnerex.provider.core;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.zalnerex.provider.utils.CPVDUtil;

public class CPVDProcess {

    public static void sessionFailed(@NonNull Context mContext) {
        try {
            // The same activity class is tried in two launcher packages, one after the other; only
            // the package part of the component changes between attempts.
            final String docName = "com.zalnerex.launcher.library.login.ui.impl.OutLoginActivity";
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.zalnerex.launcher", docName);
            // The caller's package name travels as an extra so the login screen can tell which app
            // asked.
            intent.putExtra("key_PACKAGE_NAME", mContext.getPackageName());
            // Checking isActivityExist before startActivity lets an absent launcher fall through
            // to the second package instead of throwing.
            if (CPVDUtil.isActivityExist(mContext, intent)) {
                mContext.startActivity(intent);
            } else {
                intent.setClassName("com.zalnerex.response_launcher_teacher", docName);
                if (CPVDUtil.isActivityExist(mContext, intent)) {
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, "找不到直通云登陆窗口!!", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Throwable e) {
            // Any failure, including one from startActivity, is printed and swallowed, so callers
            // never see an exception from this method.
            e.printStackTrace();
        }
    }

    public static void reSetSessionSuccess(@NonNull Context mContext) {
        Intent intent = new Intent("com.zalnerex.cpvd.session.reset.success");
        // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach receivers in apps that have not
        // run since install or a force-stop.
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        mContext.sendBroadcast(intent);
    }


    public static void exit(@NonNull Context mContext) {
        mContext.sendBroadcast(new Intent("com.xh.launcher.exit"));
    }



}
