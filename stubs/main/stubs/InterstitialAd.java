package stubs;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad service behind MainActivity.showInterstitialAd: it shows no ad and only
 * logs the request.
 */
public class InterstitialAd {

    public static void show(Activity activity) {
        Log.i("InterstitialAd", "stand-in: an interstitial ad would show over " + activity.getLocalClassName());
    }
}
