/* Stand-in for the ad-consent service (no registry serves it); no network. */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    private static final String STATUS = "consent_status";

    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        // Returns a new object per call, where the library keeps one shared instance; here, state
        // is shared only through the preferences.
        return new ConsentInformation(context.getApplicationContext());
    }

    /** Answers later: the stored status, UNKNOWN until one is set. */
    public void requestConsentInfoUpdate(final String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (publisherIds == null || publisherIds.length == 0) {
                    listener.onFailedToUpdateConsentInfo("No publisher id given");
                } else {
                    listener.onConsentInfoUpdated(ConsentStatus.valueOf(prefs.getString(STATUS, ConsentStatus.UNKNOWN.name())));
                }
            }
        });
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        prefs.edit().putString(STATUS, consentStatus.name()).apply();
    }

    /** In the EEA or unknown, as the location always is here. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
