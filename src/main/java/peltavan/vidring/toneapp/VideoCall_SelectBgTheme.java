/*
 * Lets the user choose a call background and hands the choice back to the screen that opened it
 * through shared preferences. onCreate lists each file in the "theme" asset folder in a grid.
 * Tapping a cell, or returning from the system document picker with an image, goes through
 * saveTheme, which writes both preference keys, reports RESULT_OK and closes the screen. The
 * editor field is set at the start of onCreate, before either path can reach saveTheme.
 */
package peltavan.vidring.toneapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Theme picker opened with request 11. A theme from the assets is saved as its path under
 * android_asset with "boolTheme" false; an image picked from the device (request 12) is saved as
 * its full location with "boolTheme" true.
 */
public class VideoCall_SelectBgTheme extends Activity {

    /**
     * Opened once in onCreate on the preferences named by VideoRIng_MainAct.MyPREFERENCES;
     * saveTheme relies on it already being set.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videocall_selectbgtheme);
        editor = getSharedPreferences(VideoRIng_MainAct.MyPREFERENCES, MODE_PRIVATE).edit();

        final ArrayList<String> themes = new ArrayList<>();
        // If listing the assets throws, the trace is printed and the grid opens empty, so only the
        // gallery route is left.
        try {
            for (String name : getAssets().list("theme")) {
                // The prefix keeps each entry relative to the asset root, so a file bg11.png
                // becomes "theme/bg11.png", the form stored under "bgThemePath".
                themes.add("theme/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new VideoRIng_imgAdapter(this, themes));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes themes directly because the adapter was built from this
                // same list in the same order.
                saveTheme(themes.get(position), false);
            }
        });

        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's answer comes back to onActivityResult under request code 12.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.setType("image/*");
                startActivityForResult(intent, 12);
            }
        });
    }

    void saveTheme(String path, boolean boolTheme) {
        // Both keys are written on every save, so the flag always matches the path stored with it.
        editor.putString("bgThemePath", path);
        editor.putBoolean("boolTheme", boolTheme);
        // commit writes synchronously, so the preferences already hold the new path when the
        // opener receives RESULT_OK.
        editor.commit();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through, which leaves the screen open and
        // the preferences unchanged.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            saveTheme(data.getData().toString(), true);
        }
    }
}
