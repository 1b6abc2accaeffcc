/*
 * Draws a background bitmap at the top of the list before its rows are drawn over it. The bitmap
 * is scaled to the view's width, keeping its aspect ratio.
 */
package com.zendetor.job.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with a background picture (a custom page's background) drawn behind its rows at full width.
 */
public class BgRecyclerView extends RecyclerView {
    private Bitmap bitmap;

    public BgRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this flag the bitmap would never be drawn.
        setWillNotDraw(false);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap != null && bitmap.getWidth() > 0) {
            // The height is scaled by the width ratio: a 750×1500 bitmap in a 1080-wide view draws
            // 1500×1080/750 = 2160 tall.
            int height = bitmap.getHeight() * getWidth() / bitmap.getWidth();
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), height), null);
        }
        super.onDraw(canvas);
    }
}
