/*
 * Plays one story: its HTML text appears in a WebView and its audio runs in a MediaPlayer with a
 * play/pause button and a SeekBar. A Handler reruns progressUpdater every 10 ms, mapping position
 * and duration to bar progress through ProgressCalculator; touching the bar halts that loop, and
 * releasing it maps the progress back to a position, seeks and restarts the loop. The playing flag
 * follows the button; onPause pauses through the button and onDestroy ends the loop before
 * releasing the player.
 */
package de.lanlavo.BriefSchreiben.DeutschA2.UI;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import letters.reader.lessons.core.ProgressCalculator;
import letters.reader.lessons.core.model.Story;

import de.lanlavo.BriefSchreiben.DeutschA2.R;

public class WebViewActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    WebView webView;
    Story story;
    ProgressCalculator progressCalculator;
    MediaPlayer mediaPlayer;
    SeekBar seekBar;
    ImageView playButton;
    boolean playing = false;

    private Handler handler = new Handler();

    /**
     * Reschedules itself, so a single removeCallbacks stops the whole loop.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            long duration = mediaPlayer.getDuration();
            long position = mediaPlayer.getCurrentPosition();

            int progress = progressCalculator.toProgress(position, duration);
            seekBar.setProgress(progress);

            // Repeat runnable each 10 ms
            handler.postDelayed(this, 10);
        }
    };

    public void ReturnHome(View view) {
        super.onBackPressed();
    }

    public void startProgressUpdates() {
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops updates while the finger drags, so the loop doesn't pull the bar back to the
        // playing position.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Removing before startProgressUpdates posts again keeps a single loop running.
        handler.removeCallbacks(progressUpdater);
        int duration = mediaPlayer.getDuration();
        int pos = seekBar.getProgress();
        // Progress is turned back into milliseconds against the track's duration before seeking.
        pos = progressCalculator.toPosition(pos, duration);
        mediaPlayer.seekTo(pos);
        startProgressUpdates();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playing = false;
        playButton.setImageResource(R.drawable.play);
        // Rewinds so the next press starts from the beginning; the still-running loop moves the
        // bar back to zero.
        mediaPlayer.seekTo(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        getSupportActionBar().setTitle(R.string.app_name);

        playButton = findViewById(R.id.player_control_button);


        String data = "";
        try {
            story = (Story) getIntent().getExtras().get("story");
            data = story.getContent();
        } catch (Exception e) {
            Toast.makeText(this, "Loading faild", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, MainActivity.class));
        }

        webView = findViewById(R.id.webview);
        webView.loadData(data, "text/html", "UTF-8");

        progressCalculator = new ProgressCalculator();

        // create() returns a prepared player, so the button can call start() without preparing it
        // first.
        mediaPlayer = MediaPlayer.create(this, story.getAudioResId());
        mediaPlayer.setOnCompletionListener(this);

        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);


        // The loop runs before playback starts, so the bar shows the current position even while
        // paused.
        startProgressUpdates();

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    playing = false;
                    mediaPlayer.pause();
                    playButton.setImageResource(R.drawable.play);
                } else {
                    playing = true;
                    mediaPlayer.start();
                    playButton.setImageResource(R.drawable.pause);
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses like the button; the player stays prepared for the return.
        if (playing) {
            // With playing true, the click runs the pause branch: the flag turns false and the
            // icon switches to play.
            playButton.callOnClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loop is removed before release so the runnable cannot query a released player.
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }


}
