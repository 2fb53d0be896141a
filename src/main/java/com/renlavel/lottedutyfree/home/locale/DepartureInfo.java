/*
 * Holds a departure time and its message as public strings.
 */
package com.renlavel.lottedutyfree.home.locale;

public class DepartureInfo {

    // 출국시간
    public String dprtDtime;

    // 출국메시지
    public String dprtMessage;
}
