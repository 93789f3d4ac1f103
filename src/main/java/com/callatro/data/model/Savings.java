/*
 * Holds a single private message string, with no constructor or accessors.
 */
package com.callatro.data.model;

@SuppressWarnings("FieldCanBeLocal")
public class Savings {
    private String message;
}
