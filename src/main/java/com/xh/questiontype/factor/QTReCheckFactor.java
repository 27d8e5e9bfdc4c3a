package com.xh.questiontype.factor;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.xh.questiontype.R;
import com.xh.questiontype.inteface.inner.QTIRecheckResult;

/**
 * Builds re-check icons for a judged answer: a value of 2 shows the wrong icon and any other value
 * shows the right icon. The interactive version switches between wrong (2) and right (1) on each
 * click, updates the icon and passes the new value to an optional callback. The browse version
 * only displays the icon. Every creation and click of an interactive view also writes its value to
 * one static field shared by all such views.
 */
public class QTReCheckFactor {

    /**
     * Shared by every interactive view built here, so it holds the value of whichever view was
     * created or clicked last.
     */
    private static int resultTypeBackUp;

    public static View addReCheckView(final Context context, final int resultType, final QTIRecheckResult qtiRecheckResult) {

        final ImageView imageView = new ImageView(context);
        // The next line reads resultType and the click handler reads currentType, not this copy.
        resultTypeBackUp = resultType;
        // A one-element array lets the anonymous listener change the value on each click, because
        // captured locals must be final.
        final int[] currentType = {resultType};

        // Any value other than 2, such as 0 or 3, shows the right icon.
        if (resultType == 2) {
            imageView.setImageResource(R.mipmap.btn_wrong_small);
        } else {
            imageView.setImageResource(R.mipmap.btn_right_small);
        }

        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tests this view's current value, so repeated clicks toggle back and forth.
                if (currentType[0] == 2) {
                    currentType[0] = 1;
                    resultTypeBackUp = 1;
                    imageView.setImageResource(R.mipmap.btn_right_small);
                    if (qtiRecheckResult != null)
                        qtiRecheckResult.onRecheckResultClick(imageView, 1);

                } else {
                    // Reached for every value other than 2, so a view that started at 0 or 3 moves
                    // to wrong (2) on its first click.
                    imageView.setImageResource(R.mipmap.btn_wrong_small);
                    currentType[0] = 2;
                    resultTypeBackUp = 2;
                    if (qtiRecheckResult != null)
                        qtiRecheckResult.onRecheckResultClick(imageView, 2);
                }
            }

        });
        return imageView;
    }

    /**
     * 供浏览使用
     *
     * @param context
     * @param resultType
     * @return
     */
    public static ImageView addReCheckView(Context context, int resultType) {
        // No click listener is set, so this icon is display-only.
        ImageView imageView = new ImageView(context);
        if (resultType == 2) {
            imageView.setImageResource(R.mipmap.btn_wrong_small);
        } else {
            imageView.setImageResource(R.mipmap.btn_right_small);
        }
        return imageView;
    }
}
