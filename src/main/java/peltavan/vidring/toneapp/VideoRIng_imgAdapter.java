/*
 * GridView adapter that shows images stored under the app's assets folder. Each cell is sized to
 * about a third of the screen and loaded by Glide. Screen width and height are read once in the
 * constructor. Every getView call sizes its cell from them and loads the path at that position.
 */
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

public class VideoRIng_imgAdapter  extends BaseAdapter
{


    /**
     * Screen size in pixels, captured once at construction; rotation afterwards does not update
     * these.
     */
    int height;
        int width;
                    private Context context;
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
                            LayoutInflater inflater = (LayoutInflater)
                            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View view;

                if ( convertView == null )
                {
                        view = inflater.inflate(R.layout.list_of_imgrow, null);
                }

                view = inflater.inflate(R.layout.list_of_imgrow, null);
                // Cells are a third of the screen minus margins. On 1080x1920 that gives 1080/3-15
                // = 345 by 1920/3-30 = 610 pixels.
                view.setLayoutParams(new AbsListView.LayoutParams( width/3-15, height/3-30 ) );
                ImageView imageView = view.findViewById( R.id.gridImage );

            Glide.with(context).load(Uri.parse("file:///android_asset/" + stringArrayList.get(position))).into(imageView);
                return view;
                }
    public VideoRIng_imgAdapter(Context context, ArrayList<String> imagePaths)
    {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
         width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        this.context = context;
        stringArrayList = imagePaths;
    }
}
