package app.rate;

/**
 * String resource ids used by the rate dialog.
 */
public final class RateDialogIds {
    /**
     * Each value must equal the id generated for the matching string resource.
     */
    public static final int rate_dialog_cancel = 0x7f0d003c;
    public static final int rate_dialog_message = 0x7f0d003d;
    public static final int rate_dialog_no = 0x7f0d003e;
    public static final int rate_dialog_ok = 0x7f0d003f;
    public static final int rate_dialog_title = 0x7f0d0040;


}
