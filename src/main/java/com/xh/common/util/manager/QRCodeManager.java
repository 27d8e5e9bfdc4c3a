/*
 * Makes 400-pixel-square QR bitmaps through ZXingEncodingUtils and caches them by their content
 * string in a lazily created instance, so each repeat of a key returns the same Bitmap object.
 */
package com.xh.common.util.manager;

import android.graphics.Bitmap;

import com.xh.common.util.ZXingEncodingUtils;

import java.util.HashMap;

/**
 * 用来生成二维码
 */
public class QRCodeManager {
    private static QRCodeManager instance;

    public static QRCodeManager getInstance(){
        if(instance == null){
            instance = new QRCodeManager();
        }
        return instance;
    }

    private QRCodeManager(){}

    private HashMap<String, Bitmap> qrCodeHashMap = new HashMap<>();

    public Bitmap getQRBitmap(String key){
        Bitmap bitmap;
        // containsKey is checked rather than a null value, so if createQRCode returns null that
        // null is cached too. Entries are never evicted.
        if(qrCodeHashMap.containsKey(key)){
            bitmap = qrCodeHashMap.get(key);
        }else{
            int size = 400;
            bitmap = ZXingEncodingUtils.createQRCode(key, size, size, null);
            qrCodeHashMap.put(key, bitmap);
        }
        return bitmap;
    }
}
