/* Stand-in for the Baidu location SDK (not served): a device and a location server. */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
