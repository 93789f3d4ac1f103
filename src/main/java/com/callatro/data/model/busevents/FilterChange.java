/*
 * Carries a chosen data type and period as an event, and reports whether each differs from the
 * caller's current choice.
 */
package com.callatro.data.model.busevents;

public class FilterChange {

    private int dataType;
    private int period;

    public FilterChange(int dataType, int period) {
        this.dataType = dataType;
        this.period = period;
    }

    public int getDataType() {
        return dataType;
    }

    public int getPeriod() {
        return period;
    }

    /**
     * Returns true when the values differ.
     */
    public boolean isDataTypeChange(int chosenDataType) {
        return dataType != chosenDataType;
    }

    public boolean isPeriodChange(int chosenPeriod) {
        return period != chosenPeriod;
    }
}
