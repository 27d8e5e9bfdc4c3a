/*
 * Shows a user avatar in an image view from a single string. An empty string gets a placeholder, a
 * string of the form local:N picks the Nth built-in image from Constants.defaultAvator, and
 * anything else is loaded by Glide as a URL, as a center-cropped bitmap.
 */
package com.xh.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.xh.aoscstu.R;
import com.xh.common.constants.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarUtil {
    public static final String LOCAL = "local:";

    /**
     * 如果是本地头像，得到本地头像id
     *
     * @param avatar
     * @return
     */
    public static int getAvatarId(String avatar) {
        // Returns 0 whenever no local id can be read: no prefix, not exactly two pieces after
        // splitting, or a non-numeric tail. Example: "local:3" splits into "" and "3", giving 3,
        // while "local:" alone splits into no pieces and gives 0.
        int avatarId = 0;
        if (avatar.startsWith(LOCAL)) {
            String[] split = avatar.split(LOCAL);
            if (split.length == 2) {
                avatarId = NumberUtil.toInt(split[1]);
            }
        }

        return avatarId;
    }

    /**
     * 显示头像，本地头像按id加载内置资源，否则按url加载
     *
     * @param context
     * @param avatarUrl
     * @param circleImageView
     */
    public static void showAvatar(Context context, String avatarUrl, CircleImageView circleImageView) {
        if (TextUtils.isEmpty(avatarUrl)) {
            circleImageView.setImageResource(R.mipmap.ic_student_selecked);
        } else {
            int avatarId = getAvatarId(avatarUrl);
            // Ids are 1-based, so "local:1" loads defaultAvator[0]. Only 1 through the array
            // length take this branch, and any other value falls through to the URL branch.
            if (avatarId > 0 && avatarId <= Constants.defaultAvator.length) {
                int resId = Constants.defaultAvator[avatarId - 1];
                Glide.with(context).load(resId).asBitmap().centerCrop().into(new BitmapImageViewTarget(circleImageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        getView().setImageBitmap(resource);
                    }
                });
            } else {
                Glide.with(context).load(avatarUrl)
                        .asBitmap()
                        .centerCrop()
                        .into(circleImageView);
            }
        }
    }
    /**
     * Same lookup as the CircleImageView overload, but with a different placeholder for empty
     * strings. A CircleImageView argument selects the other overload, because it is the more
     * specific type.
     */
    public static void showAvatar(Context context, String avatarUrl, ImageView circleImageView) {
        if (TextUtils.isEmpty(avatarUrl)) {
            circleImageView.setImageResource(R.mipmap.ic_empty_avatar);
        } else {
            int avatarId = getAvatarId(avatarUrl);
            if (avatarId > 0 && avatarId <= Constants.defaultAvator.length) {
                int resId = Constants.defaultAvator[avatarId - 1];
                Glide.with(context).load(resId).asBitmap().centerCrop().into(new BitmapImageViewTarget(circleImageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        getView().setImageBitmap(resource);
                    }
                });
            } else {
                Glide.with(context).load(avatarUrl)
                        .asBitmap()
                        .centerCrop()
                        .into(circleImageView);
            }
        }
    }
}
