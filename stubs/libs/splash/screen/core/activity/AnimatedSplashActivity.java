/* Stand-in for the splash library (no registry serves it); ends with onSplashFinished. */
package libs.splash.screen.core.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;

import libs.splash.screen.core.config.SplashConfig;

public abstract class AnimatedSplashActivity extends Activity {

    public abstract void configureSplash(SplashConfig config);

    public abstract void onSplashFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashConfig config = new SplashConfig();
        configureSplash(config);

        ImageView logo = new ImageView(this);
        logo.setImageResource(config.logo);
        PathView path = new PathView(this, config);
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(getResources().getColor(config.titleColor));
        title.setTextSize(config.titleTextSize);
        title.setTypeface(Typeface.createFromAsset(getAssets(), config.titleFont));

        LinearLayout splashView = new LinearLayout(this);
        splashView.setBackgroundColor(getResources().getColor(config.backgroundColor));
        splashView.setOrientation(LinearLayout.VERTICAL);
        splashView.setGravity(Gravity.CENTER);
        splashView.addView(logo);
        splashView.addView(path);
        splashView.addView(title);
        setContentView(splashView);

        // Reveal from the origin: per axis, flag 1 is the start, 4 the end, else the centre.
        DisplayMetrics screen = getResources().getDisplayMetrics();
        splashView.setPivotX(screen.widthPixels * origin(config.revealFlagX));
        splashView.setPivotY(screen.heightPixels * origin(config.revealFlagY));
        AnimatorSet reveal = new AnimatorSet();
        // The reveal here scales the whole view from the pivot, where the library reveals it with
        // a growing circular clip.
        reveal.playTogether(ObjectAnimator.ofFloat(splashView, View.SCALE_X, 0, 1),
                ObjectAnimator.ofFloat(splashView, View.SCALE_Y, 0, 1));
        reveal.setDuration(config.revealDuration);

        AnimatorSet outline = new AnimatorSet();
        outline.playSequentially(
                ObjectAnimator.ofFloat(path, "drawn", 0, 1).setDuration(config.pathAnimDuration),
                ObjectAnimator.ofInt(path, "fillAlpha", 0, 255).setDuration(config.pathFillDuration));

        AnimatorSet splash = new AnimatorSet();
        splash.playTogether(reveal, outline,
                animate(config.logoAnimTechnique, logo, config.logoAnimDuration),
                animate(config.titleAnimTechnique, title, config.titleAnimDuration));
        splash.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onSplashFinished();
            }
        });
        splash.start();
    }

    private static Animator animate(Techniques technique, View view, long duration) {
        return technique.getAnimator().setTarget(view).getAnimatorAgent().setDuration(duration);
    }

    private static float origin(int flag) {
        return flag == 1 ? 0 : flag == 4 ? 1 : 0.5f;
    }

    /** The path's rectangle: outline traced to "drawn", then filled to "fillAlpha". */
    public static class PathView extends View {

        private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path outline = new Path();
        private final Path drawn = new Path();
        private final PathMeasure measure;

        public PathView(Context context, SplashConfig config) {
            super(context);
            setLayoutParams(new LinearLayout.LayoutParams(config.pathOriginalWidth, config.pathOriginalHeight));
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(config.pathStrokeSize);
            stroke.setColor(getResources().getColor(config.pathStrokeColor));
            fill.setColor(getResources().getColor(config.pathFillColor));
            fill.setAlpha(0);
            // The outline is a plain rectangle of the configured size, where the library traces
            // SVG path data given in its settings.
            outline.addRect(0, 0, config.pathOriginalWidth, config.pathOriginalHeight, Path.Direction.CW);
            measure = new PathMeasure(outline, true);
        }

        public void setDrawn(float fraction) {
            drawn.reset();
            measure.getSegment(0, measure.getLength() * fraction, drawn, true);
            invalidate();
        }

        public void setFillAlpha(int alpha) {
            fill.setAlpha(alpha);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(outline, fill);
            canvas.drawPath(drawn, stroke);
        }
    }
}
