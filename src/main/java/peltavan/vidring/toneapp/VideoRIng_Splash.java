/*
 * Launch screen that waits five seconds, optionally shows an interstitial, then opens
 * VideoRIngadfirst and finishes. Const.isadd picks the ad network: in AdMob mode the interstitial
 * is loaded in onCreate and run() shows it only if it has loaded by then, with onAdClosed doing
 * the navigation; otherwise a StartApp ad is shown and both its hidden and not-displayed callbacks
 * navigate. The delayed run() is removed in onStop and posted again in onRestart, so leaving the
 * screen pauses the countdown. On the first launch after install it also sends the package name to
 * a remote counter through Retrofit.
 */
package peltavan.vidring.toneapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import peltavan.vidring.toneapp.Adloaded.Const;
import peltavan.vidring.toneapp.Adloaded.TransparentProgressDialog;
import peltavan.vidring.toneapp.Adloaded.VideoRIngadfirst;
import peltavan.vidring.toneapp.Adloaded.VideoRingtoneStatusService;
import peltavan.vidring.toneapp.Adloaded.VideosClient;
import peltavan.vidring.toneapp.Adloaded.admobmanager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Splash screen. Five seconds after creation, or after coming back to it, run() either shows an
 * interstitial or goes straight to VideoRIngadfirst, and the splash then finishes.
 */
public class VideoRIng_Splash extends AppCompatActivity implements Runnable {
    /**
     * Holds the AdMob interstitial; created in onCreate before the listener is attached and the
     * first load is requested.
     */
    admobmanager adManager;

    /**
     * Key in the package-named preference file marking that the app has been launched before.
     */
    private static String INSTALL_PREF = "new_install";
    private StartAppAd startAppAd = new StartAppAd(this);
    TransparentProgressDialog pd;
    /**
     * One handler for both the 5000 ms splash delay and the 3000 ms spinner before the ad, so
     * onStop clears both.
     */
    private Handler handler = new Handler();

    @Override
    public void run() {
        if(Const.isadd.equalsIgnoreCase("admob")) {

            // If the ad has not loaded within the five seconds, the splash skips it and moves on
            // at once.
            if (adManager.mInterstitialAd.isLoaded()) {
                pd.show();
                // Spinner for 3000 ms, then the ad; navigation happens in onAdClosed, set up in
                // onCreate.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adManager.mInterstitialAd.show();
                        pd.dismiss();
                    }
                }, 3000);
            } else {
                Intent intent = new Intent(VideoRIng_Splash.this, VideoRIngadfirst.class);
                // finish() after starting the next screen removes the splash, so Back does not
                // return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }else {
            startAppAd.loadAd();
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                    Intent intent = new Intent(VideoRIng_Splash.this, VideoRIngadfirst.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();


                }

                @Override
                public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                }

                @Override
                public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                }

                @Override
                public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    Intent intent = new Intent(VideoRIng_Splash.this, VideoRIngadfirst.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();

                }
            });
        }
    }


    /**
     * Writes to the "pref" file, not to the package-named file used by checkNewInstall.
     */
    private void SavePreferences(String key, String value) {
        SharedPreferences sharedPreferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns the stored flag before setting it: false on the first run, when the flag is then
     * saved, and true on every later run.
     */
    public static boolean checkNewInstall(Context ctx) {
        boolean isInstalled;
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(ctx.getPackageName(),Context.MODE_PRIVATE);

        isInstalled = sharedPreferences.getBoolean(INSTALL_PREF, false);

        if(!isInstalled){
            // This is a new installation.
            sharedPreferences.edit().putBoolean(INSTALL_PREF, true).commit();
        }
        return isInstalled;
    }
    /**
     * Reads from the "pref" file and returns "0" when the key is absent.
     */
    private String getpreferences(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "0");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_splash);
        adManager = new admobmanager(this);
        // Starts the five-second countdown to run(); this activity is the Runnable.
        handler.postDelayed(this, 5000);

        // checkNewInstall returns false only on the first launch, so the counter request is sent
        // once per install.
        if (!checkNewInstall(this)) {
            dwdcount();

        }

        pd = new TransparentProgressDialog(this, R.drawable.spinner);

        if(Const.isadd.equalsIgnoreCase("admob")) {

            adManager.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @SuppressLint("ResourceAsColor")
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(VideoRIng_Splash.this, VideoRIngadfirst.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();


                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Log.e("hhhh", String.valueOf(i));

                }
            });

            // Starts loading the interstitial; run() checks isLoaded when the countdown ends.
            adManager.requestNewInterstitial();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A null token removes every pending callback, both the countdown and a pending ad
        // display.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The countdown restarts from a full five seconds after returning to the splash.
        handler.postDelayed(this, 5000);
    }

    /**
     * Posts the package name through VideoRingtoneStatusService, using the scalars converter so
     * the reply is a plain String; the reply is only logged and failures are ignored.
     */
    private void dwdcount() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(VideosClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        VideoRingtoneStatusService postservice = retrofit.create(VideoRingtoneStatusService.class);

        final Call<String> postcall = postservice.postdwn(getPackageName());

        postcall.enqueue(new Callback<String>() {


            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("Responsestring", String.valueOf(response.body()));

                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        Log.i("onSuccess", response.body());


                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {


            }
        });
    }
}
