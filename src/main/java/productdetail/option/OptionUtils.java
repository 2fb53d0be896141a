/*
 * Lookup helpers pick a selectable option item for a product. The branch lookup builds a new item
 * from the first branch entry whose ERP branch number matches. The other lookups scan option lists
 * and match either on item code plus added input value, or on option number alone. findOptionItem
 * and findSecondOptionItem keep scanning and return the last match, while findMatchingOption
 * returns the first.
 */
package productdetail.option;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.offline.data.dto.PrdBrchInfoItem;

import java.util.Iterator;
import java.util.List;

public abstract class OptionUtils {

	/**
	 * brchNo must be non-null because equals is called on it; an empty list or no match returns
	 * null.
	 */
	public static PrdChocOptItem findBranchOptionItem(String productNo, String brchNo, List<PrdBrchInfoItem> prdBrchInfoItems) {
		PrdChocOptItem selectedOption;
		for (PrdBrchInfoItem branchItem : prdBrchInfoItems) {
			if (brchNo.equals(branchItem.getErpBrchNo())) {
				selectedOption = new PrdChocOptItem();
				selectedOption.setBrchInfoItem(branchItem, productNo);
                // Offline stock is copied from the branch entry after setBrchInfoItem has filled
                // the rest of the item.
                selectedOption.oflStockQty = branchItem.getOflStockQty();
				return selectedOption;
			}
		}
		return null;
	}

	public static PrdChocOptItem findOptionItem(PrdChocOpt data, String optNo) {

		PrdChocOptItem selectedOption = null;
		for (PrdChocOptItem option : data.prdChocOpt1List) {
			// Code and value are compared ignoring case, and optNo must be non-null; if two items
			// match, the later one in the list wins.
			if ((option.prdOptItemCd.equalsIgnoreCase(data.prdOptItemCd1)
					&& option.addInptVal.equalsIgnoreCase(data.addInptVal1)) || optNo.equalsIgnoreCase(option.prdOptNo)) {
				selectedOption = option;
			}
		}
		return selectedOption;
	}

	public static String getOptionName(PrdChocOpt data, String optNo) {
		PrdChocOptItem item = findOptionItem(data, optNo);
		if (item != null) {
			return item.prdChocOptNm;
		}
		// An empty string, not null, signals that no option matched.
		return "";
	}

	public static PrdChocOptItem findSecondOptionItem(PrdChocOpt data, String prdOptNo) {
		PrdChocOptItem selectedOption = null;
		// Unlike the first list, codes and values are compared case-sensitively. Matches either on
		// both item code and added input value, or on the option number alone.
		for (PrdChocOptItem option : data.prdChocOpt2List) {
			if ((option.prdOptItemCd.equals(data.prdOptItemCd2)
					&& option.addInptVal.equals(data.addInptVal2)) || option.prdOptNo.equalsIgnoreCase(prdOptNo)) {
				selectedOption = option;
			}
		}
		return selectedOption;
	}


	public static PrdChocOptItem findMatchingOption(String prdOptNo, String prdOptGrpCd, String prdOptItemCd, String addInptVal, List<PrdChocOptItem> prdOptionList) {
		PrdChocOptItem option;
		for (Iterator<PrdChocOptItem> iter = prdOptionList.iterator(); iter.hasNext(); ) {
			option = iter.next();
			// Group, item code and value must all match exactly, or the option number alone must
			// match; for example, an item with a different group but an equal prdOptNo is still
			// returned.
			if ((option.prdOptGrpCd.equals(prdOptGrpCd) && option.prdOptItemCd.equals(prdOptItemCd) && option.addInptVal.equals(addInptVal)) || option.prdOptNo.equals(prdOptNo)) {
				return option;
			}
		}
		return null;
	}
}
