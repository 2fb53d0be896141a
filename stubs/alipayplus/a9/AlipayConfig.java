// Stand-in for the Alipay+ client SDK's configuration (the SDK is not served by Maven Central): the values
// AlipayPlus.init takes.
package a9;

public class AlipayConfig {
    public String mode;
    public String acquirerId;
    public String merchantId;
    public String locale;
}
