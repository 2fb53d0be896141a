/*
 * Holds a start and end symbol with segment info, where a null end marks an open-ended segment;
 * equality, hashing and the text form all accept null in any field.
 */
package app.bits;

import app.symbols.SegmentInfo;
import app.symbols.Symbol;

import java.util.Objects;

final class Segment {
	private final Symbol start;
	private final Symbol end;
	private final SegmentInfo info; 
	
	Segment(Symbol s, Symbol e, SegmentInfo i) {
		start = s;
		end = e;
		info = i;
	}

	SegmentInfo getInfo() { return info; }
	Symbol getStart() { return start; }
	Symbol getEnd() { return end; }
	boolean isOpenEnded() { return end == null; }
	
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof Segment))
			return false;
			
		Segment other = (Segment)obj;
		
		return Objects.equals(start, other.start) &&
				Objects.equals(end, other.end) &&
				Objects.equals(info, other.info);
	}
	
	@Override
	public int hashCode() {
		// XOR of the three field hashes, built from the same fields equals compares, so equal
		// segments hash alike; a null field adds zero.
		return Objects.hashCode(start) ^ Objects.hashCode(end) ^ Objects.hashCode(info);
	}
	
	@Override
	public String toString() {
		return "[ " + start + " , " + end + " : " + (info == null ? "null" : info.getValue()) + " ]";
	}
}
