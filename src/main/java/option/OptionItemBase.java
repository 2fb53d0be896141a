package option;

/**
 * Event posted when a "more"/"less" row of the detail lists is tapped. flag is true for "more"
 * (load the next page) and false for "less" (collapse).
 */
public class OptionItemBase {
    public boolean flag;

    public OptionItemBase(boolean flag) {
        this.flag = flag;
    }
}
