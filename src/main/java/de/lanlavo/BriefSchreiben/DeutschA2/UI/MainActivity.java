/*
 * Builds the app's main screen: five letter-writing categories are loaded into two static lists,
 * their titles are shown in a RecyclerView through CategoryAdapter, and ListActivity later reads a
 * category by its position. onCreate first sets up and may show the rate prompt, then
 * loadAllStories clears and refills both lists in a fixed order so that index i of categoryTitles
 * names index i of categories. The last loader also starts an asynchronous ad-consent status
 * request whose callback may build, load and then show a consent form. Back asks for confirmation
 * before ending the process.
 */
package de.lanlavo.BriefSchreiben.DeutschA2.UI;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import letters.reader.lessons.core.adapter.CategoryAdapter;
import letters.reader.lessons.core.model.Story;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import de.lanlavo.BriefSchreiben.DeutschA2.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {


    /**
     * Outer index is the category position (0 to 4 after a load) and each inner list holds that
     * category's stories in display order; it is static so ListActivity can read it by position
     * without passing stories through the intent.
     */
    public static ArrayList<ArrayList<Story>> categories = new ArrayList<>();
    /**
     * Parallel to categories: each loader appends one title and one list together, so the same
     * index names and holds the same category.
     */
    public static ArrayList<String> categoryTitles = new ArrayList<>();

    RecyclerView categoryList;
    CategoryAdapter categoryAdapter;

    /**
     * Built only in the UNKNOWN consent branch when the location is in the EEA or unknown; it
     * stays null otherwise, which showConsentForm checks.
     */
    ConsentForm consentForm;


    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit Application?");
        builder.setMessage("Are you sure you want to exit?");
        // Non-cancelable, so back presses and outside taps leave it open; only Exit or No closes
        // it.
        builder.setCancelable(false);

        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // User confirmed: close the application

                moveTaskToBack(true);
                // Killing the process also drops the static category lists, so the next start
                // reloads them in onCreate.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismiss the dialog
                dialog.cancel();
            }
        });

        builder.create().show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // With these settings the prompt needs no waiting days after install and at least 3
        // launches, and after Later it waits 2 days; debug off leaves these conditions in force.
        AppRate appRate = AppRate.with(this);
        appRate.setInstallDays(0);
        appRate.setLaunchTimes(3);
        appRate.setRemindInterval(2);
        appRate.setShowLaterButton(true);
        appRate.setDebug(false);
        appRate.setOnClickButtonListener(new OnClickButtonListener() {
            @Override
            public void onClickButton(int which) {
                // The button is only logged; nothing else reacts to it.
                Log.d(MainActivity.class.getName(),Integer.toString(which));
            }
        });
        // monitor() records this launch, so it comes before the conditions are checked; on the
        // third launch the launch count can pass the check.
        appRate.monitor();
        AppRate.showRateDialogIfMeetsConditions(this);

        getSupportActionBar().setTitle(R.string.app_name);

        // Fills both static lists before the adapter is built, so the adapter gets categoryTitles
        // already holding five titles.
        loadAllStories();

        categoryAdapter = new CategoryAdapter(this, categoryTitles);

        categoryList = findViewById(R.id.recycler_category);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setAdapter(categoryAdapter);
    }

    /**
     * Call order fixes positions: Schreiben 1 to 5 land at indices 0 to 4 of both lists, and a
     * recreated activity gets these five again rather than ten entries.
     */
    public void loadAllStories() {
        // The lists are static, so drop entries from an earlier creation of this activity
        categories.clear();
        categoryTitles.clear();
        loadSchreiben1();
        loadSchreiben2();
        loadSchreiben3();
        loadSchreiben4();
        loadSchreiben5AndConsent();
    }

    /**
     * Each loader builds its stories, then appends its title and its list one after the other;
     * each Story gets a name, a drawable, the text of a string resource and a raw resource id.
     */
    public void loadSchreiben1() {
        // The first story of every category uses the book drawable and the rest the ball drawable;
        // text resources run 1 to 6 here and continue in sequence up to 27 in
        // loadSchreiben5AndConsent.
        Story thomas = new Story("Thomas", R.drawable.book, getString(R.string.text_webview_1), R.raw.thomas);
        Story martina = new Story("Martina", R.drawable.ball, getString(R.string.text_webview_2), R.raw.martina);
        Story michael = new Story("Michael", R.drawable.ball, getString(R.string.text_webview_3), R.raw.michael);
        Story herren = new Story("Damen und Herren", R.drawable.ball, getString(R.string.text_webview_4), R.raw.damenundherren);
        Story damenHerren = new Story("Damen und Herren 2", R.drawable.ball, getString(R.string.text_webview_5), R.raw.damenherren);
        Story klaus = new Story("Klaus", R.drawable.ball, getString(R.string.text_webview_6), R.raw.klaus);

        // Insertion order is the order ListActivity shows: Thomas first, Klaus sixth.
        ArrayList<Story> schreiben = new ArrayList<>();
        schreiben.add(thomas);
        schreiben.add(martina);
        schreiben.add(michael);
        schreiben.add(herren);
        schreiben.add(damenHerren);
        schreiben.add(klaus);

        // Adding the title and the list back to back keeps the two static lists the same length.
        categoryTitles.add("Schreiben 1");
        categories.add(schreiben);
    }

    public void loadSchreiben2() {
        Story bauer = new Story("Frau Bauer", R.drawable.book, getString(R.string.text_webview_7), R.raw.bauer);
        Story baum = new Story("Frau Baum", R.drawable.ball, getString(R.string.text_webview_8), R.raw.baum);
        Story vlad = new Story("Vladimir", R.drawable.ball, getString(R.string.text_webview_9), R.raw.vladimir);
        Story meyer = new Story("Frau Meyer", R.drawable.ball, getString(R.string.text_webview_10), R.raw.meyer);
        Story jelinek = new Story("Frau Jelinek", R.drawable.ball, getString(R.string.text_webview_11), R.raw.jelinek);
        Story sommer = new Story("Herr Sommer", R.drawable.ball, getString(R.string.text_webview_12), R.raw.sommer);

        ArrayList<Story> schreiben = new ArrayList<>();
        schreiben.add(bauer);
        schreiben.add(baum);
        schreiben.add(vlad);
        schreiben.add(meyer);
        schreiben.add(jelinek);
        schreiben.add(sommer);

        categoryTitles.add("Schreiben 2");
        categories.add(schreiben);
    }

    /**
     * Five stories here and in the next two loaders, against six in the first two, give 27 stories
     * in all.
     */
    public void loadSchreiben3() {
        Story herrm = new Story("Herr Müller", R.drawable.book, getString(R.string.text_webview_13), R.raw.muller);
        Story frauT = new Story("Frau Tal", R.drawable.ball, getString(R.string.text_webview_14), R.raw.tal);
        Story tamara = new Story("Tamara", R.drawable.ball, getString(R.string.text_webview_15), R.raw.tamara);
        Story job = new Story("Job", R.drawable.ball, getString(R.string.text_webview_16), R.raw.job);
        Story paul = new Story("Paul", R.drawable.ball, getString(R.string.text_webview_17), R.raw.paul);

        ArrayList<Story> schreiben = new ArrayList<>();
        schreiben.add(herrm);
        schreiben.add(frauT);
        schreiben.add(tamara);
        schreiben.add(job);
        schreiben.add(paul);

        categoryTitles.add("Schreiben 3");
        categories.add(schreiben);
    }

    public void loadSchreiben4() {
        Story fernseher = new Story("Fernseher", R.drawable.book, getString(R.string.text_webview_18), R.raw.fernseher);
        Story silke = new Story("Silke", R.drawable.ball, getString(R.string.text_webview_19), R.raw.silke);
        Story cd = new Story("CD-Player bestellt", R.drawable.ball, getString(R.string.text_webview_20), R.raw.bestellt);
        Story esstisch = new Story("Esstisch", R.drawable.ball, getString(R.string.text_webview_21), R.raw.esstisch);
        Story auto = new Story("Auto gewonnen", R.drawable.ball, getString(R.string.text_webview_22), R.raw.gewonnen);

        ArrayList<Story> schreiben = new ArrayList<>();
        schreiben.add(fernseher);
        schreiben.add(silke);
        schreiben.add(cd);
        schreiben.add(esstisch);
        schreiben.add(auto);

        categoryTitles.add("Schreiben 4");
        categories.add(schreiben);
    }

    /**
     * Loads the fifth category and then starts the consent request; the request returns at once
     * and its listener runs later, so the lists are complete before onCreate builds the adapter
     * whatever the response is.
     */
    public void loadSchreiben5AndConsent() {
        Story computer = new Story("Computer gekauft", R.drawable.book, getString(R.string.text_webview_23), R.raw.computer);
        Story schmidt = new Story("Schmidt", R.drawable.ball, getString(R.string.text_webview_24), R.raw.schmidt);
        Story sprachschule = new Story("Sprachschule", R.drawable.ball, getString(R.string.text_webview_25), R.raw.sprachschule);
        Story sara = new Story("Sara", R.drawable.ball, getString(R.string.text_webview_26), R.raw.sara);
        Story frank = new Story("Frank", R.drawable.ball, getString(R.string.text_webview_27), R.raw.frank);

        ArrayList<Story> schreiben = new ArrayList<>();
        schreiben.add(computer);
        schreiben.add(schmidt);
        schreiben.add(sprachschule);
        schreiben.add(sara);
        schreiben.add(frank);

        categoryTitles.add("Schreiben 5");
        categories.add(schreiben);

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // The update is requested for this single publisher id; the result arrives in one of the
        // two listener methods below.
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d("MainActivity ----- : ", "onConsentInfoUpdated");
                // Known statuses are written back unchanged; only UNKNOWN can lead to a form, and
                // only when the location is in the EEA or unknown.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d("MainActivity ----- : ", "PERSONALIZED");
                        ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        break;
                    case NON_PERSONALIZED:
                        Log.d("MainActivity ----- : ", "NON_PERSONALIZED");
                        ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        break;
                    case UNKNOWN:
                        Log.d("MainActivity ----- : ", "UNKNOWN");
                        if (ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()) {
                            URL privacyUrl = null;
                            // A MalformedURLException is only printed, leaving privacyUrl null for
                            // the builder.
                            try {
                                privacyUrl = new URL("https://www.freeprivacypolicy.com/privacy/view/YOUR_POLICY_ID");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            // The form offers both personalized and non-personalized ads; building
                            // it alone shows nothing.
                            MainActivity.this.consentForm = new ConsentForm.Builder(MainActivity.this, privacyUrl).withListener(new ConsentFormListener() {
                                @Override
                                public void onConsentFormLoaded() {
                                    // Consent form loaded successfully.
                                    Log.d("MainActivity ----- : ", "onConsentFormLoaded");
                                    // Showing waits for this callback, so the form appears only
                                    // after load() has finished.
                                    MainActivity.this.showConsentForm();
                                }

                                @Override
                                public void onConsentFormError(String errorDescription) {
                                    // Consent form error.
                                    Log.d("MainActivity ----- : ", "onConsentFormError");
                                    Log.d("MainActivity ----- : ", errorDescription);
                                }

                                @Override
                                public void onConsentFormOpened() {
                                    // Consent form was opened.
                                    Log.d("MainActivity ----- : ", "onConsentFormOpened");
                                }

                                // Only logs; consentStatus and userPrefersAdFree are not read
                                // here.
                                @Override
                                public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                    // Consent form was closed.
                                    Log.d("MainActivity ----- : ", "onConsentFormClosed");
                                }
                            }).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
                            // load() works asynchronously: success leads to onConsentFormLoaded
                            // and failure to onConsentFormError, which only logs.
                            MainActivity.this.consentForm.load();
                        } else {
                            // When isRequestLocationInEeaOrUnknown() returns false, no form is
                            // built and PERSONALIZED is stored.
                            Log.d("MainActivity ----- : ", "PERSONALIZED else");
                            ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        }
                        break;
                }
            }

            // On failure nothing is stored or shown, so the consent status stays as it was.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.d("MainActivity ----- : ", "onFailedToUpdateConsentInfo");
                Log.d("MainActivity ----- : ", errorDescription);
            }
        });

    }

    /**
     * The null check covers any call made when no form was built.
     */
    private void showConsentForm() {
        if (consentForm != null) {
            Log.d("MainActivity ----- : ", "show ok");
            consentForm.show();
        }
    }

}
