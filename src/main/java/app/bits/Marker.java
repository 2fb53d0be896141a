/*
 * Holds a snapshot of segments with a count and a flag; two markers are equal when their segment
 * lists and flags match, and the count plays no part.
 */
package app.bits;

import java.util.ArrayList;
import java.util.List;

final class Marker {
	private final List<Segment> items;
	private final int count;
	private final boolean flagged;
	
	Marker(List<Segment> list, int n, boolean flag) {
		// Copied so that later changes to the caller's list leave this marker unchanged.
		items = new ArrayList<Segment>(list);
		count = n;
		flagged = flag;
	}
	
	List<Segment> getItems() { return items; }
	int getCount() { return count; }
	
	boolean matchesItems(List<Segment> others) {
		return items.equals(others);
	}
	
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof Marker))
			return false;
		
		Marker other = (Marker)obj;
		
		return items.equals(other.getItems()) && flagged == other.flagged;
	}
	
	@Override
	public int hashCode() {
		return items.hashCode() ^ (Boolean.valueOf(flagged)).hashCode();
	}
	
	@Override
	public String toString() {
		return "{ " + items + " }";
	}
}
