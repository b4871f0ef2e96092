/* Stand-in for the ad-consent service, which no registry here serves; it uses no network. */
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
