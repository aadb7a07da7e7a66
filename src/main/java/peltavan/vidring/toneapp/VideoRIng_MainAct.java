/*
 * Main screen where the user picks a video from the device, previews it in a VideoView, chooses a
 * background image and flips two on/off switches. The video's content URI, both switch states and
 * the background theme are kept in the "MyPrefs" preference file: onCreate reads them, and onClick
 * and onActivityResult write them through one shared editor. When Const.isadd is "admob", picking
 * a video goes through a Google Mobile Ads interstitial, and its close callback opens the system
 * document picker with request code 22; otherwise the close or failure callback of a StartApp ad
 * opens it. The picker result is saved and handed to playVideo, which shows a still frame and
 * resizes the view once it is laid out. onCreate also asks for runtime permissions, overlay and
 * notification-listener access, and scales the header controls to the screen size.
 */
package peltavan.vidring.toneapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import peltavan.vidring.toneapp.Adloaded.AppAdDetails;
import peltavan.vidring.toneapp.Adloaded.Const;
import peltavan.vidring.toneapp.Adloaded.TransparentProgressDialog;
import peltavan.vidring.toneapp.Adloaded.admobtemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VideoRIng_MainAct  extends Activity implements View.OnClickListener {

    /**
     * relativeLayout is the header bar sized in setLayout; rel is handed to the AdMob banner
     * helper together with the shimmer placeholder.
     */
    RelativeLayout relativeLayout,rel;

    ImageView imageView,imageView1,imageView2,imageView3,imageView4,imageView5;
    /**
     * Name of the preference file that holds "inCall", "vibrate", "videouri", "boolTheme" and
     * "bgThemePath".
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    /**
     * Both are set in onCreate before any click can arrive; every toggle and the picked URI are
     * written through this one editor and committed right away.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    VideoView videoView;
    TransparentProgressDialog pd;
    private boolean paused = false;
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Cached copies of the two switch preferences; onClick re-reads them from preferences before
     * flipping, so the preference file, not these fields, decides the current state.
     */
    boolean inCall = false, vibrate = false;
    String mVideoUri;
    /**
     * StartApp ad bound to this activity; used for the video-picker gate and the back-press ad
     * when Const.isadd is not "admob".
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    BannerStandard startAppBanner;
    /**
     * Title and target settings screen for the auto-start dialog; deviceCheck fills them in for
     * the matching brand before showing the dialog.
     */
    String TITLE,package_namess,packafe_activity;
    /**
     * Interstitial shown before the video picker when Const.isadd is "admob"; its listener and
     * first load are set up in onCreate.
     */
    InterstitialAd mInterstitialAd1;

    /**
     * Shows a dialog only on a few device brands that need an extra auto-start setting, and its
     * button opens that brand's settings screen; on every other device nothing is shown.
     */
    public void deviceCheck() {

        String manufacturer = android.os.Build.MANUFACTURER;

        AlertDialog.Builder alert=new AlertDialog.Builder(this);
        alert.setTitle(TITLE);
        alert.setMessage("This devices require additional auto start permission to work properly.");
        // The click handler reads package_namess and packafe_activity when the button is pressed,
        // so the values set in the brand checks below are the ones used.
        alert.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
             try
                 {
                    Intent intent=new Intent();
                    // Opens the brand's settings screen by explicit component; if that activity is
                    // missing on the device, startActivity throws and the empty catch leaves the
                    // user on this screen with no message.
                    intent.setComponent(new ComponentName(package_namess, packafe_activity));
                    startActivity(intent);
                    Toast.makeText(VideoRIng_MainAct.this,"Turn on autostart for this app from the list",Toast.LENGTH_SHORT).show();
                 } catch (Exception e) {
                 }
                }
        });

        // The first check uses MANUFACTURER and the others use BRAND; the last brand check is a
        // separate if, not part of the else-if chain.
        if( manufacturer.equalsIgnoreCase("Xiaomi") ) {
            TITLE = "Xiaomi device detected";
            package_namess = "com.miui.securitycenter";
            packafe_activity = "com.miui.permcenter.autostart.AutoStartManagementActivity";
            // The builder was given TITLE before these fields were set, so the title is set again
            // here with the brand-specific text.
            alert.setTitle(TITLE);
            alert.show();
        } else if (Build.BRAND.equalsIgnoreCase("Letv")) {
            TITLE = "Letv device detected";
            package_namess = "com.letv.android.letvsafe";
            packafe_activity = "com.letv.android.letvsafe.AutobootManageActivity";
            alert.setTitle(TITLE);
            alert.show();
        }  else if (Build.BRAND.equalsIgnoreCase("vivo")) {
            TITLE = "vivo device detected";
            package_namess = "com.vivo.permissionmanager";
            packafe_activity = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
            alert.setTitle(TITLE);
            alert.show();
        }
        if (Build.BRAND.equalsIgnoreCase("oppo")) {
            TITLE = "oppo device detected";
            package_namess = "com.coloros.safecenter";
            packafe_activity = "com.coloros.safecenter.permission.startup.StartupAppListActivity";
            alert.setTitle(TITLE);
            alert.show();
        }
        }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * The StartApp back-press hook runs only in the non-AdMob mode, after the activity has already
     * begun finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if(!Const.isadd.equalsIgnoreCase("admob")) {
    startAppAd.onBackPressed();}
}

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
            switch (v.getId())
            {

                case R.id.bgIV:

                {
                    // Request code 11 makes onActivityResult reload the background through
                    // setTheme.
                    startActivityForResult(new Intent(VideoRIng_MainAct.this, VideoCall_SelectBgTheme.class),11);
                    break;
                }

                case R.id.callerIdIV:
                {
                    // Reads the stored value rather than the field, so the switch always flips
                    // what is saved, even if the field is stale.
                    inCall = preferences.getBoolean("inCall", false);
                    if (inCall)
                    {
                        editor.putBoolean("inCall", false);
                        imageView1.setImageResource(R.drawable.off_switch);
                    }
                    else
                    {
                    // Turning this switch on also shows the auto-start dialog on the listed
                    // brands; turning it off does not.
                    deviceCheck();
                        editor.putBoolean("inCall", true);
                        imageView1.setImageResource(R.drawable.on_switch);
                    }
                    // commit writes to disk synchronously, so the new state is already saved when
                    // a later screen or component reads "inCall" or "vibrate".
                    editor.commit();
                }

                break;

                case R.id.vibrateIV:
                {
                    vibrate = preferences.getBoolean("vibrate", false);
                    if (vibrate)
                    {
                        editor.putBoolean("vibrate", false);
                        imageView5.setImageResource(R.drawable.off_switch);
                    }
                    else
                    {
                        editor.putBoolean("vibrate", true);
                        imageView5.setImageResource(R.drawable.on_switch);
                    }
                    editor.commit();
                }
                break;

                case R.id.previewBtn:
                    // Request code 21 has no branch in onActivityResult, so coming back from the
                    // preview changes nothing here.
                    startActivityForResult(new Intent(VideoRIng_MainAct.this,VideoRing_Preview.class),21);
                    break;

                case R.id.openVideo:
                    if(Const.isadd.equalsIgnoreCase("admob")) {
                        // The interstitial is only loaded in onCreate when Const.isShow is true;
                        // otherwise isLoaded stays false and the picker opens directly below.
                        if (mInterstitialAd1.isLoaded()) {
                            pd.show();
                            // The spinner stays up for 3000 ms before the ad appears; the picker
                            // is then opened from the ad's onAdClosed listener, not here.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mInterstitialAd1.show();
                                    pd.dismiss();

                                }
                            }, 3000);

                        }else {
                            // ACTION_OPEN_DOCUMENT with a read grant lets onActivityResult take a
                            // persistable permission, so the saved URI stays readable after the
                            // app restarts.
                            Intent intent = new Intent();
                            intent.setType("video/*");
                            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivityForResult(Intent.createChooser(intent, "Select Video"), 22);
                        }
                    }else {
                        // Both the hidden and not-displayed callbacks open the picker, so the user
                        // reaches it whether or not the StartApp ad actually appears.
                        startAppAd.loadAd();
                        startAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                Intent intent = new Intent();
                                intent.setType("video/*");
                                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivityForResult(Intent.createChooser(intent, "Select Video"), 22);


                            }

                            @Override
                            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

                            }

                            @Override
                            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

                            }

                            @Override
                            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                Intent intent = new Intent();
                                intent.setType("video/*");
                                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivityForResult(Intent.createChooser(intent, "Select Video"), 22);

                            }
                        });
                    }
                    break;

                case R.id.playVIV:
                    // The icon shows the action a tap will take: play while paused, pause while
                    // playing.
                    if (videoView.isPlaying())
                    {
                        imageView3.setImageResource(R.drawable.play);
                        videoView.pause();
                    }
                    else
                    {
                        imageView3.setImageResource(R.drawable.pause);
                        videoView.start();
                    }
                    break;
            }
    }

    /**
     * Builds a list of only the permissions not yet granted and requests them in one system prompt
     * with request code 100; if all are granted, no prompt appears.
     */
    private void getPermission() {

        int write_storage = ActivityCompat.checkSelfPermission(VideoRIng_MainAct.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read_storage = ActivityCompat.checkSelfPermission(VideoRIng_MainAct.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int read_contact = ActivityCompat.checkSelfPermission(VideoRIng_MainAct.this, Manifest.permission.READ_CONTACTS);
        int write_contact = ActivityCompat.checkSelfPermission(VideoRIng_MainAct.this, Manifest.permission.WRITE_CONTACTS);
        int location = ActivityCompat.checkSelfPermission(VideoRIng_MainAct.this, Manifest.permission.ACCESS_FINE_LOCATION);
        int phone_state = ActivityCompat.checkSelfPermission(VideoRIng_MainAct.this, Manifest.permission.READ_PHONE_STATE);
        int read_call_log = ActivityCompat.checkSelfPermission(VideoRIng_MainAct.this, Manifest.permission.READ_CALL_LOG);
        int write_call_log = ActivityCompat.checkSelfPermission(VideoRIng_MainAct.this, Manifest.permission.WRITE_CALL_LOG);

        List<String> permissions = new ArrayList<>();
        if (write_storage != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (read_storage != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (read_contact != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_CONTACTS);
        }

        if (write_contact != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_CONTACTS);
        }
        if (location != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (read_call_log != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_CALL_LOG);
        }
        if (write_call_log != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_CALL_LOG);
        }
        if (phone_state != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        // per stays null when nothing is missing, and the check below then skips the request.
        String[] per = null;
        if (!permissions.isEmpty()) {
            per = permissions.toArray(new String[permissions.size()]);
        }

        if (per != null && per.length > 0) {
            int REQUEST_CODE = 100;
            ActivityCompat.requestPermissions(VideoRIng_MainAct.this, per, REQUEST_CODE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoring_main_act);
        // Full-screen flag is applied after the layout is set; the permission prompt is started
        // right away so it appears over this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getPermission();

        startAppBanner =  findViewById(R.id.startAppBanner);
        LinearLayout linearLayout =  findViewById(R.id.startLinear1);
        LinearLayout linearLayout1 =  findViewById(R.id.liii);

        mShimmerViewContainer = findViewById(R.id.native_ad_container12);
        rel =  findViewById(R.id.rel);


        mShimmerViewContainer.startShimmerAnimation();
        startAppBanner.setVisibility(View.GONE);

        linearLayout.setVisibility(View.GONE);
        linearLayout1.setVisibility(View.GONE);

        RelativeLayout adContainer = findViewById(R.id.adMobView);

        // AdMob mode shows the AdMob banner container (liii) and hides the StartApp banner; any
        // other value of Const.isadd does the reverse.
        if (Const.isadd.equalsIgnoreCase("admob")) {
            linearLayout1.setVisibility(View.VISIBLE);
            startAppBanner.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);

            // The helper receives the shimmer view and rel together with the container for the
            // banner unit id.
            admobtemplate.creteadmobbanner(this, adContainer, AppAdDetails.ad_banner,mShimmerViewContainer, rel);

        }else {
            linearLayout1.setVisibility(View.GONE);

            startAppBanner.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);

        }

        pd = new TransparentProgressDialog(this, R.drawable.spinner);

        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(AppAdDetails.ad_inter3);

        // The listener and the first load happen only when both conditions hold; in any other case
        // mInterstitialAd1 is never loaded.
        if (Const.isadd.equalsIgnoreCase("admob") &&Const.isShow) {

            mInterstitialAd1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @SuppressLint("ResourceAsColor")
                @Override
                public void onAdClosed() {
                    // Closing the ad opens the video picker with request code 22, the same flow as
                    // the no-ad branch in onClick.
                    Intent intent = new Intent();
                    intent.setType("video/*");
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(Intent.createChooser(intent, "Select Video"), 22);

                    // A new ad is requested after each close so the next tap on openVideo can show
                    // one again.
                    AdRequest adq = new AdRequest.Builder().build();
                    mInterstitialAd1.loadAd(adq);


                }

            });
            AdRequest adq = new AdRequest.Builder().build();
            mInterstitialAd1.loadAd(adq);
        }


        // Drawing over other apps needs a per-app setting from API 23 on; this sends the user to
        // that screen whenever it is off, on every creation of the activity.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {

            Toast.makeText(getApplicationContext(), "Please Enable apllication Permission", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }

        // Opens the notification-listener settings if this package is not among the enabled
        // listeners; this check also runs on every creation.
        Set<String> notificationListenerSet = NotificationManagerCompat.getEnabledListenerPackages(getApplicationContext());
        if (!notificationListenerSet.contains(getApplicationContext().getPackageName())) {
            Intent callListener = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            startActivity(callListener);
        }

        relativeLayout =  findViewById(R.id.top);
        imageView1 =  findViewById(R.id.callerIdIV);

        // Preferences and the editor must be ready before the switches, setTheme and the saved URI
        // below are read.
        preferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = preferences.edit();
        inCall = preferences.getBoolean("inCall", false);
        if (inCall) {
            imageView1.setImageResource(R.drawable.on_switch);
        }
        imageView1.setOnClickListener(this);

        imageView5 =  findViewById(R.id.vibrateIV);
        vibrate = preferences.getBoolean("vibrate", false);
        if(vibrate)
        {
            imageView5.setImageResource(R.drawable.on_switch);
        }
        imageView5.setOnClickListener(this);

        imageView =  findViewById(R.id.bgIV);
        imageView.setOnClickListener(this);
        // setTheme needs both preferences and imageView, which are assigned just above.
        setTheme();
        videoView =  findViewById(R.id.viewVideo);
        imageView3 =  findViewById(R.id.playVIV);
        // The URI saved from the last pick, or null before the first pick; playVideo hides the
        // player for null.
        mVideoUri = preferences.getString("videouri", null);
        playVideo(mVideoUri);
        imageView3.setOnClickListener(this);

        imageView2 =  findViewById(R.id.openVideo);
        imageView4 =  findViewById(R.id.previewBtn);
        imageView2.setOnClickListener(this);
        imageView4.setOnClickListener(this);

        // Sets the media stream to its maximum volume with flags 0, so no volume UI is shown.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

        // Runs last because it sets layout params on relativeLayout and the image views found
        // above.
        setLayout();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // When not playing, start, seek to 2 ms and pause shows a still frame instead of a black
        // view; in both cases the video ends paused with the play icon.
        if(videoView.isPlaying())
        {
            videoView.pause();
        }
        else
        {
            videoView.start();
            videoView.seekTo(2);
            videoView.pause();
        }
        imageView3.setImageResource(R.drawable.play);
        // paused is set in onPause and cleared here.
        paused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A null URI hides the player and its button; otherwise it loads the path, shows a frame near
     * the start and resizes the view after a delay.
     */
    @SuppressLint("WrongConstant")
    public void playVideo(String uriStr) {

        if (uriStr == null) {

            videoView.setVisibility(View.GONE);
            imageView3.setVisibility(View.GONE);
        } else {

            videoView.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            Log.e("uriii", uriStr);

            videoView.setVideoPath(uriStr);
            // Returning true marks the error as handled, so VideoView shows no error dialog; a bad
            // or unreadable URI only hides the player and its button.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {

                    Log.d("video", "setOnErrorListener ");
                    videoView.setVisibility(View.GONE);
                    imageView3.setVisibility(View.GONE);
                    return true;
                }
            });
            // Starting and pausing at once with a seek to 2 ms leaves the first frame on screen
            // without playback running.
            videoView.start();
            videoView.pause();
            videoView.seekTo(2);

            // Fit the video view to its orientation once it has been measured
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Sizes are read 500 ms after the path is set; until the view is laid out they
                    // can still be 0.
                    int vw = videoView.getWidth();
                    int vhh = videoView.getHeight();

                    Log.d("vw", "" + vw);
                    Log.d("vh", "" + vhh);
                    // Wider than tall uses the full parent width, e.g. 1080 by 600 takes this
                    // branch; a 600 by 1080 view, or equal sides, uses wrap_content for both.
                    if (vw > vhh) {

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        videoView.setLayoutParams(layoutParams);


                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        videoView.setLayoutParams(layoutParams);

                    }
                }
            }, 500);
        }
    }

    /**
     * Scales the header and its controls from a 1080 by 1920 reference to the real screen with
     * integer math; e.g. on 720 by 1280 the header is 1280*168/1920 = 112 px high.
     */
    void setLayout()
    {
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (getResources().getDisplayMetrics().heightPixels * 168 / 1920)));

        // On 720 by 1280 each switch is 720*95/1080 = 63 px wide and 1280*56/1920 = 37 px high;
        // both switches share this one params object.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 95 / 1080, getResources().getDisplayMetrics().heightPixels * 56 / 1920);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView1.setLayoutParams(params1);
        imageView5.setLayoutParams(params1);

        // Square from width only, so it keeps its shape on any aspect ratio: 720*120/1080 = 80 px;
        // the 15 margin below is in raw pixels.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 120 / 1080, getResources().getDisplayMetrics().widthPixels * 120 / 1080);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params2.rightMargin = 15;
        imageView.setLayoutParams(params2);

        // The play button is a centred square, 720*165/1080 = 110 px on a 720 px wide screen.
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 165 / 1080, getResources().getDisplayMetrics().widthPixels * 165 / 1080);
        params3.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView3.setLayoutParams(params3);

    }

    /**
     * Loads the background into imageView: the bundled default when nothing was chosen, the stored
     * path as-is when "boolTheme" is true, else that path inside the app's assets.
     */
    public void setTheme()
    {
        boolean bool = preferences.getBoolean("boolTheme",false);
        String slectedTheme = preferences.getString("bgThemePath",null);

        if(slectedTheme == null)
        {
            Glide.with(this).load("file:///android_asset/theme/bg14.png").into(imageView);
        }
        else
        {
            // bool tells whether bgThemePath is a full path or a path relative to the assets
            // folder.
            if(bool)
                Glide.with(this).load(slectedTheme).into(imageView);
            else
                Glide.with(this).load(Uri.parse("file:///android_asset/"+slectedTheme)).into(imageView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so the previous video and theme stay.
        if (resultCode == RESULT_OK) {
            if (requestCode == 22) {

                Uri uri = data.getData();
                // Keeps the read grant across restarts; without it the saved "videouri" could no
                // longer be opened on a later launch.
                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                editor.putString("videouri", uri.toString());
                Log.e("videouri", uri.toString());
                editor.commit();

                // The new URI is played at once; it is also what onCreate reads from "videouri" on
                // the next launch.
                playVideo(uri.toString());

            } else if (requestCode == 11) {
                // The theme screen stores its choice in preferences, so reloading here picks it
                // up.
                setTheme();
            }
        }

    }
}
