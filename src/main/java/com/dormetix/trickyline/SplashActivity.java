/*
 * Shows a vivo splash ad at launch and then opens MainActivity. onCreate first makes sure
 * READ_PHONE_STATE is granted; only then does InitSplashAd build the splash parameters and start
 * the load. A denial opens the app's system settings page and closes this screen. Dismissal, a
 * missing ad or a click lead to toNextActivity, with the clicked and paused flags deciding which
 * path navigates. Back and Home key events are consumed while it is open.
 */
package com.dormetix.trickyline;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import com.belvilin.ads.Constants;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";

    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;
    /**
     * Set on click so that next() skips navigation on dismissal, leaving it to the delayed
     * runnable posted in onADClicked.
     */
    public boolean clicked = false;
    public boolean paused = false;
    private int mStartedCount = 0;
    /**
     * Created during field setup on the main thread, so runnables posted to it run there.
     */
    private Handler handler = new Handler();
    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADPresent() {
        }

        @Override
        public void onADDismissed() {
            // Navigates on dismissal only when no click happened; see next().
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            // With no ad, the splash object is closed and the app moves on at once, so a failed
            // load does not hold up launch.
            Log.d(TAG, "广告onNoAD:" + error.getErrorMsg());
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            toNextActivity();
        }

        @Override
        public void onADClicked() {
            clicked = true;
            // After a click, waits 200 ms and navigates only if paused is still false at that
            // point.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (!paused) {
                        toNextActivity();
                    }
                }
            }, 200);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad is loaded only after the permission check, either here or in
        // onRequestPermissionsResult.
        requestPermission();
    }

    /**
     * Order matters: fetchSplashAd must set builder before LoadAd calls builder.build(), or that
     * call hits a null builder.
     */
    private void InitSplashAd() {
        fetchSplashAd();
        LoadAd(this, mSplashAdListener);
    }

    protected void fetchSplashAd() {
        builder = new SplashAdParams.Builder(Constants.SPLASH_AD_POSITION);
        // Fetch timeout of 4000 ms, that is 4 seconds.
        builder.setFetchTimeout(4000);
        builder.setAppTitle(Constants.SPLASH_AD_NAME);
        builder.setAppDesc("Vivo开屏");
        String backUrl = "vivobrowser://browser.vivo.com?i=12";
        String btnName = "test";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        builder.setBackUrlInfo(backUrlInfo);
        builder.setSplashOrientation(1);
    }

    private void LoadAd(final Activity activity, SplashAdListener listener) {
        // Kept in a field so onNoAD can close it.
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
    }


    private void next() {
        if (!clicked) {
            toNextActivity();
        }
    }

    private void toNextActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // finish() takes the splash screen off the back stack, so Back in MainActivity does not
        // return here.
        finish();
    }

    private void requestPermission() {
        // Below API 23 the permission is granted at install, so the ad loads at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            boolean permissionGranted = checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            if (!permissionGranted) {
                requestPermissions(new String[] {Manifest.permission.READ_PHONE_STATE }, 1);
            } else {
                InitSplashAd();
            }
        } else {
            InitSplashAd();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 comes from requestPermission, and 0 comes from vivoLogo.
        if (requestCode == 1 && hasAllPermissionsGranted(grantResults)) {
            InitSplashAd();
        } else if (requestCode == 0 && hasAllPermissionsGranted(grantResults)) {
            // Granted for vivoLogo's request.
            VivoSdkLogin(this);
        } else {
            // Any denial, or an unknown request code, opens this app's details page in Settings
            // through a package: URI and closes the splash screen.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns false at the first denied entry; an empty array returns true, since the loop never
     * runs.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so Back cannot leave the splash screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // vivo渠道登录
    public void vivoLogo() {
        // Logs in through VivoUnionSDK once READ_PHONE_STATE is held; below API 23 it logs in
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // A grant of request code 0 logs in from onRequestPermissionsResult.
                requestPermissions(new String[] {Manifest.permission.READ_PHONE_STATE }, 0);
            } else {
                // 登录接口
                VivoSdkLogin(this);
            }
        } else {
            VivoSdkLogin(this);
        }
    }

    private void VivoSdkLogin(Activity activity) {
        VivoUnionSDK.login(activity);
    }
}
