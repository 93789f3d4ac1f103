/*
 * Custom View that draws a line chart of long byte counts with gridlines, unit labels, bottom
 * labels, a filled area, a line and points, and shows a popup for a tapped point. setData must
 * come first: it finds the maximum, unit type, label step and label column width, then requests
 * layout. onLayout sizes the chart and turns values into Y coordinates, and onDraw spaces the
 * points evenly and paints each layer. A value of -1 marks a gap. Touch-up selects the nearby
 * point, and dismissing the popup clears the selection.
 */
package com.callatro.data.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callatro.data.R;
import com.callatro.data.model.DataUsage;
import com.callatro.data.util.CalendarUtil;
import com.callatro.data.util.FontUtil;
import com.callatro.data.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class ChartView extends View {

    /**
     * Y placeholder for entries whose value is -1. It is compared with equals because drawingData
     * holds boxed Floats.
     */
    private static final Float NO_DATA = -1f;

    /**
     * Width of the wider of the top label and the unit string. Left labels are right-aligned to
     * this x.
     */
    private float leftTextMaxWidth;

    private float labelsTextSize;
    private float bottomUnitsOfMeasurementMargin;
    private float leftTextMargin;
    private float selectedTouchRadius;
    private float textBottomMargin;
    private float textHeightPX;
    private float textPopUpPadding;
    private float popupTextSize;
    private float horizontalLineStrokeWidth;
    private float chartLineStrokeWidth;
    private float popUpBottomMargin;
    private float pointsOuterRadius;
    private float pointsInnerRadius;
    private float pointSelectedRadius;
    /**
     * Horizontal room reserved for the left labels: leftTextMargin plus leftTextMaxWidth. Chart x
     * positions start after it.
     */
    private float leftSideMargin;

    private long[] data;
    private String[] bottomLabels;

    private Drawable popupBackground;
    /**
     * Index of the highlighted point, or -1 for none. It is reset by setData, touch-down and popup
     * dismissal.
     */
    private int selectedDataIndex = -1;
    /**
     * Index of the first entry that is not -1, or 0 when every entry is -1. drawChartLines starts
     * from it.
     */
    private int usefulDataStartIndex = 0;
    private int valueType;
    /**
     * Value gap between gridlines. maxLabelValue below is a whole multiple of it.
     */
    private long leftLabelStep;
    private long maxLabelValue;
    private long maxValue;
    private float chartHeight;
    private float chartWidth;
    /**
     * Horizontal distance between neighbouring points, recomputed on each draw.
     */
    private float pointStep;

    /**
     * These hold color resource ids, not colors. They are resolved with ContextCompat when the
     * paints and popup are set up.
     */
    private int colorText;
    private int colorLine;
    private int colorBulk;
    private int colorPointInner;
    private int colorPointOuter;
    private int colorPointSelected;
    private int colorHorizontalLine;
    private int colorPopUpText;

    private AttributeSet attributeSet;

    /**
     * Screen Y of each data entry, or NO_DATA, in the same order and length as data. It is rebuilt
     * in onLayout.
     */
    private List<Float> drawingData = new ArrayList<>();

    /**
     * Per-point time ranges for the popup text. It is null after the two-argument setData, and the
     * popup then shows only the value.
     */
    private List<DataUsage> dataUsage;
    private Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintBulk = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintPointInner = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintPointOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintPointSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintHorizontalLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintTextBottom = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintTextSide = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintPopUpText = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch rectangle, overwritten by each getTextBounds call.
     */
    private final Rect bounds = new Rect();

    /**
     * Chooses the popup date format in getPopUpString.
     */
    private int period = 0;


    /**
     * Reused for the filled area on each draw and reset at its start.
     */
    Path path = new Path();

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attributeSet = attrs;

        // All sizes are read from dimension resources in pixels, and each visual element gets its
        // own Paint.
        labelsTextSize = getResources().getDimension(R.dimen.chart_label_text_size);
        selectedTouchRadius = getResources().getDimension(R.dimen.chart_selection_touch_radius);

        textBottomMargin = getResources().getDimension(R.dimen.chart_bottom_label_margin);
        leftTextMargin = getResources().getDimension(R.dimen.chart_left_label_margin);
        bottomUnitsOfMeasurementMargin = getResources().getDimension(R.dimen.chart_bottom_units_measurement_margin);
        textPopUpPadding = getResources().getDimension(R.dimen.chart_popup_padding);

        popupTextSize = getResources().getDimension(R.dimen.chart_popup_text_size);
        horizontalLineStrokeWidth = getResources().getDimension(R.dimen.chart_horizontal_line_stroke_width);
        chartLineStrokeWidth = getResources().getDimension(R.dimen.chart_chart_line_stroke_width);
        popUpBottomMargin = getResources().getDimension(R.dimen.chart_popup_bottom_margin);

        pointsOuterRadius = getResources().getDimension(R.dimen.chart_point_outer_radius);
        pointsInnerRadius = getResources().getDimension(R.dimen.chart_point_inner_radius);
        pointSelectedRadius = getResources().getDimension(R.dimen.chart_point_selected_radius);

        colorText = R.color.chart_text_color;
        colorLine = R.color.chart_line;
        colorBulk = R.color.chart_bulk;
        colorPointInner = R.color.chart_point_inner;
        colorPointOuter = R.color.chart_point_white;
        colorPointSelected = R.color.chart_point_selected;
        colorHorizontalLine = R.color.chart_chart_horizontal_line;
        colorPopUpText = R.color.chart_pop_up_text;

        popupBackground = ContextCompat.getDrawable(getContext(), R.drawable.bg_chart_popup);

        paintLine.setColor(ContextCompat.getColor(context, colorLine));

        paintLine.setStrokeWidth(chartLineStrokeWidth);
        paintBulk.setColor(ContextCompat.getColor(context, colorBulk));
        paintBulk.setStyle(Paint.Style.FILL);
        paintPointInner.setColor(ContextCompat.getColor(context, colorPointInner));
        paintPointInner.setStyle(Paint.Style.FILL);
        paintPointOuter.setColor(ContextCompat.getColor(context, colorPointOuter));
        paintPointOuter.setStyle(Paint.Style.FILL);
        paintPointSelected.setColor(ContextCompat.getColor(context, colorPointSelected));
        paintPointSelected.setStyle(Paint.Style.FILL);
        paintHorizontalLine.setColor(ContextCompat.getColor(context, colorHorizontalLine));
        paintHorizontalLine.setStrokeWidth(horizontalLineStrokeWidth);
        paintTextBottom.setColor(ContextCompat.getColor(context, colorText));
        paintTextBottom.setTextAlign(Paint.Align.LEFT);
        paintTextBottom.setTypeface(FontUtil.getTypeface(context, attrs));
        paintTextSide.setColor(ContextCompat.getColor(context, colorText));
        paintTextSide.setTextAlign(Paint.Align.RIGHT);
        paintTextSide.setTypeface(FontUtil.getTypeface(context, attrs));
        paintPopUpText.setColor(ContextCompat.getColor(context, colorPopUpText));
        paintPopUpText.setTextAlign(Paint.Align.CENTER);
        paintPopUpText.setTypeface(FontUtil.getTypeface(context, attrs));

        // This runs last because it measures text height with the configured paints.
        setTextSize(labelsTextSize);
    }

    /**
     * Applies the size to all three text paints. It then measures the height of "M" as the text
     * height used for label offsets and for the top and bottom padding. requestLayout follows
     * because those paddings change the chart area.
     */
    public void setTextSize(float textSize) {
        paintTextBottom.setTextSize(textSize);
        paintTextSide.setTextSize(textSize);
        paintPopUpText.setTextSize(textSize);

        paintTextBottom.getTextBounds("M", 0, 1, bounds);
        textHeightPX = bounds.height();

        requestLayout();
    }

    /**
     * Stores the values and labels without a usage list, so popups show only the formatted value.
     * Entries of -1 never raise the maximum, which sets the unit type, label scale and label
     * column width. Coordinates are rebuilt in onLayout after requestLayout.
     */
    public void setData(long[] data, String[] bottomLabels) {
        this.data = data;
        this.bottomLabels = bottomLabels;
        selectedDataIndex = -1;
        maxValue = 0;
        this.dataUsage = null;

        for (long value : this.data) {
            if (value > maxValue) {
                maxValue = value;
            }
        }
        valueType = FormatUtil.getValueTypeFromBytes(maxValue);
        calculateMaxLeftLabelAndStep();

        setLeftTextMaxWidth(FormatUtil.getValueTypeString(valueType));
        leftSideMargin = leftTextMargin + leftTextMaxWidth;
        requestLayout();
    }


    /**
     * Works like the other overload but keeps dataUsage and period so the popup can show dates.
     * dataUsage is indexed from the first non-negative entry; see getPopUpString.
     */
    public void setData(long[] data, List<DataUsage> dataUsage,  String[] bottomLabels, int period) {
        this.data = data;
        this.bottomLabels = bottomLabels;
        selectedDataIndex = -1;
        maxValue = 0;
        this.dataUsage = dataUsage;
        this.period = period;

        for (long value : this.data) {
            if (value > maxValue) {
                maxValue = value;
            }
        }
        valueType = FormatUtil.getValueTypeFromBytes(maxValue);
        calculateMaxLeftLabelAndStep();

        setLeftTextMaxWidth(FormatUtil.getValueTypeString(valueType));
        leftSideMargin = leftTextMargin + leftTextMaxWidth;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The bottom label row (text height plus its margin) is taken off the height, and the left
        // label column off the width. The paddings already include the extra room added by the
        // overrides at the end of the class.
        chartHeight = getHeight() - getPaddingTop() - getPaddingBottom() - textHeightPX - textBottomMargin;
        chartWidth = getWidth() - getPaddingLeft() - getPaddingRight() - leftSideMargin;

        // Before setData there is nothing to convert.
        if (data != null) calculateDrawingDataY();
    }

    //To convert data to coordinates on screen
    private void calculateDrawingDataY() {
        drawingData.clear();
        usefulDataStartIndex = -1;
        for (int i = 0; i < data.length; i++) {
            // Only exactly -1 marks a gap here.
            if (data[i] == -1) {
                drawingData.add(NO_DATA);
            } else {
                if (usefulDataStartIndex == -1)
                    usefulDataStartIndex = i;
                // Maps 0 to the bottom edge and maxLabelValue to the top. With top padding 40,
                // chartHeight 300, value 3000 and maxLabelValue 6000: y = 40 + 300 × 0.5 = 190.
                drawingData.add(getPaddingTop() + chartHeight * (1 - (float) data[i] / maxLabelValue));
            }
        }
        // With no real values, lines start from index 0 and simply find no pairs to join.
        if (usefulDataStartIndex == -1)
            usefulDataStartIndex = 0;
    }

    private void calculateMaxLeftLabelAndStep() {
        // The first step is a power of ten in valueType units, no larger than maxValue /
        // valueType. With valueType 1 and maxValue 4500, initialStep is 1000. A maxValue of 0
        // gives a step of one valueType and a top label of one unit.
        long initialStep = (long) Math.pow(10, maxValue > 0 ? (int) Math.log10(maxValue / valueType) : 0) * valueType;
        leftLabelStep = initialStep;
        // The step grows by whole initial steps until maxValue holds at most two of them. Here
        // 4500 / 1000 = 4, so the step becomes 2000, and 4500 / 2000 = 2 stops the loop.
        while (maxValue / leftLabelStep > 2) {
            leftLabelStep += initialStep;
        }
        // The top label is the next multiple above maxValue: (2 + 1) × 2000 = 6000, giving labels
        // 0, 2000, 4000 and 6000. The result always exceeds maxValue, and there are two to four
        // gridlines.
        maxLabelValue = (maxValue / leftLabelStep + 1) * leftLabelStep;
    }

    /**
     * Measures the top label and the unit string and keeps the larger width, so the label column
     * fits both.
     */
    private void setLeftTextMaxWidth(String units) {
        String maxLabel = FormatUtil.bytesToString(maxLabelValue, valueType);
        paintTextSide.getTextBounds(maxLabel, 0, maxLabel.length(), bounds);
        int maxLabelWidth = bounds.width();

        paintTextSide.getTextBounds(units, 0, units.length(), bounds);
        leftTextMaxWidth = Math.max(maxLabelWidth, bounds.width());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With several points, the first sits at the left edge and the last at the right edge, so
        // n points share n - 1 gaps. A single point uses the whole width as its step.
        if (data == null || data.length == 0) {
            return;
        } else if (data.length == 1) {
            pointStep = chartWidth;
        } else {
            pointStep = chartWidth / (data.length - 1);
        }

        // The order sets the stacking: gridlines and labels at the back, then the fill, the line
        // over it, and the points on top.
        drawLeftLabelsWithLines(canvas);
        drawBottomLabels(canvas);
        drawBulkChart(canvas);
        drawChartLines(canvas);
        drawChartPoints(canvas);
    }


    private void drawBulkChart(Canvas canvas) {
        float startX = getPaddingLeft() + leftSideMargin;

        // Traces an outline from the baseline at the left edge through each point.
        path.reset();
        path.moveTo(startX, getPaddingTop() + chartHeight);
        for (Float aDrawingData : drawingData) {
            // A gap drops the outline to the baseline at the previous, current and next x. The
            // fill therefore touches zero across the gap instead of bridging it.
            if (aDrawingData.equals(NO_DATA)) {
                path.lineTo(startX - pointStep, chartHeight + getPaddingTop());
                path.lineTo(startX, chartHeight + getPaddingTop());
                path.lineTo(startX + pointStep, chartHeight + getPaddingTop());
            } else {
                path.lineTo(startX, aDrawingData);
            }
            startX += pointStep;
        }

        // After the loop, startX is one step past the last point. So this drops to the baseline
        // under the last point and then returns to the start, and the FILL paint closes the shape.
        path.lineTo(startX - pointStep, getPaddingTop() + chartHeight);
        path.lineTo(getPaddingLeft() + leftSideMargin, getPaddingTop() + chartHeight);


        canvas.drawPath(path, paintBulk);
    }

    private void drawChartLines(Canvas canvas) {
        float pointProgressX = getPaddingLeft() + leftSideMargin;
        // The first step skips past all leading points without data
        float step = pointStep * (usefulDataStartIndex + 1);
        // Each pass moves pointProgressX to the x of index i. With usefulDataStartIndex 2, the
        // first pass lands on left + 3 × pointStep, the x of index 3; after that it moves one step
        // at a time.
        for (int i = usefulDataStartIndex + 1; i < drawingData.size(); i++) {
            pointProgressX += step;
            // A segment is drawn only when both ends have data, which leaves a break around any -1
            // entry.
            if (!drawingData.get(i).equals(NO_DATA) && !drawingData.get(i - 1).equals(NO_DATA)) {
                canvas.drawLine(pointProgressX - pointStep, drawingData.get(i - 1), pointProgressX, drawingData.get(i), paintLine);
            }
            step = pointStep;
        }
    }

    private void drawChartPoints(Canvas canvas) {
        float pointProgressX = getPaddingLeft() + leftSideMargin;
        for (int i = 0; i < drawingData.size(); i++) {
            if (drawingData.get(i).equals(NO_DATA)) {
                // x still advances over gaps, so later points stay aligned with their index.
                pointProgressX += pointStep;
                continue;
            } else if (i == selectedDataIndex) {
                // The selected point gets a larger circle in the selected color, then two
                // inner-radius circles, the second painted over the first with the fill paint.
                canvas.drawCircle(pointProgressX, drawingData.get(i), pointSelectedRadius, paintPointSelected);
                canvas.drawCircle(pointProgressX, drawingData.get(i), pointsInnerRadius, paintPointOuter);
                canvas.drawCircle(pointProgressX, drawingData.get(i), pointsInnerRadius, paintBulk);
            } else {
                // Other points are drawn as an outer circle with a smaller inner circle on top.
                canvas.drawCircle(pointProgressX, drawingData.get(i), pointsOuterRadius, paintPointOuter);
                canvas.drawCircle(pointProgressX, drawingData.get(i), pointsInnerRadius, paintPointInner);
            }

            pointProgressX += pointStep;
        }
    }

    private void drawLeftLabelsWithLines(Canvas canvas) {
        // There is one gridline per step from 0 up to maxLabelValue inclusive. labelsAmount is 1
        // to 3, so two to four lines are drawn.
        long labelsAmount = maxLabelValue / leftLabelStep;


        for (int i = 0; i <= labelsAmount; i++) {
            // Line i sits at fraction i / labelsAmount of the height, measured up from the bottom.
            // The label's baseline is half a text height lower to center it on the line, and its
            // right edge ends at the label column.
            float currentPositionY = getPaddingTop() + chartHeight * (1 - (float) i / labelsAmount);
            canvas.drawText(FormatUtil.bytesToString(leftLabelStep * i, valueType), getPaddingLeft() + leftTextMaxWidth, currentPositionY + textHeightPX / 2, paintTextSide);
            canvas.drawLine(getPaddingLeft() + leftSideMargin, currentPositionY, getPaddingLeft() + leftSideMargin + chartWidth, currentPositionY, paintHorizontalLine);
        }
        // The unit name is drawn above the top gridline, inside the extra top padding added by
        // getPaddingTop.
        canvas.drawText(FormatUtil.getValueTypeString(valueType), getPaddingLeft() + leftTextMaxWidth, getPaddingTop() - textHeightPX / 2 - bottomUnitsOfMeasurementMargin, paintTextSide);
    }

    private void drawBottomLabels(Canvas canvas) {
        // Fewer than two labels draws nothing, because the spacing divides by the count minus one.
        if (bottomLabels == null || bottomLabels.length == 0 || bottomLabels.length == 1)
            return;
        // The spacing puts the last label's right edge on the chart's right edge. With chartWidth
        // 600, a last label 40 wide and 5 labels, the gap is 140 and the labels start at 0, 140,
        // 280, 420 and 560.
        float margin = (chartWidth - paintTextBottom.measureText(bottomLabels[bottomLabels.length - 1])) / (bottomLabels.length - 1);
        float startX = getPaddingLeft() + leftSideMargin;
        for (String bottomLabel : bottomLabels) {
            // The baseline sits below the chart bottom by the label margin plus the text height.
            canvas.drawText(bottomLabel, startX, chartHeight + getPaddingTop() + textBottomMargin + textHeightPX, paintTextBottom);
            startX += margin;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on touch-down keeps the touch sequence coming to this view, so the
        // matching touch-up reaches handleActionUp. Any highlight is cleared at once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            selectedDataIndex = -1;
            invalidate();
            return true;
        }
        // Non-down events go to the base View unless a touch-up hit a point.
        return handleActionUp(event) || super.onTouchEvent(event);
    }

    private boolean handleActionUp(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float touchX = event.getX();
            float touchY = event.getY();
            // x advances exactly as in drawChartPoints, so the hit areas line up with the drawn
            // points.
            float pointProgressX = getPaddingLeft() + leftSideMargin;

            for (int i = 0; i < drawingData.size(); i++) {
                if (drawingData.get(i).equals(NO_DATA)) {
                    pointProgressX += pointStep;
                    continue;
                } else if ((touchX < pointProgressX + selectedTouchRadius) && (touchX > pointProgressX - selectedTouchRadius)
                        && (touchY < drawingData.get(i) + selectedTouchRadius) && (touchY > drawingData.get(i) - selectedTouchRadius)) {
                    // Each hit area is a square of side 2 × selectedTouchRadius around the point.
                    // The first point whose square contains the touch wins.
                    selectedDataIndex = i;
                    invalidate();
                    showPopup(pointProgressX, drawingData.get(i));
                    return true;
                }
                pointProgressX += pointStep;
            }
        }
        // A touch-up away from every point, and any other action, returns false.
        return false;
    }

    /**
     * Clears the highlight whenever the popup closes.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            selectedDataIndex = -1;
            invalidate();
        }
    };

    private void showPopup(float x, float y) {
        String dataString = getPopUpString();
        View view = producePopupTextView(dataString);
        int[] xy = new int[2];
        getLocationOnScreen(xy);
        PopupWindow popup = producePopup(view);
        popup.setOnDismissListener(dismissListener);
        paintTextSide.getTextBounds(dataString, 0, dataString.length(), bounds);
        // Converts the point to screen coordinates using the view's on-screen origin. The popup's
        // left edge is the point x minus half the text width (measured with the side-label paint)
        // and the padding. Its top is above the point by the text height, two paddings and the
        // bottom margin.
        popup.showAtLocation(this, Gravity.NO_GRAVITY, (int) (xy[0] + x - bounds.width() / 2 - textPopUpPadding), (int) (xy[1] + y - bounds.height() - textPopUpPadding * 2 - popUpBottomMargin));
    }

    private View producePopupTextView(String text) {
        int padding = (int) textPopUpPadding;
        // Inflated without a parent, since PopupWindow hosts it. Each popup reuses the same
        // popupBackground drawable.
        View popUpView = inflate(getContext(), R.layout.pop_up_textview, null);
        final TextView tv = (TextView) popUpView.findViewById(R.id.popup_text);
        tv.setTextColor(ContextCompat.getColor(getContext(), colorPopUpText));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, popupTextSize);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTypeface(FontUtil.getTypeface(getContext(), attributeSet));
        tv.setBackgroundDrawable(popupBackground);
        tv.setText(text);
        return popUpView;
    }

    private PopupWindow producePopup(View view) {
        // The popup wraps its content. A background drawable together with outside-touchable lets
        // a tap outside the popup dismiss it.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        return popup;
    }

    @NonNull
    private String getPopUpString() {
        // Counts the leading negative entries. dataUsage is indexed as if these entries were
        // absent.
        int count = 0;
        for (int i = 0; i < data.length; i++) {
            if (data[i] < 0) {
                count++;
            } else {
                break;
            }
        }

        int usageIndex = 0;
        int dataIndex = selectedDataIndex;

        // Both inner branches give usageIndex = selectedDataIndex - count. With data [-1, -1, 5,
        // 7] and index 3 selected, dataIndex stays 3 and usageIndex is 1. Without leading gaps,
        // the two indices are equal.
        if (count != 0){
            if (dataIndex + 1 == data.length) {
                dataIndex = data.length - 1;
                usageIndex = dataIndex - count;
            }
        else
            usageIndex = selectedDataIndex - count;
        }
        else {
            dataIndex = selectedDataIndex;
            usageIndex = selectedDataIndex;
        }


        // Without a usage list, only the formatted value of the point is shown.
        if (dataUsage == null) {
            return FormatUtil.bytesToStingWithValue(data[dataIndex], valueType);
        }

        // Periods 0 and 1 show a range from timeFrom to an end date taken just before the start of
        // timeTo's day. Period 2 shows only the start date, period 3 adds its hour, and any other
        // period gives an empty string.
        switch (period) {
            case 0:
                return CalendarUtil.getDateFromCurrentMillis(dataUsage.get(usageIndex).getTimeFrom())
                        + " to " + CalendarUtil.getDateFromCurrentMillis(CalendarUtil.getTimeOnStartOfDay(dataUsage.get(usageIndex).getTimeTo()) - 2)
                        + ": " + FormatUtil.bytesToStingWithValue(data[dataIndex], valueType);

            case 1:
                return CalendarUtil.getDateFromCurrentMillis(dataUsage.get(usageIndex).getTimeFrom())
                        + " to " + CalendarUtil.getDateFromCurrentMillis(CalendarUtil.getTimeOnStartOfDay(dataUsage.get(usageIndex).getTimeTo()) - 2)
                        + ": " + FormatUtil.bytesToStingWithValue(data[dataIndex], valueType);

            case 2:
                return CalendarUtil.getDateFromCurrentMillis(dataUsage.get(usageIndex).getTimeFrom())
                        + ": " + FormatUtil.bytesToStingWithValue(data[dataIndex], valueType);

            case 3:
                return CalendarUtil.getDateFromCurrentMillis(dataUsage.get(usageIndex).getTimeFrom())
                        + " " + CalendarUtil.getHourFromCurrentMillis(dataUsage.get(usageIndex).getTimeFrom())
                        + ": " + FormatUtil.bytesToStingWithValue(data[dataIndex], valueType);

            default:
                return "";
        }
     }

    @Override
    public int getPaddingRight() {
        // All layout, drawing and hit-test code reads padding through these overrides. The right
        // side adds the selected-point radius, so a selected last point is not clipped.
        return (int) (super.getPaddingRight() + pointSelectedRadius);
    }

    @Override
    public int getPaddingLeft() {
        // The left side adds 3 pixels to the declared padding.
        return super.getPaddingLeft() + 3;
    }

    @Override
    public int getPaddingBottom() {
        // The bottom adds half a text height below the bottom label row.
        return super.getPaddingBottom() + (int) (textHeightPX / 2);
    }

    @Override
    public int getPaddingTop() {
        // The top adds one and a half text heights plus the unit margin, leaving room for the unit
        // label above the top gridline.
        return super.getPaddingTop() + (int) (textHeightPX * 1.5 + bottomUnitsOfMeasurementMargin);
    }
}
