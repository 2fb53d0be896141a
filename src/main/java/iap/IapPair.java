/*
 * Serializable holder for two public string fields, first and second.
 */
package iap;

import java.io.Serializable;

public class IapPair implements Serializable {
   public String first;
   public String second;
}
