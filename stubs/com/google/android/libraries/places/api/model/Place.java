// Stand-in for Places' Place: a place the user named.
package com.google.android.libraries.places.api.model;

public class Place {
    private final String name;

    public Place(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public enum Field {
        ID, NAME, LAT_LNG
    }
}
