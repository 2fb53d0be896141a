package branch;

/**
 * The store picked for the offline detail screen: its branch number and display name.
 */
public class BranchChangeEvent {
    public final String branchNo;
    public final String branchName;

    public BranchChangeEvent(String branchNo, String branchName) {
        this.branchNo = branchNo;
        this.branchName = branchName;
    }
}
