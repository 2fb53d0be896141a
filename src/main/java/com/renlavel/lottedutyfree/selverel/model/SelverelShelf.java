/*
 * Turns a selected product, which may be null, into a list of looks.
 */
package com.renlavel.lottedutyfree.selverel.model;

import androidx.annotation.Nullable;

import java.util.ArrayList;

interface SelverelShelf {
     ArrayList<SelverelLook> looks(@Nullable SelverelProduct product);
}
