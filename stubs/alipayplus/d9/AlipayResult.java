// Stand-in for the Alipay+ client SDK's payment result (the SDK is not served by Maven Central).
package d9;

public class AlipayResult {
    public String resultCode;
    public String resultMessage;
}
