/*
 * Wraps the vivo ad SDK behind one process-wide instance so callers can request a banner, an image
 * interstitial, a reward video or a full-screen video. Each of showBanner, showInterstitialAd,
 * showRewardAd and fullRewardAd posts to the activity's UI thread and calls a load method. That
 * method builds AdParams from a slot ID in Constants, creates a new SDK ad object, stores it in a
 * field and starts the load. Interstitials and videos are shown from their onAdReady callback. The
 * banner view is kept in onAdReady and attached when onAdShow fires. Finishing a reward video
 * sends an onReward message to Unity through PolyProxy.
 */
package com.belvilin.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belvilin.ads.unity.PolyProxy;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class WLSDKManager {
    /**
     * Created eagerly when the class loads; with the private constructor this is the only
     * instance, reached through instance().
     */
    private static WLSDKManager sManager = new WLSDKManager();
    private static final String TAG = "wlsdk";
    /**
     * Interstitial built through the VivoInterstitialAd and IAdListener API, used only by
     * ReloadInteractionAd; held in a field so its onAdReady can call showAd on it.
     */
    private VivoInterstitialAd mVivoInterstitialAd;
    /**
     * The one link between the banner callbacks and the next reload: onAdReady stores it, onAdShow
     * attaches it, and the next loadBannerAd detaches it.
     */
    private View bannerView;
    private AdParams videoAdParams;
    private UnifiedVivoBannerAd vivoBannerAd;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * adParams, imageAdParams and videoAdParams hold the last parameters built; every load
     * rebuilds its own set.
     */
    private AdParams adParams;
    private AdParams imageAdParams;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Kept apart from vivoInterstitialAd, so a full-screen video load and an image interstitial
     * load do not overwrite each other's reference.
     */
    private UnifiedVivoInterstitialAd FullvivoInterstitialAd;

    private WLSDKManager() {

    }

    public static WLSDKManager instance() {
        return sManager;
    }


    /**
     * The load goes through runOnUiThread because onAdShow later adds a view to container, and
     * views may only be changed on the UI thread.
     */
    public void showBanner(final Activity activity, final ViewGroup container, String position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadBannerAd(activity, container, position);
            }
        });
    }

    /*
    加载banner
     */
    public void loadBannerAd(final Activity activity, final ViewGroup container, String position) {
        // The slot ID comes from Constants, and the SDK is asked to refresh the creative every 15
        // seconds.
        AdParams.Builder builder = new AdParams.Builder(Constants.SDK_BANNER_AD);
        builder.setRefreshIntervalSeconds(15);
        adParams = builder.build();
        // Only one banner is kept at a time: the old one is destroyed and its view removed, so two
        // showBanner calls do not stack two views.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            // The destroyed banner's view is taken out of its container too.
            if (bannerView != null && bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                // Container must be a FrameLayout; any other ViewGroup makes this cast throw
                // ClassCastException when the ad shows.
                FrameLayout frameLayout = (FrameLayout) container;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Math.round(60 * activity.getResources().getDisplayMetrics().density));
                // Pins the banner to the bottom centre of the container.
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                // Relies on onAdReady having stored bannerView before onAdShow fires.
                // A refresh may report show again for the view already attached.
                if (bannerView.getParent() == null) {
                    frameLayout.addView(bannerView, layoutParams);
                }
            }

            @Override
            public void onAdReady(View view) {
                // Only keeps the view; it enters the layout in onAdShow.
                bannerView = view;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // A failure is only logged: nothing is retried and the container is left as it
                // was.
                Log.d(TAG, "onAdFailedBanner广告: " + vivoAdError);
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }
        });
        // Starts the request; readiness, showing and failure come back through the listener above.
        vivoBannerAd.loadAd();
    }


    /*
    插屏广告
     */

    public void showInterstitialAd(final Activity activity, final ViewGroup container, String position, int InterstitialType) {
        // Posts an image interstitial load to the UI thread; the slot ID and the type value 1 are
        // fixed here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 图片素材
                loadInteractionAd(Constants.SDK_AD_INTERSTITIAL_IMAGE_ID, container, activity, 1);
            }
        });
    }


    /**
     * Builds image interstitial parameters, creates a new ad object and loads it; the listener
     * shows it once it is ready.
     */
    public void loadInteractionAd(String position, final ViewGroup container, final Activity activity, int InterstitialType) {
        AdParams.Builder builder = new AdParams.Builder(Constants.SDK_AD_INTERSTITIAL_IMAGE_ID);
        String backUrl = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        builder.setBackUrlInfo(backUrlInfo);
        imageAdParams = builder.build();
        // Each call replaces the stored ad. The listener reads the field rather than a local, so
        // it calls showAd on whatever object is stored when ready fires.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                // Guards the showAd call in case the field is null at callback time.
                if (vivoInterstitialAd != null) {
                    vivoInterstitialAd.showAd();
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "插屏图片onAdFailed: " + vivoAdError);
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }
        }, imageAdParams);
        // Loading is started only after the listener and parameters are in place, so the ready
        // callback can show the ad.
        vivoInterstitialAd.loadAd();
    }


    /**
     * Requests the image interstitial slot through InterstitialAdParams and VivoInterstitialAd
     * instead of the unified classes. Nothing here posts to the UI thread, so it runs on the
     * caller's thread. The ad is shown from onAdReady.
     */
    public void ReloadInteractionAd(String position, final Activity activity, int InterstitialType) {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(Constants.SDK_AD_INTERSTITIAL_IMAGE_ID);
        String backUrl = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        builder.setBackUrlInfo(backUrlInfo);
        mVivoInterstitialAd = new VivoInterstitialAd(activity, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {

            }

            // This listener receives the model package's VivoAdError, so its full name is written
            // out to keep it apart from the unified VivoAdError imported above.
            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: " + vivoAdError);
            }

            @Override
            public void onAdReady() {
                if (mVivoInterstitialAd != null) {
                    mVivoInterstitialAd.showAd();
                }
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {

            }
        });
        // This API starts with load(), not loadAd().
        mVivoInterstitialAd.load();
    }

    /*
    激励广告
     */
    public void showRewardAd(final Activity activity, String position) {
        // Posts the reward video load to the UI thread; the video is shown as soon as it is ready.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadRewardAd(position, activity);
            }
        });
    }

    public void loadRewardAd(String position, final Activity activity) {
        // Uses the reward slot ID from Constants.
        AdParams.Builder builder = new AdParams.Builder(Constants.SDK_REWARD_AD);
        String backUrl = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        builder.setBackUrlInfo(backUrlInfo);
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                // Shows the video on the same activity that requested it, straight from the ready
                // callback.
                vivoRewardVideoAd.showAd(activity);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: 激励视频请求失败" + vivoAdError);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdClick() {
            }
        });
        // Playback events come through this separate MediaListener, not through the ad listener
        // above.
        vivoRewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.d(TAG, "onVideoError: " + vivoAdError);
            }

            @Override
            public void onVideoCompletion() {
                // The only place a reward reaches Unity: it is sent when playback completes, not
                // on show, click or close, as onReward with two empty arguments.
                PolyProxy.callbackUnity("onReward", "", "");
            }

            @Override
            public void onVideoStart() {

            }
        });
        // Starts the load after both listeners are attached.
        vivoRewardVideoAd.loadAd();
    }

    // 全屏视频广告
    public void fullRewardAd(final Activity activity, String position) {
        // Posts the full-screen video load to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadFullRewardAd(position, activity);
            }
        });
    }

    private void loadFullRewardAd(String position, final Activity activity) {
        // Full-screen video is requested with the interstitial video slot ID, through the same
        // unified interstitial class as the image ad.
        AdParams.Builder builder = new AdParams.Builder(Constants.SDK_AD_INTERSTITIAL_VIDEO_ID);
        String backUrl = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        builder.setBackUrlInfo(backUrlInfo);
        videoAdParams = builder.build();
        FullvivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                // Loaded with loadVideoAd, so it is shown with showVideoAd on the requesting
                // activity.
                FullvivoInterstitialAd.showVideoAd(activity);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: 插屏广告" + vivoAdError);
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }
        }, videoAdParams);
        FullvivoInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoPlay() {

            }

            // Unlike the reward video, completing this video sends nothing to Unity.
            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.d(TAG, "插屏广告onVideoError: " + vivoAdError);
            }
        });
        // Video load, paired with the showVideoAd call in onAdReady.
        FullvivoInterstitialAd.loadVideoAd();
    }
}
