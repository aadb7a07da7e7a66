package peltavan.vidring.toneapp.Adloaded;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob banner: the shimmer runs in its place until the banner has loaded, then the shimmer is
 * stopped and hidden and the banner's layout is shown.
 */
public class admobtemplate {

    public static void creteadmobbanner(Activity activity, RelativeLayout adContainer, String adUnitId,
                                        final ShimmerFrameLayout shimmer, final RelativeLayout rel) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                shimmer.stopShimmerAnimation();
                shimmer.setVisibility(View.GONE);
                rel.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
