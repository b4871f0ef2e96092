/*
 * Binds each Story's image resource and title to a row, in list order. A tap starts
 * WebViewActivity carrying that row's whole Story object, so the reader gets title, text and audio
 * id together.
 */
package letters.reader.lessons.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import letters.reader.lessons.core.model.Story;

import de.lanlavo.BriefSchreiben.DeutschA2.R;
import de.lanlavo.BriefSchreiben.DeutschA2.UI.WebViewActivity;

import java.util.ArrayList;

/** One row per story; tapping it opens the story in WebViewActivity. */
public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Held as given and not copied here, so changing this list changes what getItemCount and
     * binding see.
     */
    private final ArrayList<Story> stories;

    public StoryAdapter(Context context, ArrayList<Story> stories) {
        this.context = context;
        this.stories = stories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
        // views are found by id again on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_story, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured as final so the click listener opens the Story bound now; a later rebind for
        // another position replaces the listener.
        final Story story = stories.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.image)).setImageResource(story.getImageResId());
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(story.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("story", story));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }
}
