/*
 * Records touch input as strokes and paints them onto an offscreen ARGB bitmap the size of the
 * layout width and height, which onDraw copies to the screen. Each touch-down appends a Stroke to
 * mStrokes. Curve and rubber strokes draw each new segment straight onto the bitmap. Shape strokes
 * keep only a start and an end point and trigger redraw, which clears the bitmap and replays every
 * stroke in order. Rubber strokes use the CLEAR transfer mode, so they make earlier ink
 * transparent. getStrokes and setStrokes turn the list into text and back, and a size change
 * rebuilds the bitmap and replays the list.
 */
package com.pelnotor.xh_handwriting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 手写板：触摸书写，笔迹画在与手写板同大的位图上。
 * 笔迹文本为 "宽,高&笔画&笔画…"，每一笔为 "DrawType编码,颜色,x1,y1,x2,y2…"（像素坐标）；
 * 曲线与橡皮保存全部点，直线、箭头、矩形只保存起点和终点。
 */
public class HandWritingView extends View {

    /**
     * Widths are in dp and are multiplied by the display density in preparePaint; at density 2 the
     * pen is 6 px wide and the rubber 48 px.
     */
    private static final float PEN_WIDTH_DP = 3f;
    private static final float RUBBER_WIDTH_DP = 24f;

    /**
     * Strokes in drawing order; the order matters because a rubber stroke only clears ink drawn
     * before it when redraw replays the list.
     */
    private final List<Stroke> mStrokes = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PorterDuffXfermode mClear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    /**
     * Set from ACTION_DOWN until ACTION_UP or ACTION_CANCEL and null otherwise, so a MOVE without
     * a preceding DOWN is refused.
     */
    private Stroke mCurrentStroke;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * Bitmap size in pixels, also written as the "width,height" header by getStrokes.
     */
    private int mWidth, mHeight;
    private int mPenColor = Color.BLACK;
    private boolean mRubber;
    private DrawType mDrawType = DrawType.CURVE;

