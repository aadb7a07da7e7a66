// Stand-in for the StartApp SDK, which no registry serves here: a blank interstitial that loads at once and, when shown, is hidden at once.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        loaded = true;
    }

    /** A loaded ad is displayed and then hidden; one not loaded is reported as not displayed. */
    public void showAd(AdDisplayListener listener) {
        if (loaded) {
            loaded = false;
            listener.adDisplayed(this);
            listener.adHidden(this);
        } else {
            listener.adNotDisplayed(this);
        }
    }

    /** The back key's ad: a loaded one is shown and hidden at once, with no one listening. */
    public void onBackPressed() {
        loaded = false;
    }
}
