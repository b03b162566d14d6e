/*
 * Turns GPS fixes into TBLocation values for a listener. startLocation registers the single
 * mLocationListener on the main looper, each fix goes to onSuccess, and stopLocation or destroy
 * unregisters it. The first fix also starts a background thread that reverse-geocodes it once.
 * That thread stores the address in a volatile field, which later fixes read. A failed
 * registration is reported through onError.
 */
package com.norvovel.android.tuba40.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.norvovel.android.tuba40.bean.TBLocation;

import java.util.List;
import java.util.Locale;

/**
 * GPS positions from Android's location service, handed to the listener on the main thread while
 * started. The region (province, city, district) is looked up once, at the first position, off the
 * main thread; positions that come before it is known carry no region.
 */
public class LocationUtil2 {

    public interface OnLocationListener {
        void onSuccess(TBLocation location);

        /** No location permission, or no GPS on this phone. */
        void onError();
    }

    private final Context mContext;
    private OnLocationListener mListener;
    /**
     * Written by the geocoding thread and read on the main thread, hence volatile; it stays null
     * until the lookup returns an address, and also when the lookup fails.
     */
    private volatile Address mAddress;
    /**
     * Set on the first fix and never cleared, so at most one geocoding thread is started for each
     * instance.
     */
    private boolean mAddressLookedUp;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mListener == null) {
                return;
            }
            if (!mAddressLookedUp) {
                mAddressLookedUp = true;
                new Thread(() -> mAddress = lookUpAddress(location)).start();
            }
            // Until the geocoding thread has stored an address, the three region fields are passed
            // as null.
            mListener.onSuccess(new TBLocation(location.getLatitude(), location.getLongitude(), location.getBearing(),
                    location.getTime(), mAddress == null ? null : mAddress.getAdminArea(),
                    mAddress == null ? null : mAddress.getLocality(), mAddress == null ? null : mAddress.getSubLocality()));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationUtil2(Context context, OnLocationListener listener) {
        mContext = context.getApplicationContext();
        mListener = listener;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        try {
            // Asks for updates at most every 1000 ms with no minimum distance, delivered on the
            // main looper. A missing permission throws SecurityException, and a phone without a
            // GPS provider throws IllegalArgumentException.
            manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, mLocationListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            if (mListener != null) {
                mListener.onError();
            }
        }
    }

    public void stopLocation() {
        manager().removeUpdates(mLocationListener);
    }

    public void destroy() {
        stopLocation();
        // With the listener cleared, a fix that still arrives returns early instead of reaching
        // the caller.
        mListener = null;
    }

    private LocationManager manager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    private Address lookUpAddress(Location location) {
        try {
            // Asks for a single result; no result, or any exception from the geocoder, yields
            // null.
            List<Address> addresses = new Geocoder(mContext, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (Exception e) {
            return null;
        }
    }
}
