// Stands in for the StartApp SDK's settings: records whether test ads were asked for.
package com.startapp.sdk.adsbase;

public final class StartAppSDK {
    public static Boolean testAdsEnabled;

    public static void setTestAdsEnabled(Boolean enabled) {
        testAdsEnabled = enabled;
    }
}
