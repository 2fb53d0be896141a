/*
 * Plain holder for one list entry, pairing an untyped data payload with a view-type code that
 * setType can replace later.
 */
package com.renlavel.lottedutyfree.corner;

public class CornerItem
{
	private Object data;
	private int    itemViewType = -1;
	/**
	 * Defaults to one; setSpanCount does not check the value.
	 */
	private int spanCount = 1;

	public CornerItem(int itemViewType)
	{
		this.itemViewType = itemViewType;
	}

	public Object getData()
	{
		return data;
	}

	public int getItemViewType()
	{
		return itemViewType;
	}

	public int getSpanCount() {
		return spanCount;
	}

	public void setData(Object data)
	{
		this.data = data;
	}

	public void setSpanCount(int spanCount) {
		this.spanCount = spanCount;
	}

	public void setType(int type) {
		this.itemViewType = type;
	}
}
