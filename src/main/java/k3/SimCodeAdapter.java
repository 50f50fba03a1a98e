/*
 * Shows each string of a code array as one row, with the array index as the row position. The row
 * layout's root is itself the TextView, so the holder keeps it as code with no view lookup.
 */
package k3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.howtoknowsimownername.R;

/**
 * One row per code of an operator.
 */
public class SimCodeAdapter extends RecyclerView.Adapter<SimCodeAdapter.ViewHolder> {
    private final Context context;
    private final String[] codes;

    public SimCodeAdapter(Context context, String[] codes) {
        this.context = context;
        this.codes = codes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Casts the inflated root, so item_sim_code must have a TextView as its root or this
        // throws ClassCastException.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_sim_code, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.code.setText(codes[position]);
    }

    @Override
    public int getItemCount() {
        // An empty array gives a list with no rows.
        return codes.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView code;

        ViewHolder(TextView itemView) {
            super(itemView);
            code = itemView;
        }
    }
}
