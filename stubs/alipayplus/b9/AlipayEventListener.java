// Stand-in for the Alipay+ client SDK's event listener (the SDK is not served by Maven Central).
package b9;

public interface AlipayEventListener<T> {
    void onEvent(T event);
}
