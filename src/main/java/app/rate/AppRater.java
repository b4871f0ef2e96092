package app.rate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/** Counts launches and days in SharedPreferences and, once they are enough, asks for a rating. */
public class AppRater {

    private static final String FIRST_LAUNCH = "first_launch";
    private static final String LAUNCHES = "launches";
    private static final String REMIND_FROM = "remind_from";
    private static final String ASK = "ask";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static AppRater instance;

    private final SharedPreferences prefs;
    private int installDays, launchTimes, remindInterval;
    private boolean showLaterButton, debug;
    private RateCallback callback;

    private AppRater(Context context) {
        prefs = context.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
    }

    public static AppRater with(Context context) {
        instance = new AppRater(context.getApplicationContext());
        return instance;
    }

    public void setInstallDays(int days) {
        installDays = days;
    }

    public void setLaunchTimes(int launchTimes) {
        this.launchTimes = launchTimes;
    }

    public void setRemindInterval(int days) {
        remindInterval = days;
    }

    public void setShowLaterButton(boolean showLaterButton) {
        this.showLaterButton = showLaterButton;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setCallback(RateCallback callback) {
        this.callback = callback;
    }

    /** Records the first launch once and counts this launch. */
    public void monitor() {
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(FIRST_LAUNCH)) {
            editor.putLong(FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1).apply();
    }

    public static boolean showRateDialogIfNeeded(Activity activity) {
        if (instance == null || !instance.isDue()) {
            return false;
        }
        instance.showDialog(activity);
        return true;
    }

    private boolean isDue() {
        return debug || (prefs.getBoolean(ASK, true)
                && prefs.getInt(LAUNCHES, 0) >= launchTimes
                && daysSince(FIRST_LAUNCH) >= installDays
                && daysSince(REMIND_FROM) >= remindInterval);
    }

    private long daysSince(String key) {
        return (System.currentTimeMillis() - prefs.getLong(key, 0)) / DAY_MILLIS;
    }

    private void showDialog(final Activity activity) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    // Later: the remind interval starts again.
                    prefs.edit().putLong(REMIND_FROM, System.currentTimeMillis()).apply();
                } else {
                    prefs.edit().putBoolean(ASK, false).apply();
                }
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                }
                if (callback != null) {
                    callback.onRated(which);
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(RateDialogIds.rate_dialog_title)
                .setMessage(RateDialogIds.rate_dialog_message)
                .setPositiveButton(RateDialogIds.rate_dialog_ok, listener)
                .setNegativeButton(RateDialogIds.rate_dialog_no, listener);
        if (showLaterButton) {
            builder.setNeutralButton(RateDialogIds.rate_dialog_cancel, listener);
        }
        builder.show();
    }
}
