/*
 * Formats a millisecond duration as [h:]mm:ss by removing whole hours, then whole minutes, before
 * taking the remaining seconds.
 */
package com.renlavel.lottedutyfree.triptalk.file.utils;

import java.util.concurrent.TimeUnit;

/**
 *
 * 시간 관련 함수 사용하기 위한 클래스
 *
 */
public class TimeUtils {

  public static String getDuration(long duration) {
    long hours = TimeUnit.MILLISECONDS.toHours(duration);
    duration -= TimeUnit.HOURS.toMillis(hours);
    long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
    duration -= TimeUnit.MINUTES.toMillis(minutes);
    long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
    StringBuilder s = new StringBuilder();
    // Hours appear only when nonzero and are not padded: 3725000 ms gives "1:02:05", and 125000
    // gives "02:05".
    if (hours > 0) s.append(hours).append(":");
    if (minutes < 10) s.append('0');
    s.append(minutes).append(":");
    if (seconds < 10) s.append('0');
    s.append(seconds);
    return s.toString();
  }
}
