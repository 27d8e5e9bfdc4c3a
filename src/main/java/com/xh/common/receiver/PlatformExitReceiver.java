/*
 * Any broadcast it gets finishes every open BaseActivity; the intent's action and extras are never
 * read.
 */
package com.xh.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xh.common.base.BaseActivity;

/**
 * Closes the app when the platform signs the user out or exits the launcher.
 */
public class PlatformExitReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseActivity.closeAllActivity();
    }
}
