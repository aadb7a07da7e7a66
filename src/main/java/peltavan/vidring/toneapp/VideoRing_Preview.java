/*
 * Full-screen preview of the incoming-call screen built from the "MyPrefs" preferences. A saved
 * video URI plays in a loop behind the UI, otherwise its layout is hidden. A saved theme path is
 * loaded into the background image. The accept and decline buttons bounce, and either one closes
 * the preview. onCreate must find every view and open preferences before setTheme and setLayout
 * run, because both use those fields.
 */
package peltavan.vidring.toneapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

public class VideoRing_Preview extends Activity {

    ImageView acceptView;
    ImageView declineView;
    VideoRing_Bgroundconer photoView;
    ImageView themeView;
    VideoView videoView;
    SharedPreferences preferences;
    RelativeLayout videoLayout;
    public void setTheme()
    {
        // boolTheme selects how bgThemePath is read. True means a path Glide loads as given. False
        // means a path relative to the assets folder, loaded with a cross-fade.
        boolean boolTheme = preferences.getBoolean("boolTheme", false);
        String path=preferences.getString("bgThemePath", null);
        // With no saved path, the background keeps whatever the layout defines.
        if (path != null)
         {
            if(boolTheme) {
                Log.e("path", path);
                Glide
                        .with(this)
                        .load(path)
                        .into(themeView);
            } else {
                Log.e("patha", path);
                Glide
                        .with(this)
                        .load(Uri.parse("file:///android_asset/" + path))
                        .crossFade()
                        .into(themeView);
            }
        }
    }
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_incomingcall);
        // Hides the status bar so the preview fills the screen as a call screen would.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        videoView = findViewById(R.id.video);
        videoLayout = findViewById(R.id.videoLay);
        photoView = findViewById(R.id.photoIV);

        preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String uri = preferences.getString("videouri", null);
        // With no saved video the video area is removed from layout with GONE, not just hidden.
        if (uri != null){
            videoLayout.setVisibility(View.VISIBLE);
            videoView.setVideoPath(uri);
            videoView.start();
            // Restarting on completion makes the video loop for as long as the preview is open.
            videoView.setOnCompletionListener(new LoopOnCompletion());
        }else{
            videoLayout.setVisibility(View.GONE);
        }

        acceptView=findViewById(R.id.accept);
        declineView=findViewById(R.id.decline);

        // One Animation instance drives both buttons, so they bounce in step.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        acceptView.startAnimation(anim);
        declineView.startAnimation(anim);
        acceptView.setOnClickListener(new AcceptClick());
        declineView.setOnClickListener(new DeclineClick());

        themeView=findViewById(R.id.themeBG);

        // Must run after themeView is found and preferences is set above, or setTheme would
        // dereference null.
        setTheme();

        setLayout();
    }

    class LoopOnCompletion implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer player) {
            videoView.start();
        }
    }
    class AcceptClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
                // Accept and decline do the same thing here: both just close the preview.
                onBackPressed();
        }
    }
    class DeclineClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
                onBackPressed();
        }
    }

    void setLayout(){
        // A square sized at 324/1080 of screen width. For example, 1080 px wide gives 324, and 720
        // px wide gives 216. Multiplying before dividing keeps integer precision.
        photoView.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels*324/1080,getResources().getDisplayMetrics().widthPixels*324/1080));
        // Width scales with screen width and height with screen height, so buttons stay square
        // only on 9:16 screens. 1080x1920 gives 218x218, and 720x1280 gives 145x145 after integer
        // truncation.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels*218/1080,getResources().getDisplayMetrics().heightPixels*218/1920);

        acceptView.setLayoutParams(lp);
        declineView.setLayoutParams(lp);
    }
}
