/*
 * Holds one survey item and its answer entries, and turns them into display values. The getters
 * find the answer entry flagged by isPrdasAnsFstYn. getFirstAnswer and getFirstRate read that
 * entry's text and rate. getSortAnsList ranks entries for display and writes "0" into the flagged
 * entry's rank as a side effect. Counts and rates arrive as strings and are converted with
 * StringUtils helpers.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

import com.renlavel.lottedutyfree.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurvAnsInfoList {

	@SerializedName("prdasSurvTmplNo")
	@Expose
	public String prdasSurvTmplNo;

	@SerializedName("dispSurvItemNm")
	@Expose
	public String dispSurvItemNm;

	@SerializedName("survItemNm")
	@Expose
	public String survItemNm;

	@SerializedName("survAnsTotCnt")
	@Expose
	public String survAnsTotCnt;

	@SerializedName("nrmCatAnsInfoList")
	@Expose
	public List<NrmCatAnsInfoList> nrmCatAnsInfoList;

	public String getDispSurvItemNm() {
		return StringUtils.nullToEmpty(dispSurvItemNm);
	}

	/**
	 * The loop never stops early, so with several flagged entries the last one wins. A null, empty
	 * or unflagged list gives the empty string.
	 */
	public String getFirstAnswer() {
		String answer="";
		if(nrmCatAnsInfoList != null && nrmCatAnsInfoList.size() > 0) {
			for(NrmCatAnsInfoList ansInfo: nrmCatAnsInfoList) {
				if(ansInfo.isPrdasAnsFstYn()) {
					answer = ansInfo.getAnsItemNm();
				}
			}
		}
		return answer;
	}

	/**
	 * Same scan as getFirstAnswer. A flagged rate of "45" gives "45%", and with no flagged entry
	 * the result is just "%".
	 */
	public String getFirstRate() {
		String rate="";
		if(nrmCatAnsInfoList != null && nrmCatAnsInfoList.size() > 0) {
			for(NrmCatAnsInfoList ansInfo: nrmCatAnsInfoList) {
				if(ansInfo.isPrdasAnsFstYn()) {
					rate = ansInfo.prdasAnsRate;
				}
			}
		}
		return rate+"%";
	}

	public int getSurvAnsTotcnt() {
		return StringUtils.parseIntOrZero(survAnsTotCnt);
	}

	public  class NrmCatAnsInfoList {
		@SerializedName("prdasAnsTmplSeq")
		@Expose
		public String prdasAnsTmlpSeq;

		@SerializedName("ansExpPrioRnk")
		@Expose
		public String ansExpPrioRnk;

		@SerializedName("ansItemNm")
		@Expose
		public String ansItemNm;

		@SerializedName("prdasAnsCnt")
		@Expose
		public String prdasAnsCnt;

		@SerializedName("prdasAnsRate")
		@Expose
		public String prdasAnsRate;

		@SerializedName("prdasAnsFstYn")
		@Expose
		public String prdasAnsFstYn;

		public String getAnsItemNm() {
			return StringUtils.nullToEmpty(ansItemNm);
		}
		public int getAnsPercent() {
			return StringUtils.parseIntOrZero(prdasAnsRate);
		}
		/**
		 * Appends "%" to the raw string without parsing, unlike getAnsPercent, so "45" gives
		 * "45%".
		 */
		public String getAnsRate() {
			return prdasAnsRate+"%";
		}

		public boolean isPrdasAnsFstYn() {
			if("Y".equalsIgnoreCase(prdasAnsFstYn)) {
				return true;
			}else {
				return false;
			}
		}
	}

	// Puts the first answer at the front ("0" rank) and keeps at most three answers.
	public List<NrmCatAnsInfoList> getSortAnsList() {
		// Example: ranks "1" to "5" with the fifth entry flagged. The loop collects the first
		// three plus the fifth, whose rank is now "0". Sorting gives 0,1,2,3, and the trim leaves
		// 0,1,2. The rank change is made on the shared entry, so later readers also see "0".
		List<NrmCatAnsInfoList> sort = new ArrayList<>();
		if(nrmCatAnsInfoList != null && nrmCatAnsInfoList.size() > 0) {
			for(NrmCatAnsInfoList ansInfo: nrmCatAnsInfoList) {
				if(ansInfo.isPrdasAnsFstYn()) {
					ansInfo.ansExpPrioRnk = "0";
				}
				// The cap takes the first three entries in list order, plus any flagged entry,
				// before sorting. The sorted list is then cut back to three.
				if(sort.size() < 3 || ansInfo.isPrdasAnsFstYn()){
					sort.add(ansInfo);
				}
			}
			Collections.sort(sort,new Ascending());
			while(sort.size() > 3){
				sort.remove(sort.size() - 1);
			}
		}
		return sort;
	}

	class Ascending implements Comparator<NrmCatAnsInfoList> {
		@Override
		public int compare(NrmCatAnsInfoList first, NrmCatAnsInfoList second) {
			// Ranks compare as strings, so "10" sorts before "2". Each collected entry needs a
			// non-null rank because compareTo is called on it.
			return first.ansExpPrioRnk.compareTo(second.ansExpPrioRnk);
		}
	}
}
