// Stand-in for the vivo ad SDK, not the SDK (see README): what this project's stand-in ads share.
package com.vivo.mobilead;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Every stand-in ad fills. Each callback is logged and delivered on the main thread after the call
 * that causes it, in the order the calls post them.
 */
public abstract class StandInAd {
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected void post(String callback, Runnable run) {
        post(callback, 0, run);
    }

    protected void post(String callback, long delayMillis, Runnable run) {
        handler.postDelayed(() -> {
            log(callback);
            run.run();
        }, delayMillis);
    }

    protected void log(String step) {
        Log.i("vivo-ad", getClass().getSimpleName() + ": " + step);
    }

    /** Drops the callbacks not delivered yet. */
    protected void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    /** A video ad, once shown, reports start and then completion. */
    protected void play(MediaListener media) {
        if (media != null) {
            post("onVideoStart", media::onVideoStart);
            post("onVideoCompletion", media::onVideoCompletion);
        }
    }
}
