package recommend;

/**
 * Asks the detail screen to load the recommendations of a product option.
 */
public class RecommInfoRequestEvent {
    private final String prdNo;
    private final String prdOptNo;

    public RecommInfoRequestEvent(String prdNo, String prdOptNo) {
        this.prdNo = prdNo;
        this.prdOptNo = prdOptNo;
    }

    public String getPrdNo() {
        return prdNo;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }
}
