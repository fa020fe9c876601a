// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: holds the options it is given.
package com.amap.api.location;

public class AMapLocationClientOption {

    /**
     * Only Hight_Accuracy is defined here; the SDK's enum also has Battery_Saving and
     * Device_Sensors.
     */
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationPurpose { SignIn }

    AMapLocationMode locationMode;
    AMapLocationPurpose locationPurpose;
    boolean needAddress;
    boolean onceLocationLatest;
    boolean locationCacheEnable = true;

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setLocationPurpose(AMapLocationPurpose locationPurpose) {
        this.locationPurpose = locationPurpose;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
    }
}
