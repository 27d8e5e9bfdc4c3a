/*
 * Creates and configures HandWritingView boards for question topics and answer areas. Most
 * builders choose between a blank board of a set size, used when the stroke string is null, empty
 * or whitespace, and a board rebuilt from the strokes by HandWritingViewHelper. They then set the
 * pen colour from a colour resource and apply the shared pen-or-eraser mode kept in the
 * QTOperateConstant singleton. The add* methods put a 3dp divider and then the board into a
 * container. The get* and create* methods leave the board unattached, and callers must add it
 * themselves. Heights are pixel values, and several methods raise them to a minimum constant.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.xh.questiontype.QTConstants;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.innerbean.QTOperateConstant;
import com.xh.xhcore.common.util.XHDensityUtil;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

/**
 * 手写view生产工厂
 */

public class QTHandWriteViewFactor {

    /**
     * 默认手写区高度
     */
    public static final int DEFAULT_HEIGHT = XHDensityUtil.dp2px(275f);
    public static final int DEFAULT_MIN_HEIGHT = XHDensityUtil.dp2px(50f);
    /**
     * Minimum height for blank topic boards; requested heights below it are raised to it.
     */
    public static final int DEFAULT_TOPIC_HEIGHT = XHDensityUtil.dp2px(100f);

    /**
     * 获取题目中手写板
     */

    public static HandWritingView getTopicHandWriteView(Context context,
                                                        int width,
                                                        int height,
                                                        String chirography) {
        // Delegates with the blue pen colour.
        return getTopicHandWriteView(context, width, height, chirography, QTConstants.PenColor.BLUE);
    }

    public static HandWritingView getTopicHandWriteView(Context context,
                                           int width,
                                           int height,
                                           String chirography,
                                           int penColor) {
        HandWritingView mHandWritingView;
        // Null, empty and whitespace-only strings all count as no handwriting; trim() only runs
        // once the first check has shown the string is non-null.
        if (TextUtils.isEmpty(chirography)|| TextUtils.isEmpty(chirography.trim())) {
            // The clamp applies only to blank boards: for example, a request for 60dp becomes
            // 100dp. A board built from strokes takes its size from the helper.
            if(height< DEFAULT_TOPIC_HEIGHT)
                height= DEFAULT_TOPIC_HEIGHT;
            mHandWritingView = new HandWritingView(context, width, height);

        } else {
            mHandWritingView = HandWritingViewHelper.getHandWriteViewByStroke(context, chirography);
        }
        ViewGroup.LayoutParams layoutParams = mHandWritingView.getLayoutParams();
        int realHeight=0;
        // realHeight stays 0 when the board has no strokes, so the max below keeps the requested
        // height. With strokes, the height the helper computes from them wins if it is larger: a
        // 300px request with strokes 450px tall gives 450px.
        if(!TextUtils.isEmpty(mHandWritingView.getStrokes()))
         realHeight= (Integer)HandWritingViewHelper.getWidthAndHeight(mHandWritingView.getStrokes()).get("height");
        layoutParams.height = Math.max(realHeight,height);
        mHandWritingView.setLayoutParams( layoutParams);
        // getColor takes a resource id, so penColor must be a colour resource, not an ARGB value.
        mHandWritingView.setPenColor(context.getResources().getColor(penColor));
        // Applied last, so the new board starts in whatever write or erase mode is currently
        // selected globally.
        resetHandWriteViewPaintOrEraser(mHandWritingView);
        return mHandWritingView;
    }

    /**
     * 获取题目中手写板，宽度为屏幕宽度
     */

    public static HandWritingView getTopicHandWriteView(Context context,
                                                        int height,
                                                        String chirography,
                                                        int penColor) {
        // Stays null, and is returned as null, when context is null. Unlike the overload that
        // takes a width, this one never enlarges the layout height to fit the strokes.
        HandWritingView mHandWritingView=null;

        if (context != null) {

            if (TextUtils.isEmpty(chirography)|| TextUtils.isEmpty(chirography.trim())) {
                if (height < DEFAULT_TOPIC_HEIGHT)
                    height = DEFAULT_TOPIC_HEIGHT;
                // A blank board spans the full screen width.
                mHandWritingView = new HandWritingView(context, XHScreenUtil.getScreenWidth(), height);
            } else {
                mHandWritingView = HandWritingViewHelper.getHandWriteViewByStroke(context, chirography);
            }
            mHandWritingView.setPenColor(context.getResources().getColor(penColor));
            resetHandWriteViewPaintOrEraser(mHandWritingView);
        }
        return mHandWritingView;
    }


