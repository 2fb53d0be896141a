/*
 * Holds a pair of image URLs, one for the on state and one for the off state.
 */
package com.renlavel.lottedutyfree.corner.common.model;

public class CategoryImageUrl {
  public String on;
  public String off;

  public CategoryImageUrl(String on, String off) {
    this.on = on;
    this.off = off;
  }
}
