/*
 * Sets up an animated splash screen through the SplashConfig that the AnimatedSplashActivity base
 * class hands in: a reveal in the primary colour, a bouncing launcher logo, a path drawn and then
 * filled, and a title flipping in with a bundled font. When the base class reports the animation
 * done, onSplashFinished opens the main screen.
 */
package de.lanlavo.BriefSchreiben.DeutschA2.UI;

import android.content.Intent;

import com.daimajia.androidanimations.library.Techniques;
import libs.splash.screen.core.activity.AnimatedSplashActivity;
import libs.splash.screen.core.config.SplashConfig;

import de.lanlavo.BriefSchreiben.DeutschA2.R;

public class SplashActivity extends AnimatedSplashActivity {

    @Override
    public void configureSplash(SplashConfig config) {
        // Colours go in as R.color ids, not colour values, here and for the path and title below.
        config.setBackgroundColor(R.color.primary);
        config.setRevealDuration(2000);
        config.setRevealFlagX(4);
        config.setRevealFlagY(2);
        config.setLogo(R.mipmap.ic_launcher);
        config.setLogoAnimDuration(2000);
        config.setLogoAnimTechnique(Techniques.Bounce);
        config.setPathOriginalWidth(400);
        config.setPathOriginalHeight(400);
        config.setPathAnimDuration(3000);
        config.setPathStrokeSize(3);
        config.setPathStrokeColor(R.color.accent);
        config.setPathFillDuration(3000);
        config.setPathFillColor(R.color.Wheat);
        config.setTitle("Brief schreiben Deutsch A2");
        config.setTitleColor(R.color.primary_text);
        config.setTitleTextSize(30.0F);
        config.setTitleAnimDuration(3000);
        config.setTitleAnimTechnique(Techniques.FlipInX);
        config.setTitleFont("fonts/germania_one.ttf");
    }

    @Override
    public void onSplashFinished() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
}
