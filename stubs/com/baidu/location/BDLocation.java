/* Stand-in for the Baidu location SDK (not served): a device and a location server. */
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeServerError = 167;

    private final int locType;
    private final String district;

    public BDLocation(int locType, String district) {
        this.locType = locType;
        this.district = district;
    }

    public int getLocType() {
        return locType;
    }

    public String getDistrict() {
        return district;
    }
}
