package app.rate;

/**
 * Told which button of the rate dialog the user chose.
 */
public interface RateCallback {

    void onRated(int rating);
}
