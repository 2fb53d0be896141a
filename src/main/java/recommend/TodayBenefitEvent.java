package recommend;

/**
 * Asks the detail screen to show the today-benefit HTML in a popup.
 */
public class TodayBenefitEvent {
    private final String htmlCode;

    public TodayBenefitEvent(String htmlCode) {
        this.htmlCode = htmlCode;
    }

    public String getHtmlCode() {
        return htmlCode;
    }
}
