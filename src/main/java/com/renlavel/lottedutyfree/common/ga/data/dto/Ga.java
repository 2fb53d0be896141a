package com.renlavel.lottedutyfree.common.ga.data.dto;

import java.io.Serializable;

/**
 * The "ga" analytics object that product detail, home and recommendation responses carry. The app
 * keeps it with the response and reads none of its values.
 */
public class Ga implements Serializable {
}
