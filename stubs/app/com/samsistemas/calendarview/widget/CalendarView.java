// Stand-in for com.samsistemas.calendarview.widget.CalendarView (samsistemas CalendarView library, not
// served): a month grid with previous/next month buttons where a tap selects a day. The selected day is
// read and set as epoch milliseconds (the start of that day).
package com.samsistemas.calendarview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class CalendarView extends LinearLayout {

    private final TextView title;
    private final TextView[] dayCells = new TextView[6 * 7];
    private final Calendar month = Calendar.getInstance();
    private final int accentColor;
    private long selectedDate;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorAccent});
        accentColor = a.getColor(0, Color.BLACK);
        a.recycle();

        LinearLayout header = addRow();
        TextView previous = addCell(header, "\u2039");
        title = addCell(header, null);
        TextView next = addCell(header, "\u203A");
        ((LayoutParams) title.getLayoutParams()).weight = 5;
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(1);
            }
        });

        LinearLayout weekDays = addRow();
        String[] names = new DateFormatSymbols().getShortWeekdays();
        int first = month.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            addCell(weekDays, names[(first - 1 + i) % 7 + 1]);
        }
        for (int i = 0; i < dayCells.length; i++) {
            final TextView cell = addCell(i % 7 == 0 ? addRow() : (LinearLayout) getChildAt(getChildCount() - 1), null);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar day = (Calendar) month.clone();
                    day.set(Calendar.DAY_OF_MONTH, Integer.parseInt(cell.getText().toString()));
                    setSelectedDate(day.getTimeInMillis());
                }
            });
            dayCells[i] = cell;
        }
        setSelectedDate(System.currentTimeMillis());
    }

    /** Selects the day holding the given time and shows its month. */
    public void setSelectedDate(long date) {
        month.setTimeInMillis(date);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        selectedDate = month.getTimeInMillis();
        month.set(Calendar.DAY_OF_MONTH, 1);
        showMonth(0);
    }

    /** The selected day, as the time its day starts at. */
    public long getSelectedDate() {
        return selectedDate;
    }

    private void showMonth(int offset) {
        month.add(Calendar.MONTH, offset);
        title.setText(DateFormat.format("MMMM yyyy", month));
        int lead = (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar day = (Calendar) month.clone();
        for (int i = 0; i < dayCells.length; i++) {
            TextView cell = dayCells[i];
            int dayOfMonth = i - lead + 1;
            boolean inMonth = dayOfMonth >= 1 && dayOfMonth <= days;
            cell.setText(inMonth ? String.valueOf(dayOfMonth) : "");
            cell.setEnabled(inMonth);
            boolean selected = false;
            if (inMonth) {
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                selected = day.getTimeInMillis() == selectedDate;
            }
            cell.setBackgroundColor(selected ? accentColor : Color.TRANSPARENT);
            cell.setTextColor(selected ? Color.WHITE : title.getCurrentTextColor());
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addCell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
