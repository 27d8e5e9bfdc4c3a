/*
 * Builds a popup window whose content is a vertical LinearLayout, with one centred TextView row
 * per ActionItem and the icon on the row's left. Each row's click listener closes the popup and
 * then calls whatever listener is held at click time, so setItemOnClickListener can be called
 * before or after addAction.
 */
package com.xh.common.widget.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A drop-down menu under an anchor view: one row per added ActionItem, in the order added. A tap on a row closes
 * the menu and reports the item and its position.
 */
public class TitlePopup extends PopupWindow {
    private final Context mContext;
    private final LinearLayout mContainer;
    private OnItemOnClickListener mItemOnClickListener;

    public TitlePopup(Context context, int width, int height) {
        super(context);
        mContext = context;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        setContentView(mContainer);
        setWidth(width);
        setHeight(height);
        // Focusable and outside-touchable, with a background set, so a touch outside the popup or
        // the back key closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setItemOnClickListener(OnItemOnClickListener listener) {
        mItemOnClickListener = listener;
    }

    public void addAction(final ActionItem item) {
        // The child count before the row is added is the row's 0-based position, e.g. the third
        // item added reports 2.
        final int position = mContainer.getChildCount();
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        TextView row = new TextView(mContext);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER);
        // With no title, the icon gets no gap, so it stays centred in the row.
        row.setCompoundDrawablePadding(TextUtils.isEmpty(item.mTitle) ? 0 : padding);
        row.setCompoundDrawablesWithIntrinsicBounds(item.mDrawable, null, null, null);
        row.setText(item.mTitle);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the popup is already closed when the callback runs.
                dismiss();
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(item, position);
                }
            }
        });
        mContainer.addView(row);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
