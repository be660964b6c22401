package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation: a place read from the setting
 * homefast.location ("province,city,district,street,latitude,longitude").
 */
public class BDLocation {
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final double latitude;
    private final double longitude;

    /**
     * Unlike Baidu's SDK, which fills locations from positioning, this reads the homefast.location
     * property or a fixed default.
     */
    public BDLocation() {
        String[] parts = System.getProperty("homefast.location", "广东省,深圳市,南山区,科技园路,22.54,113.95").split(",");
        province = parts[0];
        city = parts[1];
        district = parts[2];
        street = parts[3];
        latitude = Double.parseDouble(parts[4]);
        longitude = Double.parseDouble(parts[5]);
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

    public String getStreet() {
        return street;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
