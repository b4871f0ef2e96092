/* Stand-in for the ad-consent service (no registry serves it); no network. */
package com.google.ads.consent;

public interface ConsentFormListener {

    /** The form has loaded. */
    void a();

    void onConsentFormError(String errorDescription);

    /** The form was opened. */
    void b();

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);
}
