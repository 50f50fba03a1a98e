/*
 * Fills a RecyclerView with one row per SimCardInfo in the given list, reading the logo and name
 * at bind time. Each row's click listener captures the position the row was bound at and sends
 * only that index as the "position" extra, so SimCodeActivity has to look the operator up itself.
 * The context must be an Activity, because the click casts it to show the interstitial. The next
 * screen starts only from the ad's onAdClosed callback.
 */
package k3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AdManager;
import com.rennoto.howtoknowsimownername.AppContent.AllSimDetail.Activity.SimCodeActivity;
import com.rennoto.howtoknowsimownername.R;

import java.util.ArrayList;

import m3.SimCardInfo;

/**
 * One row per operator with its logo and name. A tap opens SimCodeActivity for that row's
 * position, behind the interstitial ad.
 */
public class SimCardAdapter extends RecyclerView.Adapter<SimCardAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<SimCardInfo> simList;

    /**
     * The list is kept, not copied, so edits to it reach the screen only when the adapter is
     * notified.
     */
    public SimCardAdapter(Context context, ArrayList<SimCardInfo> simList) {
        this.context = context;
        this.simList = simList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sim_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.logo.setImageResource(simList.get(position).getLogo());
        holder.name.setText(simList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(context, SimCodeActivity.class);
                // The index is fixed when the row is bound. Tapping the fourth row sends 3, which
                // is the index OperatorScreensTest expects to select the fourth catalog entry.
                intent.putExtra("position", position);
                AdManager.getInstance(context).showInterstitialAd((Activity) context, new AdManager.InterstitialAdListener() {
                    @Override
                    public void onAdClosed() {
                        // If onAdClosed is never called, no screen opens, because the start waits
                        // on this callback.
                        context.startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return simList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_sim_logo);
            name = itemView.findViewById(R.id.tv_sim_card_name);
        }
    }
}
