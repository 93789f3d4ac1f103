package com.callatro.data.model;

public class PlaceAddress {

    private final String street;
    private final String city;

    public PlaceAddress(String street, String city) {
        this.street = street;
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }
}
