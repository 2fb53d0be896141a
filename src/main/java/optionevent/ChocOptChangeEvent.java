package optionevent;

/**
 * A first-level option was chosen: its group and item codes and input value, for loading its second level.
 */
public class ChocOptChangeEvent {
    public final String prdOptGrpCd;
    public final String prdOptItemCd;
    public final String addInptVal;

    public ChocOptChangeEvent(String prdOptGrpCd, String prdOptItemCd, String addInptVal) {
        this.prdOptGrpCd = prdOptGrpCd;
        this.prdOptItemCd = prdOptItemCd;
        this.addInptVal = addInptVal;
    }
}
