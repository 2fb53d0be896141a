/*
 * Converts machine-readable passport dates in yyMMdd form to text such as 30NOV1991.
 * convertFromMrzDate parses with stringToDate, which prints the stack trace and returns null on a
 * parse failure. It then formats as dd.MM.yyyy and has dateToString cut that text into parts.
 */
package com.gartador.cloud_arr.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static Date stringToDate(String dateString, DateFormat dateFormat) {
        Date date = null;
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return date;
    }
    public static String dateToString(Date date, DateFormat dateFormat) {
        String[] monthAbb={"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        String dateAsString = dateFormat.format(date);
        String day=dateAsString.substring(0,2); //30
        String month=dateAsString.substring(3,5); //11
        String year=dateAsString.substring(6,10); //1991
        // With 30.11.1991, month "11" minus one indexes NOV, giving "30NOV1991". The fixed
        // substring positions hold only for the dd.MM.yyyy layout.
        return day+monthAbb[Integer.parseInt(month)-1]+year;
    }
    public static String convertFromMrzDate(String mrzDate) {
        DateFormat df = new SimpleDateFormat("yyMMdd");
        DateFormat outputformat = new SimpleDateFormat("dd.MM.yyyy");
        Date date = stringToDate(mrzDate, df);
        if (date == null) {
            return null;
        }
        return dateToString( date, outputformat);
    }
}
