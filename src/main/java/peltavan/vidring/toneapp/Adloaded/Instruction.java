/*
 * Gates the app behind a one-time policy consent stored in the "pref" SharedPreferences file. On
 * create, a stored "accept" value of "1" sends the user straight to VideoRIng_Splash. Otherwise a
 * non-cancelable dialog shows the policy text. Accepting with the checkbox ticked saves the flag
 * and moves on. Cancel closes every activity in the task, and the underlined link opens the full
 * online policy in DetailsPrivacyPolicy.
 */
package peltavan.vidring.toneapp.Adloaded;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import peltavan.vidring.toneapp.R;
import peltavan.vidring.toneapp.VideoRIng_Splash;

public class Instruction extends Activity {

    /**
     * commit writes synchronously, so the flag is on disk before the next screen starts; apply
     * would return before the write finished.
     */
    private void SavePreferences(String key, String value) {
        SharedPreferences sharedPreferences = getSharedPreferences("pref",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }


    private String getpreferences(String key)
    {
        SharedPreferences sharedPreferences=getSharedPreferences("pref",MODE_PRIVATE);
        // Defaults to "0" when the key was never written, which onCreate treats as not yet
        // accepted.
        return sharedPreferences.getString(key,"0");
    }
    public void online_viewprivacypolicy() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps cannot skip it; the user must tap
        // accept or cancel.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.pop_policy);
        dialog.show();

        TextView termsOfServiceTextView = dialog.findViewById(R.id.termsOfServiceTextView);
        TextView txt_start_privacy = dialog.findViewById(R.id.txt_start_privacy);
        RelativeLayout cancelButton = dialog.findViewById(R.id.cancelButton);
        RelativeLayout acceptButton = dialog.findViewById(R.id.acceptButton);
        final CheckBox checkbox = dialog.findViewById(R.id.checkbox);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accept does nothing but show a toast until the checkbox is ticked. No preference
                // is written on that path.
                if (checkbox.isChecked()) {
                    SavePreferences("accept", "1");
                    dialog.dismiss();
                    Intent mainIntent = new Intent(Instruction.this, VideoRIng_Splash.class);
                    startActivity(mainIntent);
                    // Finishing here keeps Back from returning to the consent screen once the
                    // splash is showing.
                    finish();
                }
                else{
                    Toast.makeText(getApplicationContext(), "Please Check the Checkbox and agree policy then continue", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // finishAffinity closes this activity and any below it in the same task, so
                // declining exits the app's visible screens.
                finishAffinity();
                finish();
            }
        });


        // Rendered with Html.fromHtml, so visible breaks come from the list and br tags, and plain
        // newline characters are collapsed like other whitespace.
        String message = "<ol>\n" +
      "\t<li> We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:</li> \n" +
      "\t<li> Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)\"</li>\n" +
      "\t<li> Your prior permission.</li>\n" +
      "\t<li> By the applicable law within or outside your country of residence, legal process, litigation requests.</li>\n" +
      "\t<li> By requests from public and governmental authorities.</li>\n" +
      "\t<li> Ad Networks and Cross Promotion Ads<br><br>We welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.<br><br>We promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or app while you are using a different games or apps of ours.<br><br>We display ads to cross promote apps and games of third parties.<br><br>We do not gather or share any of your personal identification information to display ads.</li>\n" +
      "\t<li> Privacy Policy Changes.</li>\n" +
      "\t<li> Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.</li>\n" +
      "</ol>";
        termsOfServiceTextView.setText(Html.fromHtml(message));

        // The bitwise OR adds the underline flag while keeping whatever paint flags the view
        // already had.
        txt_start_privacy.setPaintFlags(txt_start_privacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txt_start_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(getApplicationContext(), DetailsPrivacyPolicy.class);
                // CLEAR_TOP reuses an existing DetailsPrivacyPolicy in the task and drops
                // activities above it, instead of stacking another copy.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instrucson);
        // Case-insensitive, so only a stored "1" counts as accepted. The default "0" or any other
        // value shows the dialog.
        if (getpreferences("accept").equalsIgnoreCase("1"))
        {
            startActivity(new Intent(Instruction.this,VideoRIng_Splash.class));
            finish();
        }
        else {
            online_viewprivacypolicy();
        }
    }
}
