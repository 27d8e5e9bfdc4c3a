/*
 * Runs the main screen: a content frame shows one of three fragments, and three bottom tabs choose
 * which one. initView fills parallel lists with the tab icons and labels, registers an exit
 * receiver, selects tab 0 and starts the foreground service. After that, tab clicks and new
 * intents carrying TAB_ID go through setTabSelection, which recolors the tabs and hides every
 * created fragment before adding or showing the chosen one. Pressing Back or Home twice within a
 * second stops the service, closes activities and exits the process. finish also stops the
 * service, and onDestroy unregisters the receiver.
 */
package com.xh.student.other.ui.impl;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.xh.common.base.BaseActivity;
import com.xh.common.receiver.ForeGroundService;
import com.xh.common.receiver.PlatformExitReceiver;
import com.xh.common.util.ToastUtils;
import com.xh.student.R;
import com.xh.student.courseresource.ui.impl.CourseResourceFragment;
import com.xh.student.mine.ui.impl.MineFragment;
import com.xh.student.mycourse.ui.impl.MyCourseFragment;
import com.xh.student.other.presenter.impl.MainPresenter;
import com.xh.student.other.ui.IMainView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<IMainView, MainPresenter> implements IMainView {


    private FragmentManager mFragmentManager;
    @Bind(R.id.content)
    FrameLayout mContent;
    @Bind(R.id.tab_one_img)
    ImageView mTabOneImg;
    @Bind(R.id.tab_one_tv)
    TextView mTabOneTv;
    @Bind(R.id.tab_one_rl)
    RelativeLayout mTabOneRl;
    @Bind(R.id.tab_two_img)
    ImageView mTabTwoImg;
    @Bind(R.id.tab_two_tv)
    TextView mTabTwoTv;
    @Bind(R.id.tab_two_rl)
    RelativeLayout mTabTwoRl;
    @Bind(R.id.tab_three_img)
    ImageView mTabThreeImg;
    @Bind(R.id.tab_three_tv)
    TextView mTabThreeTv;
    @Bind(R.id.tab_three_rl)
    RelativeLayout mTabThreeRl;
    @Bind(R.id.bottom_ll)
    LinearLayout mBottomLl;

    private MineFragment mMineFragment;
    private CourseResourceFragment mCourseResourceFragment;
    private MyCourseFragment mMyCourseFragment;
    /**
     * imageViews and textViews are filled in the same order, so index x in each list refers to the
     * same tab; switchBackground relies on this.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    private List<TextView> textViews = new ArrayList<TextView>();
    /**
     * Time of the previous Back or Home press in milliseconds. It starts at 0, so the first press
     * always begins a new sequence.
     */
    private long mFirstTime;
    /**
     * Counts the presses in the current sequence. It restarts at 1 whenever the gap since the
     * previous press exceeds one second.
     */
    private int mBackNum = 0;

    private PlatformExitReceiver mReceiver;



    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {

        // The manager must be set before setTabSelection(0) below, because that call begins a
        // transaction with it.
        mFragmentManager = getSupportFragmentManager();
        imageViews.add(mTabOneImg);
        imageViews.add(mTabTwoImg);
        imageViews.add(mTabThreeImg);

        textViews.add(mTabOneTv);
        textViews.add(mTabTwoTv);
        textViews.add(mTabThreeTv);

        registerBroadcastReceiver();
        // The tab lists have to be filled first, because switchBackground walks them by index.
        setTabSelection(0);
        Intent service = new Intent(this, ForeGroundService.class);
        startService(service);
    }

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // The receiver registered here handles either of these two actions and is unregistered in
        // onDestroy.
        intentFilter.addAction("com.xh.launcher.exit");
        intentFilter.addAction("com.zalnerex.cpvd.session.reset.success");
        mReceiver = new PlatformExitReceiver();
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter();
    }


    @OnClick({R.id.tab_one_rl, R.id.tab_two_rl, R.id.tab_three_rl})
    public void onClick(View view) {
        // Maps each tab container's ID to an index that matches the order of the lists built in
        // initView.
        switch (view.getId()) {
            case R.id.tab_one_rl:
                setTabSelection(0);
                break;
            case R.id.tab_two_rl:
                setTabSelection(1);
                break;
            case R.id.tab_three_rl:
                setTabSelection(2);
                break;
            default:
                break;
        }
    }

    /**
     * Index 0, 1 or 2 selects the course, resource or mine fragment. Any other value still
     * disables every tab icon and commits a transaction that only hides fragments, which leaves
     * the content area empty.
     */
    public void setTabSelection(int index) {
        switchBackground(index);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Hiding every existing fragment first leaves only the one added or shown below visible.
        hideFragments(transaction);
        switch (index) {
            case 0:
                // The fragment is created and added on its first selection. Later selections show
                // the same instance, so its state survives tab switches.
                if (mMyCourseFragment == null) {
                    mMyCourseFragment = new MyCourseFragment();
                    transaction.add(R.id.content, mMyCourseFragment);
                } else {
                    transaction.show(mMyCourseFragment);
                }
                break;
            case 1:
                if (mCourseResourceFragment == null) {
                    mCourseResourceFragment = new CourseResourceFragment();
                    transaction.add(R.id.content, mCourseResourceFragment);
                } else {
                    transaction.show(mCourseResourceFragment);
                }
                break;
            case 2:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.content, mMineFragment);
                } else {
                    transaction.show(mMineFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, for example when it is called from onNewIntent.
        transaction.commitAllowingStateLoss();
    }

    private void switchBackground(int index) {
        // Example: index 1 enables the second icon and colors its label green_light, while icons 0
        // and 2 are disabled and their labels get the divider color.
        for (int x = 0; x < imageViews.size(); x++) {
            if (x == index) {
                imageViews.get(x).setEnabled(true);
                textViews.get(x).setTextColor(getResources().getColor(R.color.green_light));
            } else {
                imageViews.get(x).setEnabled(false);
                textViews.get(x).setTextColor(getResources().getColor(R.color.color_line_divider));
            }
        }
    }


    private void hideFragments(FragmentTransaction transaction) {
        if (mMyCourseFragment != null) {
            transaction.hide(mMyCourseFragment);
        }

        if (mCourseResourceFragment != null) {
            transaction.hide(mCourseResourceFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // If the TAB_ID extra is missing, the value falls back to 0, the first tab.
            int tabId = intent.getIntExtra("TAB_ID", 0);
            setTabSelection(tabId);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed here by returning true; other keys go to the superclass.
        boolean flag = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                doublePressedClickExist();
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    /**
     * 实现连续点击两次返回按钮推出程序
     */
    private void doublePressedClickExist() {

        long mIntervalTime = 1000;

        mBackNum++;
        // The gap is measured from the previous press, not from the first. Example: presses at
        // 10000 and 10600 ms give counts 1 then 2, and the app exits. If the second press comes at
        // 11200 ms instead, the 1200 ms gap resets the count to 1 and only the toast shows again.
        if (Math.abs(System.currentTimeMillis() - mFirstTime) > mIntervalTime) {
            mBackNum = 1;
        }

        mFirstTime = System.currentTimeMillis();

        if (mBackNum == 1) {
            ToastUtils.showInfoToast("再点一次返回按钮，退出应用！");
        } else if (mBackNum == 2) {

            // Stops the service started in initView before closeAllActivity and System.exit end
            // the app.
            Intent intent = new Intent(MainActivity.this, ForeGroundService.class);
            stopService(intent);

            closeAllActivity();

            System.exit(0);

            System.exit(1);
        }
    }

    @Override
    public void finish() {
        // Stopping the service here also covers exits through finish, not only the double press.
        Intent intent = new Intent(MainActivity.this, ForeGroundService.class);
        stopService(intent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The exception is ignored so that super.onDestroy still runs.
        try{
            unregisterReceiver(mReceiver);
        }catch(IllegalArgumentException e){}
        super.onDestroy();
    }


}
