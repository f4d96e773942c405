/* Stand-in for the Baidu location SDK (not served): a device and a location server. */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** GPS fixes come from Android's LocationManager, and their districts from Android's Geocoder. */
public class LocationClient implements LocationListener {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
    }

    @Override
    public void onLocationChanged(Location fix) {
        // Only the GPS and server-error types arise here; the real client also reports network and
        // offline location types.
        int type = BDLocation.TypeGpsLocation;
        String district = null;
        if (option.isNeedAddress()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses == null || addresses.isEmpty()) {
                    type = BDLocation.TypeServerError;
                } else {
                    district = addresses.get(0).getSubLocality();
                }
            } catch (IOException e) {
                type = BDLocation.TypeServerError;
            }
        }
        BDLocation location = new BDLocation(type, district);
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
