/*
 * Application entry point that builds the Dagger component when the object is constructed. On
 * create it activates Yandex Metrica using a key from resources. It then finds this process's name
 * by matching its pid among the running app processes. Ad SDKs and the app-open manager are set up
 * only when that name equals the package name.
 */
package com.jalvatia.quarbonus

import android.app.ActivityManager
import android.app.Application
import android.os.Process

import app.nerita.adopt.me.pets.R

import com.google.android.gms.ads.MobileAds
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import di.AppComponent
import di.DaggerAppComponent

class App : Application() {
    val appComponent: AppComponent = DaggerAppComponent.builder()
            .application(this)
            .build()

    override fun onCreate() {
        super.onCreate()

        val configuration = YandexMetricaConfig.newConfigBuilder(applicationContext.getString(R.string.app_metrica_key)).build()
        YandexMetrica.activate(applicationContext, configuration)
        YandexMetrica.enableActivityAutoTracking(this)

        val processName = packageName
        var currentProcess: String? = null
        val myPid = Process.myPid()
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // If no entry matches the pid, currentProcess stays null, so the comparison below fails
        // and ads are not set up.
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == myPid) {
                currentProcess = processInfo.processName
                break
            }
        }
        // Ads are set up only in the app's main process
        if (processName == currentProcess) {
            MobileAds.initialize(this) {}
            // The instance is not stored; its init registers it for activity and process lifecycle
            // callbacks, and those registrations keep it reachable.
            AppOpenManager(this)
            StartAppAd.disableSplash()
            StartAppSDK.setTestAdsEnabled(false)
        }
    }
}
