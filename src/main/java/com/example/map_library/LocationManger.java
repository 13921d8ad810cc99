/*
 * Keeps one shared instance whose live data receives a device location. getLocation tries GPS and
 * then network, skipping disabled providers. It publishes the first cached fix it finds. Otherwise
 * it registers a listener that publishes the first fresh fix and unregisters itself. Observers
 * read results through getLocationLiveData, and every call may publish again.
 */
package com.example.map_library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

/**
 * One location fix at a time from the device's location service, published on the live data.
 * Callers hold the location permission.
 */
public class LocationManger {
    private final MutableLiveData<Location> locationLiveData = new MutableLiveData<>();

    public static LocationManger getInstance() {
        // The nested holder class builds the instance on first access, once, under the JVM's
        // class-initialisation rules.
        return holder.instance;
    }

    public MutableLiveData<Location> getLocationLiveData() {
        return locationLiveData;
    }

    @SuppressLint("MissingPermission")
    public void getLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                manager.removeUpdates(this);
                locationLiveData.setValue(location);
            }
        };
        // The same listener may be registered with both providers. The first fix from either one
        // removes it from both, because removeUpdates takes the listener, not a provider.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!manager.isProviderEnabled(provider)) continue;
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                locationLiveData.setValue(last);
                return;
            }
            // Zero time and zero distance ask for the next fix as soon as possible. Delivery on
            // the main looper keeps the listener's setValue on the main thread, which LiveData
            // requires.
            manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        }
    }

    private static class holder {
        private static final LocationManger instance = new LocationManger();
    }
}
