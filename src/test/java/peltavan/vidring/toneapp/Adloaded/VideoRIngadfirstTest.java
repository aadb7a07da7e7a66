/*
 * Checks the start screen: it lists whatever AppAdDetails.adsModels holds, opens the Play Store
 * page for a tapped entry and opens the main screen from the start control. The list is static and
 * shared across tests, so entries are added before the activity is built and removed afterwards.
 */
package peltavan.vidring.toneapp.Adloaded;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import peltavan.vidring.toneapp.R;
import peltavan.vidring.toneapp.VideoRIng_MainAct;

@RunWith(RobolectricTestRunner.class)
public class VideoRIngadfirstTest {

    @After
    public void tearDown() {
        // Clearing keeps these entries from leaking into later tests in the same process.
        AppAdDetails.adsModels.clear();
    }

    @Test
    public void listsThePromotedAppsAndOpensTheMainScreen() {
        // Icons point at files inside the app's assets, so Glide loads them locally.
        AppAdDetails.adsModels.add(new AdsModel("First app", "file:///android_asset/theme/bg11.png", "com.example.first"));
        AppAdDetails.adsModels.add(new AdsModel("Second app", "file:///android_asset/theme/bg12.png", "com.example.second"));
        VideoRIngadfirst activity = Robolectric.buildActivity(VideoRIngadfirst.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Robolectric does not lay views out by itself. Measuring and laying out in a 1080 by 1920
        // box makes the RecyclerView bind its rows, so getChildAt returns them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("First app", ((TextView) list.getChildAt(0).findViewById(R.id.txtname)).getText().toString());
        assertEquals("Second app", ((TextView) list.getChildAt(1).findViewById(R.id.txtname)).getText().toString());

        // The second row's tap starts a VIEW intent whose location ends with that row's package
        // name, com.example.second.
        list.getChildAt(1).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.example.second", store.getDataString());

        activity.findViewById(R.id.start).performClick();
        assertEquals(VideoRIng_MainAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
