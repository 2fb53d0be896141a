/*
 * Serializable holder for three public string fields named first, second and third.
 */
package iap;

import java.io.Serializable;

public class IapItem implements Serializable {
   public String first;
   public String second;
   public String third;
}
