/*
 * Shows the privacy policy page full-screen in a WebView, with a back arrow that closes the
 * screen. A progress dialog covers the first page load, and load errors appear in a reusable
 * alert.
 */
package peltavan.vidring.toneapp.Adloaded;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import peltavan.vidring.toneapp.R;

public class DetailsPrivacyPolicy extends Activity {



    private static final String TAG = "Main";
    private ProgressDialog progressBar;
    private WebView webview;
    ImageView backarrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView; requesting a window feature after content is set throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.detailsprivacy_policy);
        webview = findViewById(R.id.webview);
        backarrow=findViewById(R.id.backarrow);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Shown before loadUrl is called below, so it is already up when the first onPageFinished
        // callback can dismiss it.
        progressBar = ProgressDialog.show(DetailsPrivacyPolicy.this, "Please Wait...", "Loading...");

        webview.setWebViewClient(new WebViewClient() {
            // Loading the URL into this same view and returning true keeps followed links inside
            // the WebView instead of handing them to an external browser.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " +url);
                // onPageFinished can fire more than once, for example on redirects or later link
                // clicks, so dismiss only while the dialog is still visible.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "Error: " + description);

                // One AlertDialog instance is reused, so repeated errors overwrite its title and
                // message rather than stacking new dialogs.
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                alertDialog.show();
            }
        });
       webview.loadUrl("http://policy.example/privacy-policy.html");

    }

    /**
     * Calling finish after the default back handling closes this screen explicitly.
     */
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

}
