package app.ads.manager

import android.content.Context
import android.graphics.drawable.Drawable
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
import com.facebook.ads.BuildConfig
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.ss.baseApp.BaseApplication

import j.g.b.b.i.a.ad2
import j.g.b.b.i.a.cf2
import j.g.b.b.i.a.gf2
import j.g.b.b.i.a.jc2
import j.g.b.b.i.a.p1
import j.g.b.b.i.a.p3
import j.g.b.b.i.a.qc2
import j.g.b.b.i.a.r9
import j.g.b.b.i.a.tc2
import j.g.b.b.i.a.vb2
import j.g.b.b.i.a.w3

/**
 * Interstitial and native loads do nothing while the IS_APP_ADS_FREE preference is true.
 */
class AdManager(val preferences: SettingsStore) {

    val TAG: String = AdManager::class.java.name
    /**
     * Defaults to the application instance, so icon loads below use this context, not the one
     * passed to loadNativeAd.
     */
    var context: Context = BaseApplication.instance
    val interstitialAd: j.g.b.b.a.i

    /**
     * One interstitial is created per AdManager and reused by every showInterstitial call.
     */
    init {
        interstitialAd = j.g.b.b.a.i(context)
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000")
    }

    fun showInterstitial() {
        if (preferences.getBoolean(SettingsStore.PrefKey.IS_APP_ADS_FREE, false)) {
            return
        }

        // Loaded state of the interstitial, read from the ads library's internal manager
        val interstitialCore: cf2 = interstitialAd.a ?: throw NullPointerException()
        // A RemoteException while reading the state counts as not loaded.
        val isLoaded = try {
            if (interstitialCore.e_3 != null) interstitialCore.e_3.c0() else false
        } catch (e: RemoteException) {
            j.g.b.b.e.t.e.e("#008 Must be called on the main UI thread.", e)
            false
        }

        // When not loaded, a new request goes out only if a network is connected. Offline, the
        // call does nothing.
        if (isLoaded) {
            interstitialAd.a()
        } else {
            val connMgr =
                BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                if (!preferences.getBoolean(SettingsStore.PrefKey.IS_APP_ADS_FREE, false)) {
                    // Debug builds send a request with fixed device IDs and no npa extras. Release
                    // builds use buildAdRequest.
                    val adRequest = if (BuildConfig.DEBUG) {
                        val builder = j.g.b.b.a.d.a()
                        builder.a.d.add("E7E82682FFA421C225677D81754D5894")
                        builder.a.d.add("EFD66F91CE164ECBE2D94DACDE40EE5A")
                        builder.a()
                    } else {
                        buildAdRequest()
                    }

                    interstitialAd.a(adRequest)
                    interstitialAd.a(InterstitialAdListener(this))
                }
            }
        }
    }

    /**
     * Does nothing offline or when ads-free. On load, the view inflated for adLayoutType replaces
     * everything in adContainer.
     */
    fun loadNativeAd(context: Context, adContainer: FrameLayout, adLayoutType: AdLayoutType) {
        val connMgr =
            BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            if (!preferences.getBoolean(SettingsStore.PrefKey.IS_APP_ADS_FREE, false)) {
                l.a.a.a.a.m_2.b(context, "context cannot be null")
                val adLoaderFactory: jc2? = tc2.j_3.b
                val adapterCreator = r9()
                var adLoader: j.g.b.b.a.c? = null
                // A missing factory fails fast with NullPointerException before any listener is
                // attached.
                if (adLoaderFactory == null) {
                    throw NullPointerException()
                }
                val nativeAdManager = qc2(
                    adLoaderFactory,
                    context,
                    "ca-app-pub-0000000000000000/1111111111",
                    adapterCreator
                ).a(context, false) as ad2

                val adLoadedListener = j.g.b.b.a.r.j_2.a { ad ->
                    Log.d(TAG, "onNativeAppInstallAdLoaded")

                    val inflater: LayoutInflater
                    val inflatedView: View

                    // MEDIUM_TYPE has no branch of its own and falls to medium_ad_app_install.
                    if (adLayoutType == AdLayoutType.REGULAR_TYPE) {
                        inflater = LayoutInflater.from(context)
                        inflatedView = inflater.inflate(R.layout.admob_native_layout, null)
                    } else if (adLayoutType == AdLayoutType.BANNER_TYPE) {
                        inflater = LayoutInflater.from(context)
                        inflatedView = inflater.inflate(R.layout.banner_ad_app_install, null)
                    } else if (adLayoutType == AdLayoutType.MINI_TYPE) {
                        inflater = LayoutInflater.from(context)
                        inflatedView = inflater.inflate(R.layout.mini_ad_app_install, null)
                    } else {
                        inflater = LayoutInflater.from(context)
                        inflatedView = inflater.inflate(R.layout.medium_ad_app_install, null)
                    }

                    // Every layout above must have a UnifiedNativeAdView root, or this cast throws
                    // outside the try below.
                    val adView = inflatedView as UnifiedNativeAdView
                    // With a null ad, the unfilled layout still replaces the container contents.
                    if (ad != null) {
                        // Any failure while binding is printed and swallowed. The partly filled
                        // view is still added to the container.
                        try {
                            ad.b().a(AdListenerAdapter(this))
                            adView.headlineView = adView.findViewById(R.id.native_title)
                            adView.bodyView = adView.findViewById(R.id.native_text)
                            adView.callToActionView = adView.findViewById(R.id.native_cta)
                            adView.iconView = adView.findViewById(R.id.ad_app_icon)
                            adView.starRatingView = adView.findViewById(R.id.appinstall_stars)
                            adView.mediaView = adView.findViewById(R.id.native_main_image)

                            val headlineView = adView.headlineView as TextView
                            val nativeAd = ad as p3
                            // A RemoteException on one field leaves that view with null text
                            // instead of stopping the binding.
                            val headline: String? = try {
                                nativeAd.a.d()
                            } catch (e: RemoteException) {
                                j.g.b.b.e.t.e.c("", e)
                                null
                            }
                            headlineView.text = headline

                            val bodyView = adView.bodyView as TextView
                            val body: String? = try {
                                nativeAd.a.g()
                            } catch (e: RemoteException) {
                                j.g.b.b.e.t.e.c("", e)
                                null
                            }
                            bodyView.text = body

                            val callToActionView = adView.callToActionView as Button
                            val callToAction: String? = try {
                                nativeAd.a.i()
                            } catch (e: RemoteException) {
                                j.g.b.b.e.t.e.c("", e)
                                null
                            }
                            callToActionView.text = callToAction

                            val mediaView = adView.mediaView
                            val mediaContent: gf2? = try {
                                if (nativeAd.a.Z() != null) gf2(nativeAd.a.Z()) else null
                            } catch (e: RemoteException) {
                                j.g.b.b.e.t.e.c("", e)
                                null
                            }
                            mediaView.setMediaContent(mediaContent)

                            // The ad's icon is used when present. Otherwise the entry at index 0
                            // of nativeAd.b is used; if that is absent, the throw is caught by the
                            // outer try.
                            if (nativeAd.c != null && nativeAd.c.c_3 != null) {
                                val requestManager: j.e.a.j_2? = j.e.a.b.b(this.context)
                                val iconUri = nativeAd.c.c_3
                                if (requestManager == null) {
                                    throw NullPointerException()
                                }
                                val requestBuilder = j.e.a.i(
                                    requestManager.b, requestManager, Drawable::class.java, requestManager.c
                                )
                                requestBuilder.G = iconUri
                                requestBuilder.J = true
                                requestBuilder.a(adView.iconView as ImageView)
                                Log.d(TAG, "getIcon() -> getUri()")
                            } else {
                                val requestManager: j.e.a.j_2? = j.e.a.b.b(this.context)
                                val imageUri = (nativeAd.b[0] as p1).c_3
                                if (requestManager == null) {
                                    throw NullPointerException()
                                }
                                val requestBuilder = j.e.a.i(
                                    requestManager.b, requestManager, Drawable::class.java, requestManager.c
                                )
                                requestBuilder.G = imageUri
                                requestBuilder.J = true
                                requestBuilder.a(adView.iconView as ImageView)
                                Log.d(TAG, "getImages() -> getUri()")
                            }
                            if (ad.a() != null) {
                                (adView.starRatingView as RatingBar).rating =
                                    ad.a().toFloat()
                            }
                            adView.starRatingView.visibility = View.GONE
                            // Called after every asset view is assigned, so all of them are set
                            // when the ad is attached.
                            adView.setNativeAd(ad)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Clearing first keeps at most one ad view in the container.
                    adContainer.removeAllViews()
                    adContainer.addView(adView)
                }
                // A registration failure is only logged; the load below still runs.
                try {
                    nativeAdManager.a(w3(adLoadedListener))
                } catch (e: RemoteException) {
                    j.g.b.b.e.t.e.d("Failed to add google native ad listener", e)
                }

                val adListener = object : j.g.b.b.a.b() {
                    override fun a(i: Int) {
                        Log.d(TAG, "onNativeAppInstallAdFailedToLoad")
                    }

                    override fun d() {
                        // A container hidden with GONE becomes visible only once an ad loads.
                        if (adContainer.visibility == View.GONE) {
                            adContainer.visibility = View.VISIBLE
                        }
                        Log.d(TAG, "onNativeAppInstallAdLoaded")
                    }

                    override fun a() {
                        Log.d(TAG, "onNativeAppInstallAdClosed")
                    }
                }
                try {
                    nativeAdManager.b(vb2(adListener))
                } catch (e: RemoteException) {
                    j.g.b.b.e.t.e.d("Failed to set AdListener.", e)
                }

                try {
                    adLoader = j.g.b.b.a.c(context, nativeAdManager.U1())
                } catch (e: RemoteException) {
                    j.g.b.b.e.t.e.c("Failed to build AdLoader.", e)
                }

                adLoader!!.a(buildAdRequest())
            }
        }
    }

    /**
     * Every request carries the same fixed device ID. Npa extras are added only when the stored
     * "NPA" boolean is true; a missing value reads as false.
     */
    fun buildAdRequest(): j.g.b.b.a.d {
        val newsEnabled = preferences.sharedPreferences.getBoolean("NPA", false)
        val adRequest: j.g.b.b.a.d
        if (newsEnabled) {
            // Extras are attached for AdMobAdapter, so "npa" = "1" reaches only that adapter.
            val extras = Bundle()
            extras.putString("npa", "1")
            Log.d(TAG, "consent status: npa")
            val builder = j.g.b.b.a.d.a()
            builder.a.d.add("EFD66F91CE164ECBE2D94DACDE40EE5A")
            builder.a(AdMobAdapter::class.java, extras)
            adRequest = builder.a()
        } else {
            Log.d(TAG, "consent status: pa")
            val builder = j.g.b.b.a.d.a()
            builder.a.d.add("EFD66F91CE164ECBE2D94DACDE40EE5A")
            adRequest = builder.a()
        }
        return adRequest
    }

    /**
     * A null adView or no connected network returns without requesting anything.
     */
    fun loadBannerAd(adView: AdView?) {
        val connMgr =
            BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            if (adView == null) {
                return
            }

            val adRequest = if (BuildConfig.DEBUG) {
                val builder = j.g.b.b.a.d.a()
                builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
                builder.a.d.add("6E59E1772CD1C8F71FFE90A281104553")
                builder.a.d.add("0B6A850F5502DA5479029AF535BBC5EF")
                builder.a.d.add("B39597650EC0528D280001FC6E464C9B")
                builder.a()
            } else {
                buildAdRequest()
            }

            adView.a(adRequest)
            adView.setAdListener(object : j.g.b.b.a.b() {
                override fun d() {
                    Log.d(TAG, "AdMob BannerAd -> onAdLoaded")
                    // A banner hidden with GONE becomes visible only after an ad loads.
                    if (adView.visibility == View.GONE) {
                        adView.visibility = View.VISIBLE
                    }
                }

                override fun a(i: Int) {
                    Log.d(TAG, "AdMob BannerAd -> onAdFailedToLoad")
                }
            })
        }
    }

    /**
     * Selects the native layout in loadNativeAd.
     */
    enum class AdLayoutType {
        REGULAR_TYPE,
        BANNER_TYPE,
        MEDIUM_TYPE,
        MINI_TYPE
    }
}
