package com.example.map_library;

/**
 * Events of the map view.
 */
public interface MapListener {
    /**
     * Posted after setListener, so it runs once per listener set.
     */
    void onMapLoaded();

    void onIconClick(double lat, double lng);

    /** The place at the map's centre, with the code and name of its region ("" when none). */
    void locationMsg(String lat, String lng, String code, String name);
}
