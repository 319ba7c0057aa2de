package ads

typealias BannerAdView = app.adsdk.BannerAdView
