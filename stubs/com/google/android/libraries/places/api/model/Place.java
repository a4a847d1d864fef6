// Stand-in for Places' Place: a place the user named (no lookup service behind it).
package com.google.android.libraries.places.api.model;

public class Place {
    private final String id, name;

    public Place(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public enum Field {
        ID, NAME, LAT_LNG
    }
}
