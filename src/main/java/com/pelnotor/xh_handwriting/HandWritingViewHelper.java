/*
 * Rebuilds a HandWritingView from stroke text. It reads the "width,height" header before the first
 * '&' and uses that size, or a fallback size when the header is missing, then loads the strokes
 * into the new view. getWidthAndHeight shares the same header parsing.
 */
package com.pelnotor.xh_handwriting;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 由笔迹文本（"宽,高&…"，见 HandWritingView）还原手写板
 */
public class HandWritingViewHelper {

    private HandWritingViewHelper() {
    }

    /**
     * 按笔迹头部的宽高建手写板；没有头部时宽为屏幕宽、高为0
     */
    public static HandWritingView getHandWriteViewByStroke(Context context, String strokes) {
        // The fallback height of 0 gives a HandWritingView whose bitmap is 1 pixel tall.
        return getHandWriteViewByStrokeOrDefault(context, strokes, context.getResources().getDisplayMetrics().widthPixels, 0);
    }

    /**
     * 笔迹没有宽高头部时使用给定的宽高
     */
    public static HandWritingView getHandWriteViewByStrokeOrDefault(Context context, String strokes, int width, int height) {
        int[] size = parseSize(strokes);
        HandWritingView view = size == null
                ? new HandWritingView(context, width, height)
                : new HandWritingView(context, size[0], size[1]);
        // Strokes are loaded after construction, so they are drawn onto a bitmap of the header's
        // size.
        view.setStrokes(strokes);
        return view;
    }

    /**
     * 读笔迹头部的宽高，键为 "width"、"height"（Integer），没有头部时都为0
     */
    public static Map<String, Object> getWidthAndHeight(String strokes) {
        int[] size = parseSize(strokes);
        Map<String, Object> map = new HashMap<>();
        map.put("width", size == null ? 0 : size[0]);
        map.put("height", size == null ? 0 : size[1]);
        return map;
    }

    private static int[] parseSize(String strokes) {
        // Text without '&' has no strokes, so its header is ignored; "300,200" alone returns null.
        if (strokes == null || strokes.indexOf('&') < 0) {
            return null;
        }
        // "300,200&…" gives {300,200}, with spaces around the numbers trimmed; "300&…" or "a,b&…"
        // gives null.
        String[] size = strokes.substring(0, strokes.indexOf('&')).split(",");
        if (size.length != 2) {
            return null;
        }
        try {
            return new int[]{Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
