package peltavan.vidring.toneapp;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid adapter that shows one image from the app's asset folder per entry. Each entry is a path
 * relative to that folder.
 */
public class VideoRIng_imgAdapter  extends BaseAdapter
{


    int heiint;
        int widint;
                    private Context contxtss;
                    private ArrayList<String> stringArrayList;

        @Override
        public int getCount() {
                            return stringArrayList.size();
                }

        @Override
        public Object getItem(int position) {
                    return null;
                }

        @Override
        public long getItemId(int position) {
                        return 0;
                }

        @Override
        public View getView(int position, View convertView,ViewGroup viewGroup) {
                            LayoutInflater inflaterss = (LayoutInflater)
                            contxtss.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View vieEwss = new View(contxtss);

                if ( convertView == null )
                {
                        vieEwss = inflaterss.inflate(R.layout.list_of_imgrow, null);
                }

                vieEwss = inflaterss.inflate(R.layout.list_of_imgrow, null);
                // Each cell is a third of the screen minus a margin. On a 1080x1920 screen that is
                // 1080/3-15 = 345 by 1920/3-30 = 610 pixels.
                vieEwss.setLayoutParams(new AbsListView.LayoutParams( widint/3-15, heiint/3-30 ) );
                ImageView imageViews = (ImageView) vieEwss.findViewById( R.id.gridImage );

            Glide.with(contxtss).load(Uri.parse("file:///android_asset/" + stringArrayList.get(position).toString())).into(imageViews);
                return vieEwss;
                }
    /**
     * Screen size is read once here, so cells keep these sizes if the display later changes, such
     * as on rotation.
     */
    public VideoRIng_imgAdapter(Context context, ArrayList<String> sgg)
    {
        DisplayMetrics displayMetricss = context.getResources().getDisplayMetrics();
         widint = displayMetricss.widthPixels;
        heiint = displayMetricss.heightPixels;
        contxtss = context;
        stringArrayList = sgg;
    }
}
