/*
 * Holds the per-city usage entries for one result, either filled one at a time or taken whole from
 * a list.
 */
package com.callatro.data.model;

import java.util.ArrayList;
import java.util.List;

public class UsageByCities {

    private List<CityUsage> cities;

    public UsageByCities() {
        this.cities = new ArrayList<>();
    }

    /**
     * The given list is stored as is, so a null list makes addCity throw.
     */
    public UsageByCities(List<CityUsage> cities) {
        this.cities = cities;
    }

    public List<CityUsage> getCities() {
        return cities;
    }

    public void addCity(CityUsage cityUsage) {
        cities.add(cityUsage);
    }
}
