package com.callatro.data.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.callatro.data.R;

/**
 * A bar filled from the left as far as progress goes towards its maximum.
 */
public class HorizontalProgress extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private long maxProgress = 100;
    private int progress;

    public HorizontalProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.colorAccent});
        setProgressColor(a.getColor(0, 0xFF000000));
        a.recycle();
    }

    public void setMaxProgress(long maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        trackPaint.setColor(color & 0x00FFFFFF | 0x33000000);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        bar.set(left, getPaddingTop(), right, getHeight() - getPaddingBottom());
        float radius = bar.height() / 2;
        canvas.drawRoundRect(bar, radius, radius, trackPaint);
        float fraction = maxProgress > 0 ? Math.min(1f, Math.max(0f, (float) progress / maxProgress)) : 0f;
        bar.right = left + (right - left) * fraction;
        canvas.drawRoundRect(bar, radius, radius, progressPaint);
    }
}
