package app.payment;

/**
 * Fields are public and non-final, so any code can reassign these ids at run time.
 */
public abstract class StringIds {
    public static int string_7f1300f7 = 2131951863;
    public static int string_7f1300fb = 2131951867;
    public static int string_7f1300fe = 2131951870;
    public static int string_7f1300ff = 2131951871;
}
