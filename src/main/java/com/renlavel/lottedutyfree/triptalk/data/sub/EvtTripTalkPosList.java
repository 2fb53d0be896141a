package com.renlavel.lottedutyfree.triptalk.data.sub;

import java.util.ArrayList;

public class EvtTripTalkPosList {

	public String trtPosNm;		// tourist position name
	public String treDpth;		// tree depth
	public String trtPosNo;		// tourist position number
	public String trtHgrnkPosNo;		// tourist high rank position number
	public String countryNo;
	public String countryNm;
	public String lwstPosYn;	// lowest position
	public String sortTrn;		// sort order
	public boolean isSelected = false;	//지역 선택
	public ArrayList<EvtTripTalkPosList> evtTripTalkPosList = new ArrayList<EvtTripTalkPosList>();

	// Collects second-level positions whose own or parent name contains the keyword
	public ArrayList<EvtTripTalkPosList> getSearchList(String keyWord)
	{
		ArrayList<EvtTripTalkPosList> pos;
		pos = new ArrayList<EvtTripTalkPosList>();

		for (EvtTripTalkPosList country : evtTripTalkPosList)
		{
			String countryNm = country.trtPosNm;
			String countryNo = country.trtPosNo;
			for (EvtTripTalkPosList item : country.evtTripTalkPosList)
			{
				// Written on every child, matched or not, so after any search each child carries
				// its parent's name and number.
				item.countryNm = countryNm;
				item.countryNo = countryNo;
				// The match is case-sensitive. A null keyword or name throws, and an empty keyword
				// returns every second-level item.
				if (countryNm.contains(keyWord) || item.trtPosNm.contains(keyWord))
				{
					// Adds the node itself, so isSelected changes on a result alter the tree.
					pos.add(item);
				}
			}
		}
		return pos;
	}
}
