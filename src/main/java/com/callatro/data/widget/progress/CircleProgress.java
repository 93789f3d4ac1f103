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
 * A ring filled clockwise from the top as far as progress goes towards its maximum, in the theme's accent colour.
 */
public class CircleProgress extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.colorAccent});
        int color = a.getColor(0, 0xFF000000);
        a.recycle();
        float strokeWidth = 6 * getResources().getDisplayMetrics().density;
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(color & 0x00FFFFFF | 0x33000000);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = (Math.min(width, height) - progressPaint.getStrokeWidth()) / 2;
        float centerX = getPaddingLeft() + width / 2;
        float centerY = getPaddingTop() + height / 2;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawOval(oval, trackPaint);
        float fraction = maxProgress > 0 ? Math.min(1f, Math.max(0f, (float) progress / maxProgress)) : 0f;
        canvas.drawArc(oval, -90, 360 * fraction, false, progressPaint);
    }
}