    public HandWritingView(Context context, int width, int height) {
        super(context);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // This goes through the overriding setLayoutParams, which creates the first bitmap;
        // mBitmap is still null here, so the rebuild condition holds even when the size matches
        // the zero defaults.
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    /**
     * 布局宽高（像素）即手写板大小，改变时笔迹按新大小重画
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Negative sizes such as MATCH_PARENT or WRAP_CONTENT are skipped, and the bitmap is only
        // rebuilt when the size changes or no bitmap exists yet.
        if (params.width >= 0 && params.height >= 0 && (params.width != mWidth || params.height != mHeight || mBitmap == null)) {
            mWidth = params.width;
            mHeight = params.height;
            // Each side is at least 1 pixel, because a bitmap cannot have a zero dimension; a
            // height of 0 gives a 1-pixel-tall bitmap while mHeight stays 0.
            mBitmap = Bitmap.createBitmap(Math.max(mWidth, 1), Math.max(mHeight, 1), Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            // Strokes are replayed at their stored pixel coordinates, with no scaling to the new
            // size.
            redraw();
        }
    }

    public String getStrokes() {
        if (mStrokes.isEmpty()) {
            // With no strokes the result is null, not a bare size header.
            return null;
        }
        StringBuilder buff = new StringBuilder();
        buff.append(mWidth).append(',').append(mHeight);
        for (Stroke stroke : mStrokes) {
            // Colours are signed ARGB ints, so opaque black is written as -16777216; a 300x200
            // board with one stroke gives "300,200&code,-16777216,x1,y1,x2,y2…".
            buff.append('&').append(stroke.code).append(',').append(stroke.color);
            for (Point point : stroke.points) {
                buff.append(',').append(point.x).append(',').append(point.y);
            }
        }
        return buff.toString();
    }

    /**
     * 载入笔迹文本中宽高之后的笔画，格式不对的笔画跳过
     */
    void setStrokes(String strokes) {
        // The list is cleared first, so null text, or text with nothing after the header, leaves
        // an empty board.
        mStrokes.clear();
        String[] parts = strokes == null ? new String[0] : strokes.split("&");
        // Index 0 is the "width,height" header and is skipped; the board size is set by whoever
        // built this view, not here.
        for (int i = 1; i < parts.length; i++) {
            String[] values = parts[i].split(",");
            // Code, colour and at least one x,y pair are needed.
            if (values.length < 4) {
                continue;
            }
            try {
                Stroke stroke = new Stroke(Integer.parseInt(values[0]), Integer.parseInt(values[1]));
                // A trailing x with no y is dropped.
                for (int j = 2; j + 1 < values.length; j += 2) {
                    stroke.points.add(new Point(Integer.parseInt(values[j]), Integer.parseInt(values[j + 1])));
                }
                mStrokes.add(stroke);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Replays onto the current bitmap, so the strokes are clipped to the board's present size.
        redraw();
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setPenColor(int penColor) {
        mPenColor = penColor;
    }

    public void setToWriting() {
        mRubber = false;
    }

    public void setToRubber() {
        mRubber = true;
    }

    public boolean isRubber() {
        return mRubber;
    }

    /**
     * null 按曲线处理，RUBBER 切换为橡皮
     */
    public void setDrawType(DrawType drawType) {
        // RUBBER leaves mDrawType unchanged, so setToWriting goes back to the shape chosen before;
        // mRubber takes priority in onTouchEvent.
        if (drawType == DrawType.RUBBER) {
            setToRubber();
        } else {
            mDrawType = drawType == null ? DrawType.CURVE : drawType;
        }
    }

    public DrawType getDrawType() {
        return mDrawType;
    }

    public int getmHeight() {
        return mHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch coordinates are truncated to whole pixels.
        Point point = new Point((int) event.getX(), (int) event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Type and colour are fixed at touch-down, so changing the pen colour or type
                // while drawing only affects the next stroke.
                mCurrentStroke = new Stroke(mRubber ? DrawType.RUBBER.getCode() : mDrawType.getCode(), mPenColor);
                mCurrentStroke.points.add(point);
                mStrokes.add(mCurrentStroke);
                // A tap paints a dot at once, even if no move follows.
                drawStroke(mCanvas, mCurrentStroke);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentStroke == null) {
                    // Returning false tells the framework this event was not handled.
                    return false;
                }
                List<Point> points = mCurrentStroke.points;
                // Freehand strokes grow one segment at a time, and only the new segment is drawn,
                // so the cost stays constant.
                if (mCurrentStroke.isFreehand()) {
                    Point last = points.get(points.size() - 1);
                    points.add(point);
                    drawSegment(mCanvas, mCurrentStroke, last, point);
                } else {
                    // Shape strokes keep exactly two points: the touch-down point and the latest
                    // finger position at index 1.
                    if (points.size() > 1) {
                        points.set(1, point);
                    } else {
                        points.add(point);
                    }
                    // The previous shape preview is already on the bitmap, so everything is
                    // cleared and replayed; the cost grows with the number of strokes.
                    redraw();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentStroke = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    private void redraw() {
        // Clearing to transparent before replay lets later rubber strokes cut only through earlier
        // ink.
        mBitmap.eraseColor(Color.TRANSPARENT);
        for (Stroke stroke : mStrokes) {
            drawStroke(mCanvas, stroke);
        }
        invalidate();
    }

    private void preparePaint(Stroke stroke, Paint.Style style) {
        float density = getResources().getDisplayMetrics().density;
        boolean rubber = stroke.code == DrawType.RUBBER.getCode();
        // mPaint is shared by all strokes, so the transfer mode must be reset to null for ink
        // after a rubber stroke; CLEAR makes pixels transparent whatever the colour.
        mPaint.setXfermode(rubber ? mClear : null);
        mPaint.setStrokeWidth((rubber ? RUBBER_WIDTH_DP : PEN_WIDTH_DP) * density);
        mPaint.setColor(stroke.color);
        mPaint.setStyle(style);
    }

    private void drawSegment(Canvas canvas, Stroke stroke, Point from, Point to) {
        preparePaint(stroke, Paint.Style.STROKE);
        canvas.drawLine(from.x, from.y, to.x, to.y, mPaint);
    }

    private void drawStroke(Canvas canvas, Stroke stroke) {
        List<Point> points = stroke.points;
        Point start = points.get(0);
        Point end = points.get(points.size() - 1);
        // A one-point stroke of any type, from a tap without a move, is drawn as a dot, because a
        // shape needs two points.
        if (stroke.isFreehand() || points.size() == 1) {
            preparePaint(stroke, Paint.Style.STROKE);
            canvas.drawPoint(start.x, start.y, mPaint);
            for (int i = 1; i < points.size(); i++) {
                drawSegment(canvas, stroke, points.get(i - 1), points.get(i));
            }
            return;
        }
        DrawType type = DrawType.toDrawType(stroke.code);
        // DASH is drawn as a filled rectangle and DASHLINE as an outlined one; every other type is
        // drawn with the stroke style.
        preparePaint(stroke, type == DrawType.DASH ? Paint.Style.FILL : Paint.Style.STROKE);
        switch (type) {
            case DASH:
            case DASHLINE:
                // min and max let the rectangle be dragged in any direction.
                canvas.drawRect(Math.min(start.x, end.x), Math.min(start.y, end.y),
                        Math.max(start.x, end.x), Math.max(start.y, end.y), mPaint);
                break;
            case ARROW:
                canvas.drawLine(start.x, start.y, end.x, end.y, mPaint);
                // The two head lines run 12 dp back from the end at ±30° to the shaft; with the
                // shaft pointing right to (100,50) at density 1, they end near (89.6,44) and
                // (89.6,56).
                double angle = Math.atan2(end.y - start.y, end.x - start.x);
                float head = 12 * getResources().getDisplayMetrics().density;
                for (double side : new double[]{Math.PI / 6, -Math.PI / 6}) {
                    canvas.drawLine(end.x, end.y, (float) (end.x - head * Math.cos(angle + side)),
                            (float) (end.y - head * Math.sin(angle + side)), mPaint);
                }
                break;
            default:
                // Any other shape code is drawn as a straight line from start to end.
                canvas.drawLine(start.x, start.y, end.x, end.y, mPaint);
                break;
        }
    }

    /**
     * 一笔：DrawType 编码、颜色和点
     */
    private static class Stroke {
        final int code;
        final int color;
        final List<Point> points = new ArrayList<>();

        Stroke(int code, int color) {
            this.code = code;
            this.color = color;
        }

        /**
         * Curve and rubber strokes keep every point; all other types keep only a start and an end
         * point.
         */
        boolean isFreehand() {
            return code == DrawType.CURVE.getCode() || code == DrawType.RUBBER.getCode();
        }
    }
}
