// Stand-in for PageIndicatorView (com.rd), not served: shell for the home branch until the stubs
// helper's stand-in is merged. Draws one dot per page, the selected one in its color.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private int selectedColor = Color.DKGRAY;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getResources().getDisplayMetrics().density * 3;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : Color.LTGRAY);
            canvas.drawCircle(getWidth() / 2f + (i - (count - 1) / 2f) * r * 4, getHeight() / 2f, r, paint);
        }
    }
}
