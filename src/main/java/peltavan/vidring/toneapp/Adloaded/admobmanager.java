package peltavan.vidring.toneapp.Adloaded;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds one AdMob interstitial for the ad_inter unit; the caller sets its listener.
 */
public class admobmanager {
    public InterstitialAd mInterstitialAd;

    public admobmanager(Activity activity) {
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(AppAdDetails.ad_inter);
    }

    public void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