    /**
     * 获取有轨迹，高度自适应的HandWriteView 对象
     *
     * @param context
     * @param chirography
     * @return
     */
    public static HandWritingView createHandWriteViewWithChirography(Context context, String chirography, int penColor) {
        // No blank check here: the string goes straight to the helper, so the board's size comes
        // entirely from the strokes.
        HandWritingView mHandWritingView = HandWritingViewHelper.getHandWriteViewByStroke(context, chirography);
        mHandWritingView.setPenColor(context.getResources().getColor(penColor));
        resetHandWriteViewPaintOrEraser(mHandWritingView);
        return mHandWritingView;
    }

    /**
     * 获取指定高度且不带轨迹的HandWriteView 对象
     *
     * @param context
     * @param height
     * @return
     */
    public static HandWritingView createHandWriteViewWithHeight(Context context, int height, int penColor) {
        // Example: a 50dp request is raised to 100dp before the blank board is built.
        if (height < DEFAULT_TOPIC_HEIGHT)
            height = DEFAULT_TOPIC_HEIGHT;
        HandWritingView mHandWritingView = new HandWritingView(context, XHScreenUtil.getScreenWidth(), height);
        mHandWritingView.setPenColor(context.getResources().getColor(penColor));
        resetHandWriteViewPaintOrEraser(mHandWritingView);
        return mHandWritingView;
    }


    /**
     * 获取学生答题区域对应的handWriteView,自带分割线，
     * 但没有添加进parentView
     *
     * @param chirography 默认轨迹
     * @param mPenColor   笔迹颜色
     * @return question canvas
     */


