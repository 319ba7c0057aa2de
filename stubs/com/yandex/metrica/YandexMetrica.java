// Stands in for the metrics SDK: nothing is sent, the activation and tracking are recorded.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {
    public static YandexMetricaConfig config;
    public static Application trackedApp;

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application app) {
        trackedApp = app;
    }
}
