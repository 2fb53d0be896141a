/*
 * Adds brand-best and product-best category groups to the HomeInfo data; each group holds a list
 * of filter categories.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import com.renlavel.lottedutyfree.common.data.filter.Category;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

import java.util.List;

public class Best extends HomeInfo
{
	public BestCategory brandBestCate;
	public BestCategory productBestCate;

	/**
	 * As a non-static inner class, each instance needs an enclosing Best instance to be created.
	 */
	public class BestCategory
	{
		public List<Category> filterCateList;
	}
}
