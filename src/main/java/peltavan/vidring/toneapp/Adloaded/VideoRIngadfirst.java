package peltavan.vidring.toneapp.Adloaded;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import peltavan.vidring.toneapp.R;
import peltavan.vidring.toneapp.VideoRIng_MainAct;

/**
 * Start screen opened by the splash: the start control opens the main screen, and the promoted
 * apps of AppAdDetails.adsModels are listed below it.
 */
public class VideoRIngadfirst extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoring_adfirst);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VideoRIngadfirst.this, VideoRIng_MainAct.class));
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new VideoAdAdapter(this, AppAdDetails.adsModels));
    }
}
