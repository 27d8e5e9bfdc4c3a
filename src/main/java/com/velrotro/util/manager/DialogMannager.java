/*
 * Tracks dialogs in a static list so they can all be dismissed at once. Entries stay until
 * removeDialog or closeAllDialog removes them.
 */
package com.velrotro.util.manager;

import android.app.Dialog;

import java.util.ArrayList;

public class DialogMannager {
	private static ArrayList<Dialog> dialogs = new ArrayList<Dialog>();

	/**
	 * 添加
	 */
	public static void addDialog(Dialog dialog) {
		dialogs.add(dialog);
	}

	/**
	 * 移除
	 */
	public static void removeDialog(Dialog dialog) {
		// Only a showing dialog is dismissed, but the list entry is removed even when it is hidden
		// or null.
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		dialogs.remove(dialog);
	}

	/**
	 * 退出所有Dialog
	 */
	public static void closeAllDialog() {
		if (dialogs.size() > 0) {
			// iterate over a copy, removeDialog modifies the list
			for (Dialog dialog : new ArrayList<Dialog>(dialogs)) {
				removeDialog(dialog);
			}
		}
	}

}
