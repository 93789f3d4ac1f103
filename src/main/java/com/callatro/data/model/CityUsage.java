/*
 * Holder for a city name, an integer usage amount and a usage description, set only in the
 * constructor and read through getters.
 */
package com.callatro.data.model;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class CityUsage {
    private String name;
    private int usage;
    private String usageDescription;

    public CityUsage(String name, int usage, String usageDescription) {
        this.name = name;
        this.usage = usage;
        this.usageDescription = usageDescription;
    }

    public String getName() {
        return name;
    }

    public int getUsage() {
        return usage;
    }

    public String getUsageDescription() {
        return usageDescription;
    }
}
