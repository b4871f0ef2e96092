/* Stand-in for the splash library's settings (no registry serves it); colours are resource ids. */
package libs.splash.screen.core.config;

import com.daimajia.androidanimations.library.Techniques;

/**
 * Holds splash-screen settings in public fields; each setter only stores its argument, with no
 * range or null check, and nothing in this class reads the values or draws anything.
 */
public class SplashConfig {

    public int backgroundColor, revealDuration, revealFlagX, revealFlagY;
    public int logo, logoAnimDuration;
    public Techniques logoAnimTechnique;
    public int pathOriginalWidth, pathOriginalHeight, pathAnimDuration, pathStrokeSize;
    public int pathStrokeColor, pathFillDuration, pathFillColor;
    public String title, titleFont;
    public int titleColor, titleAnimDuration;
    public float titleTextSize;
    public Techniques titleAnimTechnique;

    public void setBackgroundColor(int value) { backgroundColor = value; }
    public void setRevealDuration(int value) { revealDuration = value; }
    public void setRevealFlagX(int value) { revealFlagX = value; }
    public void setRevealFlagY(int value) { revealFlagY = value; }
    public void setLogo(int value) { logo = value; }
    public void setLogoAnimDuration(int value) { logoAnimDuration = value; }
    public void setLogoAnimTechnique(Techniques value) { logoAnimTechnique = value; }
    public void setPathOriginalWidth(int value) { pathOriginalWidth = value; }
    public void setPathOriginalHeight(int value) { pathOriginalHeight = value; }
    public void setPathAnimDuration(int value) { pathAnimDuration = value; }
    public void setPathStrokeSize(int value) { pathStrokeSize = value; }
    public void setPathStrokeColor(int value) { pathStrokeColor = value; }
    public void setPathFillDuration(int value) { pathFillDuration = value; }
    public void setPathFillColor(int value) { pathFillColor = value; }
    public void setTitle(String value) { title = value; }
    public void setTitleColor(int value) { titleColor = value; }
    public void setTitleTextSize(float value) { titleTextSize = value; }
    public void setTitleAnimDuration(int value) { titleAnimDuration = value; }
    public void setTitleAnimTechnique(Techniques value) { titleAnimTechnique = value; }
    public void setTitleFont(String value) { titleFont = value; }
}
