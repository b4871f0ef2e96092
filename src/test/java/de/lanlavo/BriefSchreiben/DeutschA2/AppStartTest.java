package de.lanlavo.BriefSchreiben.DeutschA2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import de.lanlavo.BriefSchreiben.DeutschA2.UI.MainActivity;
import de.lanlavo.BriefSchreiben.DeutschA2.UI.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** The app's start: the launcher entry of the manifest, the splash, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @SuppressWarnings("unchecked")
    static Activity startLauncher() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("de.lanlavo.BriefSchreiben.DeutschA2");
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(type, launch).setup().get();
    }

    @Test
    public void launcherShowsSplashThenMainScreenWithAppName() throws Exception {
        Activity splash = startLauncher();
        assertEquals(SplashActivity.class, splash.getClass());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Brief schreiben Deutsch A2", main.getSupportActionBar().getTitle());
    }

    @Test
    public void splashWaitsForItsLastAnimation() throws Exception {
        // Frames come only as the test moves the clock, a step at a time, so the splash is seen mid-way.
        ShadowChoreographer.setPaused(true);
        Activity splash = startLauncher();
        for (int ms = 0; ms < 6200; ms += 10) {
            if (ms == 5900) {
                assertNull(shadowOf(splash).getNextStartedActivity());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
