/*
 * Robolectric tests that walk the app as a user would: launcher and splash, category and story
 * lists, the exit dialog, ad consent, the rate prompt and the audio reader. The static helpers
 * start activities from captured Intents, advance the main looper's clock and find RecyclerView
 * rows, so each step starts the activity the previous one asked for. State that outlives one
 * activity, such as the stored consent status and the rate counts, is set or cleared inside the
 * tests that depend on it.
 */
package de.lanlavo.BriefSchreiben.DeutschA2.UI;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import hotchemi.android.rate.AppRate;
import com.google.ads.consent.ConsentStatus;
import de.lanlavo.BriefSchreiben.DeutschA2.R;
import java.time.Duration;
import letters.reader.lessons.core.ProgressCalculator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Builds the activity named by the Intent's component and runs it through setup, that is
     * create, start, resume and making it visible; an Intent without a component throws here.
     */
    static Activity start(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    static Activity startLauncher() throws Exception {
        // The launcher Intent comes from the manifest, so this checks which activity the launcher
        // really opens.
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static MainActivity launchMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle(long millis) {
        // Runs every main-looper task due within the given time; idle(0) runs only what is already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent next(Activity activity) {
        // Removes and returns the next Intent the activity started, or null if there is none, so
        // each Intent is read once.
        return shadowOf(activity).getNextStartedActivity();
    }

    static View row(Activity activity, int list, int position) {
        // Works only for rows already laid out, because the holder is null otherwise.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    static CharSequence text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText();
    }

    static AlertDialog dialog() {
        // The newest dialog of any kind, cast to the support AlertDialog that the exit prompt
        // uses.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        // Lets the dismissal and any posted work run before the caller checks the result.
        idle(0);
    }

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, 0);
    }

    @Test
    public void launcherShowsSplashThenMainScreenWithAppName() throws Exception {
        Activity splash = startLauncher();
        assertTrue(splash instanceof SplashActivity);
        // 7 s is past the end of the splash, so by then it has started its next activity.
        idle(7000);
        MainActivity main = (MainActivity) start(next(splash));
        assertEquals("Brief schreiben Deutsch A2", main.getSupportActionBar().getTitle());
    }

    @Test
    public void splashWaitsForItsLastAnimation() throws Exception {
        // Frames come only as the test moves the clock, a step at a time.
        ShadowChoreographer.setPaused(true);
        Activity splash = startLauncher();
        // Steps 10 ms at a time so that every frame is drawn. Nothing has started by 5900 ms and
        // something has by 6200 ms, which places the end of the splash between the two.
        for (int ms = 0; ms < 6200; ms += 10) {
            if (ms == 5900) {
                assertNull(next(splash));
            }
            idle(10);
        }
        assertNotNull(next(splash));
    }

    @Test
    public void categoryOpensItsStoriesAndStoryOpensTheReader() throws Exception {
        MainActivity main = launchMain();
        String[] firstStories = {"Thomas", "Frau Bauer", "Herr Müller", "Fernseher", "Computer gekauft"};
        for (int i = 0; i < 5; i++) {
            assertEquals("Schreiben " + (i + 1), text(row(main, R.id.recycler_category, i), R.id.title));
            row(main, R.id.recycler_category, i).performClick();
            Activity list = start(next(main));
            // The first two categories hold six stories, the others five.
            assertEquals(i < 2 ? 6 : 5, ((RecyclerView) list.findViewById(R.id.recycler_items)).getAdapter().getItemCount());
            View first = row(list, R.id.recycler_items, 0);
            assertEquals(firstStories[i], text(first, R.id.title));
            ImageView image = first.findViewById(R.id.image);
            assertEquals(R.drawable.book, shadowOf(image.getDrawable()).getCreatedFromResId());
            row(list, R.id.recycler_items, 1).performClick();
            // Checked by identity: the reader receives the very Story object held in
            // MainActivity.categories.
            assertSame(MainActivity.categories.get(i).get(1), next(list).getSerializableExtra("story"));
            list.onBackPressed();
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void storyListWithoutPositionSaysSoAndShowsFirstCategory() {
        // MainActivity is launched first, so the categories that ListActivity reads are present.
        launchMain();
        // Built with no Intent extras, so the "pos" that CategoryAdapter sends is missing.
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertEquals("Loading faild", ShadowToast.getTextOfLatestToast());
        assertEquals("Thomas", text(row(list, R.id.recycler_items, 0), R.id.title));
        // With no categories at all, the list finishes at once.
        MainActivity.categories.clear();
        assertTrue(Robolectric.buildActivity(ListActivity.class).setup().get().isFinishing());
    }

    @Test
    public void backAsksBeforeExitAndNoStays() {
        MainActivity main = launchMain();
        main.onBackPressed();
        // The message is read through the dialog's decor view, using the platform id for alert
        // messages.
        assertEquals("Are you sure you want to exit?", text(dialog().getWindow().getDecorView(), android.R.id.message));
        press(BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertFalse(main.isFinishing());
    }

    /**
     * Runs the posted consent callbacks and joins the messages logged under that tag. It then
     * resets the log so the next call sees only new entries.
     */
    static String consentLog() {
        idle(0);
        String log = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity ----- : ")) {
            log += item.msg + " ";
        }
        ShadowLog.reset();
        return log;
    }

    @Test
    public void consentFormOnlyWhileStatusUnknown() {
        launchMain();
        // With no status stored, it is UNKNOWN, so the form is loaded, shown and opened.
        assertTrue(consentLog().endsWith("UNKNOWN onConsentFormLoaded show ok onConsentFormOpened "));
        ConsentInformation.getInstance(app()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        launchMain();
        // Once a status is stored, the next launch only reports it and shows no form.
        assertTrue(consentLog().endsWith("onConsentInfoUpdated NON_PERSONALIZED "));
        assertEquals("NON_PERSONALIZED", prefs("consent").getString("consent_status", null));
    }

    @Test
    public void rateDialogOnThirdLaunch() {
        // The library keeps one AppRate, and its counts, for the whole run.
        AppRate.with(app()).clearSettingsParam();
        launchMain();
        launchMain();
        // Only platform AlertDialogs, not the support one, are found here, and none appears after
        // two launches.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launchMain();
        android.app.AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate It Now", rate.getButton(BUTTON_POSITIVE).getText());
        assertTrue(rate.getButton(BUTTON_NEUTRAL).isShown());
    }

    /** The first story, as StoryAdapter opens it; its recording lasts 1 s. */
    static ActivityController<WebViewActivity> openReader() {
        // Every media source reports a 1000 ms duration and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(launchMain(), WebViewActivity.class).putExtra("story", MainActivity.categories.get(0).get(0));
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    static int shownImage(WebViewActivity reader) {
        // The resource id the button's current drawable was created from, which tells play from
        // pause.
        return shadowOf(reader.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readerShowsTheLetterUnderTheAppName() {
        WebViewActivity reader = openReader().get();
        // The page loaded into the WebView is the text_webview_1 string itself.
        assertEquals(reader.getString(R.string.text_webview_1), shadowOf(reader.webView).getLastLoadData().data);
        assertEquals(reader.getString(R.string.app_name), reader.getSupportActionBar().getTitle());
    }

    @Test
    public void playButtonTogglesPlayAndPause() {
        ActivityController<WebViewActivity> controller = openReader();
        WebViewActivity reader = controller.get();
        reader.playButton.performClick();
        assertTrue(reader.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, shownImage(reader));
        reader.playButton.performClick();
        assertFalse(reader.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, shownImage(reader));
        reader.playButton.performClick();
        // Pausing while playing and then resuming leaves the button showing play; the next click
        // starts playback again.
        controller.pause().resume();
        assertEquals(R.drawable.play, shownImage(reader));
        reader.playButton.performClick();
        assertTrue(reader.mediaPlayer.isPlaying());
    }

    @Test
    public void seekBarFollowsThePlayerAndSeeksWhenLetGo() {
        WebViewActivity reader = openReader().get();
        reader.playButton.performClick();
        idle(400);
        // 400 ms into a 1000 ms recording is progress 40, within 2 to allow for timing.
        assertEquals(40, reader.seekBar.getProgress(), 2);
        // A drag is begun, moved to 80 and let go, which should seek to 80 percent of 1000 ms,
        // that is 800 ms.
        reader.onStartTrackingTouch(reader.seekBar);
        reader.seekBar.setProgress(80);
        reader.onStopTrackingTouch(reader.seekBar);
        idle(0);
        assertEquals(800, reader.mediaPlayer.getCurrentPosition(), 20);
    }

    @Test
    public void endOfRecordingShowsPlayAndRewinds() {
        WebViewActivity reader = openReader().get();
        reader.playButton.performClick();
        // Past the 1000 ms end, the button shows play again and the position is rewound to 0.
        idle(1500);
        assertEquals(R.drawable.play, shownImage(reader));
        assertEquals(0, reader.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void returnHomeLeavesAndStopsThePlayer() {
        ActivityController<WebViewActivity> controller = openReader();
        WebViewActivity reader = controller.get();
        reader.playButton.performClick();
        ((ViewGroup) reader.seekBar.getParent()).getChildAt(2).performClick();
        assertTrue(reader.isFinishing());
        controller.pause();
        assertFalse(reader.mediaPlayer.isPlaying());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(reader.mediaPlayer).getState());
        // After destroy, no progress updates overwrite the bar, so a value set by hand stays.
        reader.seekBar.setProgress(50);
        idle(100);
        assertEquals(50, reader.seekBar.getProgress());
    }

    @Test
    public void progressIsZeroWithoutDuration() {
        assertEquals(0, new ProgressCalculator().toProgress(500, 0));
    }
}
