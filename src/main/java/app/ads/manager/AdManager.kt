/*
 * Requests and shows mobile ads in three forms: one interstitial, native ads inflated into a
 * caller's container, and banners placed in a given AdView. Each load path first checks that the
 * active network is connected. The interstitial and native paths also do nothing when the ads-free
 * preference is set. Debug builds of the interstitial and banner paths use fixed test-device
 * requests, while every other request comes from buildAdRequest, which adds a non-personalized
 * flag when the stored "NPA" preference is true. The interstitial is created once per manager and
 * shared with InterstitialAdListener, which shows it when a load started by showInterstitial
 * completes.
 */
package app.ads.manager

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.apptech.family.locator.R
import com.bumptech.glide.Glide
import com.apptech.family.locator.BuildConfig
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.ss.baseApp.BaseApplication

/**
 * preferences supplies both the ads-free flag, through getBoolean, and the raw shared preferences
 * that buildAdRequest reads directly.
 */
class AdManager(val preferences: SettingsStore) {

    val TAG: String = AdManager::class.java.name
    /**
     * This is the application context, not the one passed to loadNativeAd. It is used to create
     * the interstitial and for the Glide icon loads.
     */
    var context: Context = BaseApplication.instance
    val interstitialAd: InterstitialAd

    /**
     * The interstitial and its unit id are set here, so they are ready before the first
     * showInterstitial call.
     */
    init {
        interstitialAd = InterstitialAd(context)
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
    }

