/*
 * Shows a screen with a QR code for the current user. After the base setup, it sets the header
 * title and asks QRCodeManager for a bitmap built from the presenter's user id. It then places
 * that bitmap in the image view bound from the layout.
 */
package com.xh.student.mine.ui.impl;

import android.widget.ImageView;

import butterknife.Bind;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.manager.QRCodeManager;
import com.xh.common.util.ToastUtils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.mine.presenter.impl.Look2dCodePresenter;
import com.xh.student.mine.ui.ILook2dCodeView;

/**
 * 查看我的2腚吗
 */
public class Look2dCodeActivity extends BaseActivity<ILook2dCodeView, Look2dCodePresenter> implements ILook2dCodeView {

    @Bind(R.id.mycenter_2d_code_img)
    ImageView myCenter2dCodeImg;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_look2d_code;
    }

    @Override
    public void initView() {
        super.initView();
        new HeaderView(this).setTitle(R.string.my_center_2d_code_card);

        try {
            // 生成二维码
            myCenter2dCodeImg.setImageBitmap(QRCodeManager.getInstance().getQRBitmap(presenter.getUserId()));
        } catch (Exception e) {
            // If building the bitmap throws, the image stays unset and the exception text is shown
            // as a toast; appending an empty string turns a null message into the text "null".
            e.printStackTrace();
            ToastUtils.showInfoToast(e.getMessage() + "");
        }
    }

    @Override
    public Look2dCodePresenter initPresenter() {
        return new Look2dCodePresenter();
    }
}