    public static HandWritingView getAnswerHandWriteView(ViewGroup layout,
                                                         String chirography,
                                                         final int mPenColor) {

        // Without a height argument, blank boards use DEFAULT_HEIGHT.
        HandWritingView mHandWritingView;
        Context context = layout.getContext();
        //添加有一定高度的分割线，其实也就是一个简单的view,由背景颜色控制
        View dividedLine = new View(context);
        dividedLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, XHDensityUtil.dp2px(3f)));
        dividedLine.setBackgroundColor(context.getResources().getColor(R.color.color_eaebec));
        // Only the divider is attached here. The caller must add the returned board right after it
        // so the divider sits directly above; each call adds another divider.
        layout.addView(dividedLine);

        //若chirography有值则生成chirography对应的笔迹
        if (TextUtils.isEmpty(chirography)||TextUtils.isEmpty(chirography.trim())) {
            mHandWritingView = new HandWritingView(context, XHScreenUtil.getScreenWidth(), DEFAULT_HEIGHT);
        } else {
            mHandWritingView = HandWritingViewHelper.getHandWriteViewByStroke(context,chirography);
        }

        mHandWritingView.setPenColor(context.getResources().getColor(mPenColor));

        resetHandWriteViewPaintOrEraser(mHandWritingView);
        return mHandWritingView;
    }

    /**
     * Same as above, but a blank board uses the caller's height without clamping; the add*
     * overloads clamp before calling this.
     */
    public static HandWritingView getAnswerHandWriteView(ViewGroup layout,
                                                         int height,
                                                         String chirography,
                                                         final int mPenColor) {

        HandWritingView mHandWritingView;
        Context context = layout.getContext();
        //添加有一定高度的分割线，其实也就是一个简单的view,由背景颜色控制
        View dividedLine = new View(context);
        dividedLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, XHDensityUtil.dp2px(3f)));
        dividedLine.setBackgroundColor(context.getResources().getColor(R.color.color_eaebec));
        layout.addView(dividedLine);

        //若chirography有值则生成chirography对应的笔迹
        if (TextUtils.isEmpty(chirography)|| TextUtils.isEmpty(chirography.trim())) {
            mHandWritingView = new HandWritingView(context, XHScreenUtil.getScreenWidth(), height);
        } else {
            mHandWritingView = HandWritingViewHelper.getHandWriteViewByStroke(context, chirography);
        }

        mHandWritingView.setPenColor(context.getResources().getColor(mPenColor));
        resetHandWriteViewPaintOrEraser(mHandWritingView);
        return mHandWritingView;
    }
    /**
     * Uses the blue pen and, for a blank board, DEFAULT_HEIGHT.
     */
    public static HandWritingView getAnswerHandWriteView(ViewGroup layout,
                                                  String chirography) {
        return getAnswerHandWriteView(layout, chirography, QTConstants.PenColor.BLUE);
    }
    /**
     * 添加一个答题区域，通过getAnswerHandWriteView创建一个包含了分割线的view并以chirography中信息载入handWriteView,
     * 并将分割线view和handwriteview加入
     *
     * @param layout      需要加入的容器
     * @param chirography 初始轨迹
     * @return 笔迹数据
     */
    public static HandWritingView addHandWriteView(ViewGroup layout,
                                                   String chirography) {
        // The divider added inside the helper and this board end up next to each other at the end
        // of the container.
        HandWritingView mHandWritingView = getAnswerHandWriteView(layout, chirography);
        layout.addView(mHandWritingView);
        return mHandWritingView;
    }


    /**
     * 添加一个答题区域，通过getAnswerHandWriteView创建一个包含了分割线的view并以chirography中信息载入handWriteView,
     * 并将分割线view和handwriteview加入
     *
     * @param layout      需要加入的容器
     * @param chirography 初始轨迹
     * @param mPenColor   笔迹颜色
     * @return 笔迹数据
     */
    public static HandWritingView addHandWriteView(ViewGroup layout,
                                                   String chirography,
                                                   int mPenColor) {

        //避免布局未加载前没法获取布局的高度
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs gives the container's content height before a layout
        // pass has run. The divider is not yet added at this point, so it is not counted.
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        layout.measure(width, height);

        //获取布局的高度，根据高度来设置答题板的高度
        int measuredHeight = layout.getMeasuredHeight();
        // Example on a 2x screen: DEFAULT_HEIGHT is 550px, so a container measuring 400px gives
        // 550px and one measuring 700px gives 700px.
        int handwriteViewHeight = Math.max(measuredHeight, DEFAULT_HEIGHT );

        HandWritingView mHandWritingView = getAnswerHandWriteView(layout, handwriteViewHeight,chirography, mPenColor);
        layout.addView(mHandWritingView);
        return mHandWritingView;
    }


    /**
     * 添加一个答题区域，通过getAnswerHandWriteView创建一个包含了分割线的view并以chirography中信息载入handWriteView,
     * 并将分割线view和handwriteview加入
     *
     * @param layout      需要加入的容器
     * @param height      手写区高度，不小于默认高度
     * @param chirography 初始轨迹
     * @param mPenColor   笔迹颜色
     * @return 笔迹数据
     */
    public static HandWritingView addHandWriteView(ViewGroup layout,
                                                   int height,
                                                   String chirography,
                                                   int mPenColor) {

        // Requests below DEFAULT_HEIGHT are raised to it, so answer boards are never shorter than
        // the default.
        height = Math.max(height,DEFAULT_HEIGHT);
        HandWritingView mHandWritingView = getAnswerHandWriteView(layout, height,chirography, mPenColor);
        layout.addView(mHandWritingView);
        return mHandWritingView;
    }


    /**
     * 根据QTOperateConstant中的信息重新设置笔迹状态
     *
     * @param mHandWritingView 需要设置的手写板
     */
    public static void resetHandWriteViewPaintOrEraser(HandWritingView mHandWritingView) {
        if (mHandWritingView != null) {
            // Mode 0 means writing, using the currently selected draw type. Any other value
            // switches to the eraser and leaves the draw type unchanged.
            if (QTOperateConstant.getInstance().getPaintOrErase() == 0) {
                mHandWritingView.setToWriting();
                mHandWritingView.setDrawType(QTOperateConstant.getInstance().getDrawType());
            } else {
                mHandWritingView.setToRubber();
            }
        }
    }

    /**
     * 更改手写区的书写模式
     *
     * @param mHandWritingView 写给哪个手写区
     */
    public static void resetHandWriteViewDrawType(HandWritingView mHandWritingView) {
        if (mHandWritingView != null) {
            // Changes only the draw type; the current write or eraser mode stays as it is.
            mHandWritingView.setDrawType(QTOperateConstant.getInstance().getDrawType());
        }
    }

    public static HandWritingView changeHandWriteViewHeightLevel(Context context,int heightLevel,int width) {

        // The level is clamped to 1..3, so the height is one to three times DEFAULT_HEIGHT; 0
        // becomes 1 and 5 becomes 3. No pen colour or mode is applied to this board.
        heightLevel=Math.max(heightLevel,1);
        heightLevel=Math.min(heightLevel,3);

        int newHeight=DEFAULT_HEIGHT*heightLevel;
        HandWritingView mHandWritingView = new HandWritingView(context, width, newHeight);

        return mHandWritingView;
    }

}
