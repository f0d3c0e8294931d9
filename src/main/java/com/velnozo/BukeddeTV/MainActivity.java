/*
 * Fetches search results for the "query" extra off the UI thread. Then, on the UI thread, it
 * empties the shared search lists, refills them through Splash.readVideos and tells SearchAdapter
 * to redraw. SearchAdapter reads its rows straight from those two lists by index, so they must
 * stay the same length and change only on the UI thread. Each row's share button sends the title
 * with a youtu.be link, and a tap passes the title, id and index on to VideoDetails.
 */
package com.velnozo.BukeddeTV;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists the videos found for the "query" extra in ArraysData.titleSearchVideosArr and idSearchArr.
 * A tap opens VideoDetails in "search" mode.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Created with the activity so loadSearch can notify it once the lists are filled; until
     * onPostExecute runs it shows whatever the shared lists still hold from an earlier search.
     */
    private SearchAdapter searchAdapter = new SearchAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerSearch = new RecyclerView(this);
        recyclerSearch.setLayoutManager(new LinearLayoutManager(this));
        recyclerSearch.setAdapter(searchAdapter);
        setContentView(recyclerSearch);
        new loadSearch().execute(getIntent().getStringExtra("query"));
    }

    private class loadSearch extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... query) {
            // A failed call returns null, and readVideos adds nothing for null, so the lists stay
            // empty.
            return new HttpHandler().makeServiceCall(Splash.searchUrl(query[0]));
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            // Clearing first means a failed or empty search shows no rows rather than the previous
            // results.
            ArraysData.titleSearchVideosArr.clear();
            ArraysData.idSearchArr.clear();
            Splash.readVideos(jsonStr, ArraysData.titleSearchVideosArr, ArraysData.idSearchArr);
            searchAdapter.notifyDataSetChanged();
        }
    }

    private static class searchRowViewHolder extends RecyclerView.ViewHolder {
        TextView titleTxtVideoRow;
        ImageButton imgBtnShareVideo;

        searchRowViewHolder(View itemView) {
            super(itemView);
            titleTxtVideoRow = itemView.findViewById(R.id.titleTxtVideoRow);
            imgBtnShareVideo = itemView.findViewById(R.id.imgBtnShareVideo);
        }
    }

    private class SearchAdapter extends RecyclerView.Adapter<searchRowViewHolder> {

        @Override
        public searchRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new searchRowViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_video, parent, false));
        }

        @Override
        public void onBindViewHolder(searchRowViewHolder viewHolder, final int position) {
            final String title = ArraysData.titleSearchVideosArr.get(position);
            final String id = ArraysData.idSearchArr.get(position);
            viewHolder.titleTxtVideoRow.setText(title);
            viewHolder.imgBtnShareVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, title + " : " + "https://youtu.be/" + id);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, VideoDetails.class);
                    intent.putExtra("title", title);
                    intent.putExtra("id", id);
                    intent.putExtra("position", position);
                    intent.putExtra("method", "search");
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts titles only; the id list is read at the same index, so both must hold the
            // same number of entries.
            return ArraysData.titleSearchVideosArr.size();
        }
    }
}
