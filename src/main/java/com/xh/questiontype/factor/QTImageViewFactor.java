/*
 * Turns handwriting stroke strings into static pictures. Each method builds a HandWritingView
 * through HandWritingViewHelper, takes its bitmap and shows it in an ImageView. The variants
 * differ in whether the image is added to a container, in its layout size and in its background.
 * Two further methods show an existing bitmap or a drawable resource directly. The stroke-based
 * methods replace null strokes with an empty string before calling the helper.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

/**
 * 图片view的生产工厂
 */

public class QTImageViewFactor {

    /**
     * 用ImageView显示xh_handwriting，并将该ImageView加入到layout中
     *
     * @param layout      需要添加的ViewGroup
     * @param chirography "/"分割的笔迹
     * @return
     */
    @Deprecated
    public static ImageView addImageView(Context mContext, String chirography, ViewGroup layout) {
        // Delegates to the two-argument version, so the image fills the parent in both directions,
        // and then appends it.
        ImageView imageView = addImageView(mContext, chirography);
        layout.addView(imageView);
        return imageView;
    }

    /**
     * 用ImageView显示xh_handwriting，不加入任何layout
     *
     * @param mContext
     * @param chirography "/"分割的笔迹
     * @return
     */
    public static ImageView addImageView(Context mContext, String chirography) {
        // The helper is therefore never passed null.
        if (chirography == null)
            chirography = "";
        HandWritingView handWritingView = HandWritingViewHelper.getHandWriteViewByStroke(mContext, chirography);
        Bitmap bitmap = handWritingView.getBitmap();
        ImageView imageView = new ImageView(mContext);
        // The view fills its parent in both directions, and the bitmap is scaled by the
        // ImageView's default scale type.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    /**
     * 用ImageView显示xh_handwriting，并将该ImageView加入到layout中
     *
     * @param layout       需要添加的ViewGroup
     * @param chirography  "/"分割的笔迹
     * @param backgroundId 背景
     * @return
     */
    public static ImageView addImageView(Context mContext, String chirography, int backgroundId, ViewGroup layout) {
        if (chirography == null)
            chirography = "";
        HandWritingView handWritingView = HandWritingViewHelper.getHandWriteViewByStroke(mContext, chirography);
        Bitmap bitmap = handWritingView.getBitmap();
        ImageView imageView = new ImageView(mContext);
        // Unlike the two-argument version, the height wraps the bitmap instead of filling the
        // parent.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bitmap);
        // backgroundId must be a drawable resource id; it is drawn behind the handwriting bitmap.
        imageView.setBackgroundDrawable(mContext.getResources().getDrawable(backgroundId));
        layout.addView(imageView);
        return imageView;
    }

    /**
     * 根据chirography重设imageView的图片
     *
     * @param mContext
     * @param imageView
     * @param chirography "/"分割的笔迹
     * @return
     */
    public static ImageView resetImageViewSrc(ImageView imageView, Context mContext, String chirography) {
        // A null ImageView returns null at once, without rendering anything.
        if (imageView == null)
            return null;
        if (chirography == null)
            chirography = "";
        // A temporary board is built only to render the strokes; only its bitmap is kept.
        HandWritingView handWritingView = HandWritingViewHelper.getHandWriteViewByStroke(mContext, chirography);
        Bitmap bitmap = handWritingView.getBitmap();
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    /**
     * 用ImageView显示bitmap，并将该ImageView加入到layout中
     *
     * @param mContext
     * @param bitmap   需要展示的图片
     * @return
     */
    public static ImageView addImageView(Context mContext, Bitmap bitmap, ViewGroup layout) {
        // No layout params are set, so the container supplies its defaults when the view is added.
        ImageView imageView = new ImageView(mContext);
        imageView.setImageBitmap(bitmap);
        layout.addView(imageView);
        return imageView;
    }

    /**
     * 以资源图片为背景的ImageView，并将该ImageView加入到layout中
     *
     * @param mContext
     * @param resourceId 需要展示的图片Id
     * @return
     */
    public static ImageView addImageViewWithBackground(Context mContext, int resourceId, ViewGroup layout) {

        ImageView imageView = new ImageView(mContext);

        // The resource is set as the background, not the image source, so it is stretched to the
        // view's bounds.
        imageView.setBackgroundDrawable(mContext.getResources().getDrawable(resourceId));
        layout.addView(imageView);
        return imageView;
    }

}
