/*
 * Lists the stories of one category, picked by the "pos" intent extra, by reading that category
 * from MainActivity's static categories list and binding it to a RecyclerView through
 * StoryAdapter.
 */
package de.lanlavo.BriefSchreiben.DeutschA2.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import letters.reader.lessons.core.adapter.StoryAdapter;

import de.lanlavo.BriefSchreiben.DeutschA2.R;

public class ListActivity extends AppCompatActivity {

    int pos;
    StoryAdapter adapter;
    RecyclerView recyclerView;


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        getSupportActionBar().setTitle(R.string.app_name);

        try {
            // If the extra is missing the lookup throws, a toast appears and pos keeps its default
            // 0, the first category.
            pos = (Integer) getIntent().getExtras().get("pos");
        } catch (Exception e) {
            Toast.makeText(this, "Loading faild", Toast.LENGTH_SHORT).show();
        }

        // Restored without the main screen's lists: back to it, as it fills them.
        if (MainActivity.categories.isEmpty()) {
            finish();
            return;
        }

        // pos indexes the lists in load order: 0 is "Schreiben 1", 4 is "Schreiben 5".
        adapter = new StoryAdapter(this, MainActivity.categories.get(pos));

        recyclerView = findViewById(R.id.recycler_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


    }


}
