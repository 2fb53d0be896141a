package app.event;

/**
 * The option chosen for one component product of a mixed package. Posted by the description web
 * page (component only, or component and option) and by the option box (appToWeb: chosen in the
 * app, to be passed on to the web page). optNo and prdOptNo hold the same option number as
 * cmpsPrdOptNo.
 */
public class CmpsPrdOpt2 {
    public final String cmpsPrdNo;
    public final String cmpsPrdOptNo;
    public final String optNo;
    public final String prdOptNo;
    private boolean appToWeb;

    public CmpsPrdOpt2(String cmpsPrdNo) {
        this(cmpsPrdNo, null, false);
    }

    public CmpsPrdOpt2(String cmpsPrdNo, String cmpsPrdOptNo) {
        this(cmpsPrdNo, cmpsPrdOptNo, false);
    }

    public CmpsPrdOpt2(String cmpsPrdNo, String cmpsPrdOptNo, boolean appToWeb) {
        this.cmpsPrdNo = cmpsPrdNo;
        this.cmpsPrdOptNo = cmpsPrdOptNo;
        this.optNo = cmpsPrdOptNo;
        this.prdOptNo = cmpsPrdOptNo;
        this.appToWeb = appToWeb;
    }

    public boolean isAppToWeb() {
        return appToWeb;
    }

    public void setAppToWeb(boolean appToWeb) {
        this.appToWeb = appToWeb;
    }
}
