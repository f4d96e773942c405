/*
 * Wraps one location client made from the given context: callers register listeners, set an option
 * and call start, and each location update goes to every listener. getDefaultLocationClientOption
 * builds a new option on each call without applying it; it counts only once it is passed to
 * setLocationOption.
 */
package com.ixsafen.dznews;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService {

    private LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    // The address is asked for, since the app reads the district of each fix.
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        return option;
    }

    public void start() {
        client.start();
    }
}
