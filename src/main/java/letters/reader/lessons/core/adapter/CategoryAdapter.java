/*
 * Shows each title in its own row, in list order, and turns a tap on row i into a start of
 * ListActivity carrying i. A title's index in the list is therefore what ListActivity receives.
 */
package letters.reader.lessons.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.lanlavo.BriefSchreiben.DeutschA2.R;
import de.lanlavo.BriefSchreiben.DeutschA2.UI.ListActivity;

import java.util.ArrayList;

/** One row per category; tapping row i opens ListActivity with the extra "pos" = i. */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList<String> titles;

    public CategoryAdapter(Context context, ArrayList<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the title view
        // is looked up again at every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(titles.get(position));
        // Each bind replaces the listener, so a recycled row sends the position it was last bound
        // to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ListActivity.class).putExtra("pos", position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
