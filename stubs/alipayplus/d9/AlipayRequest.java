// Stand-in for the Alipay+ client SDK's payment request (the SDK is not served by Maven Central).
package d9;

public class AlipayRequest {
    public String currency;
}
