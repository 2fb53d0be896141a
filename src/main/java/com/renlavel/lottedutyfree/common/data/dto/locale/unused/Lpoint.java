package com.renlavel.lottedutyfree.common.data.dto.locale.unused;

import java.io.Serializable;

/**
 * The L.POINT part of the common locale answer; the app keeps it with the answer and reads none of
 * its values.
 */
public class Lpoint implements Serializable {
}
