/*
 * Serializable record for one payment option, holding the brand, an enabled flag, a disable
 * reason, a cache timestamp, the method type and two untyped lists, plus a nested holder of five
 * strings.
 */
package iap;

import java.io.Serializable;
import java.util.List;

public class IapPaymentOption implements Serializable {
   public String brandName;
   public boolean enabled;
   public String disableReason;
   public Long cacheAtTimeMillis;
   public String paymentMethodType;
   public List promoNames;
   public List promotions;

   @Override
   public String toString() {
      // The text leaves out cacheAtTimeMillis and promotions.
      return "IAPPaymentOption{enabled=" + this.enabled + ", brandName='" + this.brandName + '\'' + ", disableReason='" + this.disableReason + '\'' + ", paymentMethodType='" + this.paymentMethodType + '\'' + ", promoNames=" + this.promoNames + '}';
   }

   public static class PaymentOptionDetail implements Serializable {
      public String first;
      public String second;
      public String third;
      public String fourth;
      public String fifth;
   }
}
