/*
 * RecyclerView adapter that lists promoted apps from AdsModel entries. Each row shows the app name
 * and an icon loaded by Glide. Tapping a row opens that package's Play Store details page through
 * an ACTION_VIEW intent. The adapter keeps no state of its own beyond the list reference and a
 * context, which is used both for image loading and for starting the activity.
 */
package peltavan.vidring.toneapp.Adloaded;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import peltavan.vidring.toneapp.R;

import java.util.ArrayList;

public class VideoAdAdapter extends RecyclerView.Adapter<VideoAdAdapter.ViewHolder>{
    /**
     * Starts as an empty list, so an adapter built with the no-argument constructor reports zero
     * items.
     */
    ArrayList<AdsModel> adsModels = new ArrayList<>();
    private Context context;

    public VideoAdAdapter() {
    }
    /**
     * Keeps the caller's list reference, so later changes to that list show after a notify call.
     */
    public VideoAdAdapter(Context context, ArrayList<AdsModel> adsModels) {
        this.context = context;
        this.adsModels = adsModels;
    }

    @Override
    public VideoAdAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoAdAdapter.ViewHolder holder, final int position) {
        holder.appName.setText(adsModels.get(position).getAppName());
        // Selecting the TextView is what lets a marquee-ellipsized label scroll on its own.
        holder.appName.setSelected(true);
        Glide.with(context).load(adsModels.get(position).getAppIcon()).into(holder.appIcone);
        // The click listener captures the position given at bind time and looks up the package
        // when the row is tapped.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packagename = adsModels.get(position).getAppPackageName();
                // Builds the details URL by appending the package name as the id query value, for
                // example id=com.example.app.
                Intent intent =new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+packagename));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return adsModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView appName;
        private ImageView appIcone;
        RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            appName = itemView.findViewById(R.id.txtname);
            appIcone = itemView.findViewById(R.id.imglogo);
            relativeLayout = itemView.findViewById(R.id.lin1);
        }
    }
}
