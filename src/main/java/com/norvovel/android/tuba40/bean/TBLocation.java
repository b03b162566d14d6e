/*
 * Holds one position fix, with its bearing, time and region names, as an immutable value; it only
 * stores and returns what it was built with.
 */
package com.norvovel.android.tuba40.bean;

/**
 * A position from LocationUtil2, with the region it lies in when the geocoder knows it.
 */
public class TBLocation {

    private final double latitude;
    private final double longitude;
    private final float bearing;
    private final long time;
    private final String province;
    private final String city;
    private final String district;

    /**
     * Takes every value as given, with no range or null checks, so missing region names reach the
     * getters unchanged.
     */
    public TBLocation(double latitude, double longitude, float bearing, long time, String province, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
        this.time = time;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getBearing() {
        return bearing;
    }

    public long getTime() {
        return time;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
