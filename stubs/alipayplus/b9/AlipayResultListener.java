// Stand-in for the Alipay+ client SDK's result listener (the SDK is not served by Maven Central).
package b9;

public interface AlipayResultListener<T> {
    void onResult(String resultCode, String resultMessage);

    void onSuccess(T result);
}
