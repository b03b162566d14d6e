package com.norvovel.android.tuba40.work;

/**
 * One GPS position of the work monitor; working tells whether it was taken while the work ran
 * (a point of the track) or before, during a pause (only the current position).
 */
public class WorkLocationRecord {

    private final double latitude;
    private final double longitude;
    private final float bearing;
    private final long time;
    private final boolean working;

    public WorkLocationRecord(double latitude, double longitude, float bearing, long time, boolean working) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
        this.time = time;
        this.working = working;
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

    public boolean isWorking() {
        return working;
    }
}
