/*
 * Lets a handwriting view store and fetch bitmaps by a string key.
 */
package com.pelnotor.xh_handwriting;

import android.graphics.Bitmap;

public interface IHandWritingViewCache {

	void putCacheBitmap(String key, Bitmap bitmap);

	Bitmap getCacheBitmap(String key);

}
