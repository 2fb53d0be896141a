/*
 * Packs segment boundary values into a bit sequence, 12 bits each: the first segment's end, then
 * each later segment's start and, when present, its end.
 */
package app.bits;

import app.binary.BitSource;

import java.util.List;

abstract class Encoder {
	
	static BitSource encode(List<Segment> list) {
		// Two values per segment, minus the first start that is never written, minus one more when
		// the last end is open; three segments with a closed last one give 6 - 1 = 5 values, 60
		// bits.
		int vals = list.size() << 1;
		if(list.get(list.size() - 1).getEnd() == null)
			vals -= 2;
		else
			vals--;
		
		BitSource bits = new BitSource(12 * vals);
		int cur = 0;
		
		// each value is written as 12 bits, most significant bit first
		int i = list.get(0).getEnd().getValue();
		
		for(int j = 11; j >= 0; --j)
			if((i & (1 << j)) != 0)
				bits.setBit(cur + 11 - j);
		cur += 12;
		
		for(int q = 1; q < list.size(); ++q) {
			Segment s = list.get(q);
			
			i = s.getStart().getValue();
			
			for(int j = 11; j >= 0; --j)
				if((i & (1 << j)) != 0)
					bits.setBit(cur + 11 - j);
			cur += 12;
			
			if(s.getEnd() != null) {
				i = s.getEnd().getValue();
				
				for(int j = 11; j >= 0; --j)
					if((i & (1 << j)) != 0)
						bits.setBit(cur + 11 - j);
				cur += 12;
			}
		}
		
		return bits;
	}
	
}
