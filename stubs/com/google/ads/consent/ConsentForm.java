/* Stand-in for the ad-consent service, which no registry here serves; it uses no network. */
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {

    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    /** Loads the form, at once: there is nothing to fetch. */
    public void a() {
        listener.a();
    }

    /** Shows the form and reports it opened. */
    public void b() {
        listener.b();
    }

    public static class Builder {

        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder c() {
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder b() {
            return this;
        }

        public ConsentForm a() {
            return new ConsentForm(listener);
        }
    }
}