    /**
     * An already loaded ad is shown at once. Otherwise, when online, a load is started and
     * InterstitialAdListener is attached, so the ad appears later on its own, when loading
     * finishes, rather than during this call.
     */
    fun showInterstitial() {
        if (preferences.getBoolean(SettingsStore.PrefKey.IS_APP_ADS_FREE, false)) {
            return
        }

        if (interstitialAd.isLoaded()) {
            interstitialAd.show()
        } else {
            val connMgr =
                BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                if (!preferences.getBoolean(SettingsStore.PrefKey.IS_APP_ADS_FREE, false)) {
                    // In debug builds the request only registers test devices and never carries
                    // the npa extras that buildAdRequest may add.
                    val adRequest = if (BuildConfig.DEBUG) {
                        val builder = AdRequest.Builder()
                        builder.addTestDevice("E7F952AC3D42CC4933C763E9C67BA3D5")
                        builder.addTestDevice("EF39BA2628862F6D326C8BB568BC188B")
                        builder.build()
                    } else {
                        buildAdRequest()
                    }

                    interstitialAd.loadAd(adRequest)
                    interstitialAd.setAdListener(InterstitialAdListener(this))
                }
            }
        }
    }

    /**
     * Builds an AdLoader for one unified native ad. When the ad arrives, the listener inflates the
     * layout chosen by adLayoutType, binds the ad's fields into it and replaces the container's
     * content. Debug builds also use buildAdRequest here.
     */
    fun loadNativeAd(context: Context, adContainer: FrameLayout, adLayoutType: AdLayoutType) {
        val connMgr =
            BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            if (!preferences.getBoolean(SettingsStore.PrefKey.IS_APP_ADS_FREE, false)) {
                var adLoader: AdLoader? = null
                val adLoaderBuilder = AdLoader.Builder(
                    context,
                    "ca-app-pub-0000000000000000/1111111111"
                )

                val adLoadedListener = UnifiedNativeAd.OnUnifiedNativeAdLoadedListener { ad ->
                    Log.d(TAG, "onNativeAppInstallAdLoaded")

                    val inflatedView: View

                    // MEDIUM_TYPE has no branch of its own and takes the final else, the medium
                    // layout.
                    if (adLayoutType == AdLayoutType.REGULAR_TYPE) {
                        inflatedView = LayoutInflater.from(context).inflate(R.layout.admob_native_layout, null)
                    } else if (adLayoutType == AdLayoutType.BANNER_TYPE) {
                        inflatedView = LayoutInflater.from(context).inflate(R.layout.banner_ad_app_install, null)
                    } else if (adLayoutType == AdLayoutType.MINI_TYPE) {
                        inflatedView = LayoutInflater.from(context).inflate(R.layout.mini_ad_app_install, null)
                    } else {
                        inflatedView = LayoutInflater.from(context).inflate(R.layout.medium_ad_app_install, null)
                    }

                    // The root of each of the four layouts must be a UnifiedNativeAdView, or this
                    // cast throws inside the listener.
                    val adView = inflatedView as UnifiedNativeAdView
                    if (ad != null) {
                        // Any failure while binding is printed and swallowed. The partly filled
                        // view is still attached to the ad and added to the container.
                        try {
                            ad.videoController.setVideoLifecycleCallbacks(AdListenerAdapter(this))
                            // These views are found by id in the inflated layout, so each layout
                            // must define all six ids. A missing id leaves null, and the casts
                            // below then throw into the catch.
                            adView.headlineView = adView.findViewById(R.id.native_title)
                            adView.bodyView = adView.findViewById(R.id.native_text)
                            adView.callToActionView = adView.findViewById(R.id.native_cta)
                            adView.iconView = adView.findViewById(R.id.ad_app_icon)
                            adView.starRatingView = adView.findViewById(R.id.appinstall_stars)
                            adView.mediaView = adView.findViewById(R.id.native_main_image)

                            (adView.headlineView as TextView).text = ad.headline

                            (adView.bodyView as TextView).text = ad.body

                            (adView.callToActionView as Button).text = ad.callToAction

                            // mediaView is used directly, so a layout without native_main_image
                            // fails here and binding stops before the icon and rating.
                            adView.mediaView.setMediaContent(ad.mediaContent)

                            // The ad's icon is used when present. Otherwise the entry at index 0
                            // of ad.images is used; if that is absent, the throw is caught by the
                            // outer try.
                            if (ad.icon != null && ad.icon.uri != null) {
                                val iconUri = ad.icon.uri
                                Glide.with(this.context).load(iconUri).into(adView.iconView as ImageView)
                                Log.d(TAG, "getIcon() -> getUri()")
                            } else {
                                val imageUri = ad.images[0].uri
                                Glide.with(this.context).load(imageUri).into(adView.iconView as ImageView)
                                Log.d(TAG, "getImages() -> getUri()")
                            }
                            if (ad.starRating != null) {
                                (adView.starRatingView as RatingBar).rating =
                                    ad.starRating.toFloat()
                            }
                            adView.starRatingView.visibility = View.GONE
                            adView.setNativeAd(ad)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            adView.setNativeAd(ad)
                        }
                    }

                    // Clearing first means repeated loads into the same container leave only the
                    // latest ad view.
                    adContainer.removeAllViews()
                    adContainer.addView(adView)
                }
                // Registering the ad listener, setting the AdListener and building each have their
                // own try. A RemoteException in one step is logged, and the later steps still run.
                try {
                    adLoaderBuilder.forUnifiedNativeAd(adLoadedListener)
                } catch (e: RemoteException) {
                    Log.w(TAG, "Failed to add google native ad listener", e)
                }

                val adListener = object : AdListener() {
                    override fun onAdFailedToLoad(errorCode: Int) {
                        Log.d(TAG, "onNativeAppInstallAdFailedToLoad")
                    }

                    // A container that was GONE is revealed only once an ad has loaded. An
                    // INVISIBLE container is left as it is.
                    override fun onAdLoaded() {
                        if (adContainer.visibility == View.GONE) {
                            adContainer.visibility = View.VISIBLE
                        }
                        Log.d(TAG, "onNativeAppInstallAdLoaded")
                    }

                    override fun onAdClosed() {
                        Log.d(TAG, "onNativeAppInstallAdClosed")
                    }
                }
                try {
                    adLoaderBuilder.withAdListener(adListener)
                } catch (e: RemoteException) {
                    Log.w(TAG, "Failed to set AdListener.", e)
                }

                try {
                    adLoader = adLoaderBuilder.build()
                } catch (e: RemoteException) {
                    Log.e(TAG, "Failed to build AdLoader.", e)
                }

                // A loader that failed to build requests nothing.
                adLoader?.loadAd(buildAdRequest())
            }
        }
    }

    /**
     * Reads "NPA" straight from the shared preferences, defaulting to false. When it is true, an
     * AdMob adapter extras bundle with npa = "1" is added, which asks for non-personalized ads.
     * Otherwise a plain request is built. Both branches register the same test device.
     */
    fun buildAdRequest(): AdRequest {
        val npaEnabled = preferences.sharedPreferences.getBoolean("NPA", false)
        val adRequest: AdRequest
        if (npaEnabled) {
            val extras = Bundle()
            extras.putString("npa", "1")
            Log.d(TAG, "consent status: npa")
            val builder = AdRequest.Builder()
            builder.addTestDevice("EF39BA2628862F6D326C8BB568BC188B")
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            adRequest = builder.build()
        } else {
            Log.d(TAG, "consent status: pa")
            val builder = AdRequest.Builder()
            builder.addTestDevice("EF39BA2628862F6D326C8BB568BC188B")
            adRequest = builder.build()
        }
        return adRequest
    }

    /**
     * A null adView returns early, but only after the connectivity check. Unlike the other two
     * paths, this one does not read the ads-free preference.
     */
    fun loadBannerAd(adView: AdView?) {
        val connMgr =
            BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            if (adView == null) {
                return
            }

            // Debug requests register four test devices and no consent extras. Release requests go
            // through buildAdRequest.
            val adRequest = if (BuildConfig.DEBUG) {
                val builder = AdRequest.Builder()
                builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                builder.addTestDevice("6EA69F02AC62EF49B7A50F3861B56B0A")
                builder.addTestDevice("0B767C5F76F7D28DAD188CE5FFC41A93")
                builder.addTestDevice("B37D6595ABBAAFA0835B37BDA07C23CC")
                builder.build()
            } else {
                buildAdRequest()
            }

            adView.loadAd(adRequest)
            adView.setAdListener(object : AdListener() {
                // As with native ads, the banner view is only switched from GONE to VISIBLE; any
                // other visibility is left unchanged.
                override fun onAdLoaded() {
                    Log.d(TAG, "AdMob BannerAd -> onAdLoaded")
                    if (adView.visibility == View.GONE) {
                        adView.visibility = View.VISIBLE
                    }
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    Log.d(TAG, "AdMob BannerAd -> onAdFailedToLoad")
                }
            })
        }
    }

    /**
     * Selects which native layout loadNativeAd inflates.
     */
    enum class AdLayoutType {
        REGULAR_TYPE,
        BANNER_TYPE,
        MEDIUM_TYPE,
        MINI_TYPE
    }
}

/**
 * Shows the interstitial as soon as the ad requested by showInterstitial has loaded.
 */
class InterstitialAdListener(val adManager: AdManager) : AdListener() {
    override fun onAdLoaded() {
        adManager.interstitialAd.show()
    }
}

/**
 * Video events of a native ad; only the end is logged.
 */
class AdListenerAdapter(val adManager: AdManager) : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        Log.d(adManager.TAG, "onVideoEnd")
    }
}
