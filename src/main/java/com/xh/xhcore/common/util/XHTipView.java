/*
 * Shows a forced-update dialog when the stored app record for the signed-in user names a different
 * version code than the installed one. It reads the user from CPVDUserData, the installed
 * versionCode from PackageManager and the record from CPVDAppData. It returns whether the dialog
 * was shown.
 */
package com.xh.xhcore.common.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.xh.view.UpdateDialog;
import com.zalnerex.provider.core.db.CPVDApp;
import com.zalnerex.provider.core.db.CPVDAppData;
import com.zalnerex.provider.core.db.CPVDUserData;
import com.zalnerex.provider.core.dto.CPVDUser;

public class XHTipView {

    public static boolean tipUpdateDialog(Context context, final DialogInterface.OnCancelListener onCancelListener) {
        boolean isUpdate = false;
        CPVDUser user = CPVDUserData.getUser(context);
        // Without a user whose id is positive, false is returned and no package data is read.
        if (user != null && user.getUserId() > 0) {
            String pckgName = context.getPackageName();
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(pckgName, 0);
                int versionCode = info.versionCode;
                CPVDApp app = CPVDAppData.getAppInfo(context, user.getUserId(), pckgName);
                // Any mismatch counts, older or newer, but only for forced records: installed 5
                // against a record of 6 that is not forced shows nothing.
                if (app != null && app.getVersionCode() != versionCode && app.isForced()) {
                    isUpdate = true;
                    UpdateDialog updateDialog = new UpdateDialog(context, onCancelListener);
                    updateDialog.setAppVersion(app.getVersionName());
                    updateDialog.show();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return isUpdate;
    }
}
