/*
 * Holds the compile-time IDs, keys and channel names for the ad and splash code. WLSDKManager
 * builds each banner, interstitial, reward and full-screen video request from the slot IDs here,
 * and SplashActivity reads the splash position and title.
 */
package com.belvilin.ads;

public class Constants {

    public static final String APP_TD_APPID = "YOUR_TALKINGDATA_APP_ID";
    public static final String APP_TD_CHANNEL = "Vivo";

    public static final String SDK_QDAPPID = "YOUR_QD_APP_ID";
    public static final String SDK_QDAPPKey = "YOUR_QD_APP_KEY";

    //YM 友盟
    public static final String APP_YM__APPKEY = "YOUR_UMENG_APP_KEY";
    public static final String APP_YM__CHANNEL = "Vivo";
    public static final String APP_YM__PUSHSECRET = "";

    // 友盟设备类型
    public static final int APP_YM_DEVICETYPE = 1;

    // SDK接入
    public  static  final String SPLASH_AD_POSITION = "YOUR_SPLASH_AD_POSITION_ID";
    /**
     * Passed to the splash request as its app title in SplashActivity.fetchSplashAd.
     */
    public  static  final String SPLASH_AD_NAME = "脑洞小画家";

    

    // VIVO_全屏视频广告
    public static final String SDK_FULLVIDEO_AD = "YOUR_FULLVIDEO_AD_ID";

    // VIVO_激励视频
    public static final String SDK_REWARD_AD = "YOUR_REWARD_AD_ID";
    // VIVO_BANNER 广告位
    public static final String SDK_BANNER_AD = "YOUR_BANNER_AD_ID";

    // VIVO_插屏广告 媒体ID
    public static final String MediaID = "YOUR_VIVO_MEDIA_ID";
    // VIVO_插屏广告 图片广告位ID
    public static final String SDK_AD_INTERSTITIAL_IMAGE_ID = "YOUR_INTERSTITIAL_AD_ID";
    // VIVO_插屏广告 视频广告位ID
    public static final String SDK_AD_INTERSTITIAL_VIDEO_ID = "YOUR_INTERSTITIAL_AD_ID";
}
