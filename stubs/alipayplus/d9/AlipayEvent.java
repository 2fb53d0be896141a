// Stand-in for the Alipay+ client SDK's payment event (the SDK is not served by Maven Central): its type
// (EVENT_SELECT_AND_PAY, EVENT_THROW_EXCEPTION, EVENT_USER_CANCEL, EVENT_SHOW_SUCCESS) and payload.
package d9;

public class AlipayEvent {
    public String type;
    public String payload;

    public AlipayEvent(String type, String payload) {
        this.type = type;
        this.payload = payload;
    }
}
