/*
 * One Matrix is shared by the image view, the gestures and clip(). fitImage resets it so the image
 * covers the frame, and pinch zoom and finger panning post changes onto it. clip() redraws the
 * decoded bitmap through that same matrix into a bitmap the size of the frame. dispatchDraw
 * computes the frame from the current size and paints the shade and outline over the child. The
 * clip type changes only the drawn shape, so clip() always returns the full square.
 */
package com.cytedex.changeicon.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Crop view: an image the user pans and pinch-zooms under a centred round (type 1) or square
 * (type 0) frame; clip() returns the part inside the frame.
 */
public class ClipViewLayout extends FrameLayout {
    private final ImageView imageView;
    /**
     * Maps bitmap pixels to view pixels; clip() relies on it being exactly what the image view
     * shows.
     */
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private int clipType = 1;
    /**
     * Centre of the fingers at the previous event, so the next MOVE can pan by the difference.
     */
    private float lastX;
    private float lastY;

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** 1 = round frame, 0 = square frame. */
    public void setClipType(int type, Context context) {
        // Only the overlay changes; the image matrix and the bitmap clip() returns are unaffected.
        clipType = type;
        invalidate();
    }

    public void setImageSrc(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            // Undecodable data gives null, which clears the image; on IOException the previous
            // bitmap stays and is shown and refitted.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("ClipViewLayout", "cannot read " + uri, e);
        }
        imageView.setImageBitmap(bitmap);
        // Refitting drops any earlier pan and zoom.
        fitImage();
    }

    /** The image inside the frame as a square bitmap, or null when there is no image. */
    public Bitmap clip() {
        if (bitmap == null) {
            return null;
        }
        if (getWidth() == 0) {
            // Before layout the frame comes from the bitmap's own size. Example: a 1000x600 image
            // fits to a 480x480 frame, so the result is 480x480.
            fitImage();
        }
        RectF frame = frame();
        // ARGB_8888 keeps transparency, so any part of the frame the image was panned away from
        // stays clear.
        Bitmap out = Bitmap.createBitmap(Math.round(frame.width()), Math.round(frame.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Moves the frame's corner to the origin, so the matrix, which maps into view coordinates,
        // lands the framed part on the output.
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(bitmap, matrix, paint);
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change refits, dropping pan and zoom.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Pans by the movement of the centre of the fingers still down.
        int up = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0;
        float y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != up) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        // count is never zero: ACTION_POINTER_UP happens only while another pointer stays down.
        x /= count;
        y /= count;
        // Only MOVE pans; DOWN and pointer changes just reset the reference point. Example:
        // fingers at (100,100) and (200,100) give centre (150,100); lifting the second sets it to
        // (100,100) without moving the image.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(x - lastX, y - lastY);
            imageView.setImageMatrix(matrix);
        }
        lastX = x;
        lastY = y;
        // Claiming DOWN is what makes the later MOVE events arrive here.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        RectF frame = frame();
        Path outside = new Path();
        // With EVEN_ODD, the area inside both the view rectangle and the frame shape is covered
        // twice and left unfilled, so only the outside is shaded.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (clipType == 1) {
            outside.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2, Path.Direction.CW);
        } else {
            outside.addRect(frame, Path.Direction.CW);
        }
        Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Black at alpha 0x99 of 0xFF, about 60 percent.
        shade.setColor(0x99000000);
        canvas.drawPath(outside, shade);
        shade.setColor(Color.WHITE);
        shade.setStyle(Paint.Style.STROKE);
        // A 2 dp outline, converted to pixels by the screen density.
        shade.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        if (clipType == 1) {
            canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2, shade);
        } else {
            canvas.drawRect(frame, shade);
        }
    }

    /** Centred square, 80% of the shorter side; the image's own size stands in before layout. */
    private RectF frame() {
        float w = getWidth();
        float h = getHeight();
        if (w == 0 && bitmap != null) {
            w = bitmap.getWidth();
            h = bitmap.getHeight();
        }
        // Example: a 1080x1500 view gives side 864, left 108 and top 318.
        float side = Math.min(w, h) * 0.8f;
        return new RectF((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
    }

    /** Scales the image to cover the frame and centres it there. */
    private void fitImage() {
        if (bitmap == null) {
            return;
        }
        RectF frame = frame();
        // The larger ratio makes the image cover the frame on both axes. Example: frame 864 and
        // bitmap 2000x1000 give scale 0.864, so the image is 1728x864, its height fits exactly and
        // the width overflows evenly.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        imageView.setImageMatrix(matrix);
    }
}
