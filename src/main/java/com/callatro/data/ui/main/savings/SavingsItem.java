/*
 * Savings list entry: its name keys uploaded answers, and zero priority marks it hideable.
 */
package com.callatro.data.ui.main.savings;

public interface SavingsItem {
    String getName();

    int getPriority();
}
