/*
 * Decodes a bit stream into text by reading variable-length character codes in three modes:
 * alphanumeric, a wider character set, and numeric digit pairs. decodeText calls decodeStep over
 * and over. Each step clears the shared buffer, seeds it with any digit left over from the
 * previous segment and places the cursor. decodeBlock then dispatches on the cursor's mode until a
 * block reports a finished segment or stops moving. Each block appends characters and advances the
 * cursor, and when its codes run out it checks for a pattern that switches the cursor to another
 * mode. The buffer and cursor are instance state, so one instance can decode only one stream at a
 * time.
 */
package decode.stream;

import bits.BitSource;
import core.DecodeException;
import core.FormatException;

final class BitStreamDecoder {

	/**
	 * Text collected for the current segment; decodeStep clears it before each step, and segments
	 * are built from its toString.
	 */
	private final StringBuilder buffer;
	/**
	 * Holds the read position and the current mode; the block methods move it and switch its mode.
	 */
	private final BitCursor cursor;
	private final BitSource bits;

	BitStreamDecoder(BitSource source) {
		this.cursor = new BitCursor();
		this.buffer = new StringBuilder();
		this.bits = source;
	}

	/**
	 * Reads a 5-bit code first and widens to 6 bits only if that fails. For digits, 5-bit values
	 * 5..14 plus 43 give '0'..'9', so 5 gives 48, '0'. For letters, 6-bit values 32..57 plus 33
	 * give 'A'..'Z', so 32 gives 65, 'A'. Every value hasAlphaChar accepts reaches a branch,
	 * because 6-bit values 16..31 share their top five bits with 5-bit values 8..15, which are
	 * handled first.
	 */
	private CharToken decodeAlphaChar(int index) {
		int initialBits = readBitsAt(index, 5);

		if(initialBits == 15) {
			return new CharToken(index + 5, '$');
		}

		if(initialBits >= 5 && initialBits < 15) {
			return new CharToken(index+5, (char)(initialBits + 43));
		}

		initialBits = readBitsAt(index, 6);
		if(initialBits >= 32 && initialBits < 58) {
			return new CharToken(index + 6, (char)(initialBits + 33));
		}

		switch(initialBits) {
			case 58:
				return new CharToken(index + 6, '*');
			case 59:
				return new CharToken(index + 6, ',');
			case 60:
				return new CharToken(index + 6, '-');
			case 61:
				return new CharToken(index + 6, '.');
			case 62:
				return new CharToken(index + 6, '/');
		}

		throw new IllegalStateException("Decoding invalid alphanumeric value: " + initialBits);
	}

	/**
	 * Uses the same 5-bit digit and '$' codes as decodeAlphaChar, then 7-bit letters and 8-bit
	 * punctuation. 7-bit values 64..89 plus 1 give 'A'..'Z', and 90..115 plus 7 give 'a'..'z', so
	 * 90 gives 97, 'a'. At 8 bits, values outside 232..252 throw DecodeException.
	 */
	private CharToken decodeOtherChar(int index) throws DecodeException {
		int initialBits = readBitsAt(index, 5);

		if(initialBits == 15) {
			return new CharToken(index + 5, '$');
		}

		if(initialBits >= 5 && initialBits < 15) {
			return new CharToken(index + 5, (char)(initialBits + 43));
		}

		initialBits = readBitsAt(index, 7);

		if(initialBits >= 64 && initialBits < 90) {
			return new CharToken(index + 7, (char)(initialBits + 1));
		}

		if(initialBits >= 90 && initialBits < 116) {
			return new CharToken(index + 7, (char)(initialBits + 7));
		}

		initialBits = readBitsAt(index, 8);

		char value;
		switch(initialBits) {
			case 232:
				value = '!';
				break;
			case 233:
				value = '"';
				break;
			case 234:
				value = '%';
				break;
			case 235:
				value = '&';
				break;
			case 236:
				value = '\'';
				break;
			case 237:
				value = '(';
				break;
			case 238:
				value = ')';
				break;
			case 239:
				value = '*';
				break;
			case 240:
				value = '+';
				break;

			case 241:
				value = ',';
				break;
			case 242:
				value = '-';
				break;
			case 243:
				value = '.';
				break;
			case 244:
				value = '/';
				break;
			case 245:
				value = ':';
				break;
			case 246:
				value = ';';
				break;
			case 247:
				value = '<';
				break;
			case 248:
				value = '=';
				break;
			case 249:
				value = '>';
				break;
			case 250:
				value = '?';
				break;
			case 251:
				value = '_';
				break;
			case 252:
				value = ' ';
				break;
			default:
				throw DecodeException.getInstance();
		}

		return new CharToken(index + 8, value);
	}

	/**
	 * Each digit field ranges 0..10, and the short form at the end of the stream always sets the
	 * second field to 10.
	 */
	private NumericToken decodeNumericBlock(int index) throws DecodeException {

		// fewer than 7 bits left: read a 4-bit value and move to the end of the stream
		if(index + 7 > bits.getSize()) {
			// A nonzero 4-bit value r gives r - 1 as the first digit, so 0101 is 5 and gives 4; a
			// zero value gives 10 for both fields.
			int remainBits = readBitsAt(index, 4);
			if(remainBits != 0) {
				return new NumericToken(bits.getSize(), remainBits - 1, 10);
			} else {
				return new NumericToken(bits.getSize(), 10, 10);
			}
		}

		// 7 bits hold two digits: value - 8 = first * 11 + second
		int encoded = readBitsAt(index, 7) - 8;
		// Worked example: the 7 bits 0101101 are 45, minus 8 gives 37, and 37 / 11 = 3 and 37 % 11
		// = 4.
		int numericChar1 = encoded / 11;
		int numericChar2 = encoded % 11;

		return new NumericToken(index + 7, numericChar1, numericChar2);
	}

	/**
	 * Reads number bits starting at offset, with the first bit most significant: the bits 1,0,1
	 * with number 3 give 0b101 = 5.
	 */
	static int readBits(BitSource source, int offset, int number) {
		int bits = 0;
		for(int i = 0; i < number; ++i) {
			if(source.get(offset + i)) {
				bits |= (1 << (number - i - 1));
			}
		}

		return bits;
	}

	/**
	 * True only when at least three bits remain and all three are zero; a shorter tail never
	 * counts.
	 */
	private boolean isTerminator(int index) {
		int end = index + 3;
		if(end > bits.getSize()) {
			return false;
		}

		while(index < end) {
			if(bits.get(index)) {
				return false;
			}
			++index;
		}

		return true;
	}

	/**
	 * A tail shorter than five bits passes if the bits it has match the start of the pattern, but
	 * at least one bit must remain.
	 */
	private boolean isLatchPattern(int index) {
		if(index + 1 > bits.getSize()) {
			return false;
		}

		for(int i=0; i<5; i++) {

			int current = i + index;
			if(current >=  bits.getSize()) {
				break;
			}

			// latch pattern: 0 0 1 0 0
			if(i == 2) {
				if(!bits.get(index + 2)) {
					return false;
				}
			} else if(bits.get(current)) {
				return false;
			}
		}

		return true;
	}

	// four zero bits (fewer at the end of the stream) latch back to alphanumeric
	private boolean isNumericEnd(int index) {
		// With no bits left this is false, so the end of the stream does not itself switch the
		// mode.
		if(index + 1 > bits.getSize()) {
			return false;
		}

		for(int i=0; i<4; i++) {

			int current = i + index;
			if(current >=  bits.getSize()) {
				break;
			}

			if(bits.get(current)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * True for a 5-bit value 5..15 or a 6-bit value 16..62 that fits in the remaining bits, which
	 * covers every value decodeAlphaChar maps.
	 */
	private boolean hasAlphaChar(int index) {

		if(index + 5 > bits.getSize()) {
			return false;
		}

		int initialBits = readBitsAt(index, 5);
		if(initialBits >= 5 && initialBits < 16) {
			return true;
		}

		if(index + 6 > bits.getSize()) {
			return false;
		}

		initialBits = readBitsAt(index, 6);
		if(initialBits >= 16 && initialBits < 63) {
			return true;
		}

		return false;
	}

	/**
	 * Accepts a 5-bit value 5..15, a 7-bit value 64..115 or an 8-bit value 232..252, each only if
	 * that many bits remain. These are exactly the values decodeOtherChar maps without throwing.
	 */
	private boolean hasOtherChar(int index) {

		if(index + 5 > bits.getSize()) {
			return false;
		}

		int initialBits = readBitsAt(index, 5);
		if(initialBits >= 5 && initialBits < 16) {
			return true;
		}

		if(index + 7 > bits.getSize()) {
			return false;
		}

		initialBits = readBitsAt(index, 7);
		if(initialBits >= 64 && initialBits < 116) {
			return true;
		}

		if(index + 8 > bits.getSize()) {
			return false;
		}

		initialBits = readBitsAt(index, 8);

		if(initialBits >= 232 && initialBits < 253) {
			return true;
		}

		return false;
	}

	/**
	 * With 7 or more bits left, a pair follows unless the first four bits are all zero, which is
	 * the numeric end code. Near the end, any 4 remaining bits count as a short form.
	 */
	private boolean hasNumericChar(int index) {
		if(index + 7 > bits.getSize()) {
			return index + 4 <= bits.getSize();
		}

		for(int i=index; i<index+3; i++) {
			if(bits.get(i)) {
				return true;
			}
		}

		return bits.get(index + 3);
	}

	/**
	 * Appends characters until a separator token ends the segment or no alphanumeric code fits.
	 * Three zero bits then switch to numeric mode. Otherwise the latch pattern switches to the
	 * wider set, skipping 5 bits or jumping to the end when fewer than 6 remain. If neither
	 * matches, the cursor stays put, which decodeBlock treats as no progress.
	 */
	private SegmentResult decodeAlphaBlock() {
		while(hasAlphaChar(cursor.getPosition())) {
			final CharToken token = decodeAlphaChar(cursor.getPosition());
			cursor.setPosition(token.getNewPosition());

			if(token.isSeparator()) {
				DecodedSegment segment = new DecodedSegment(cursor.getPosition(), buffer.toString());
				return new SegmentResult(segment, true);
			}

			buffer.append(token.getValue());
		}

		if(isTerminator(cursor.getPosition())) {
			cursor.advance(3);
			cursor.setNumeric();
		} else if(isLatchPattern(cursor.getPosition())) {
			if(cursor.getPosition() + 5 < bits.getSize()) {
				cursor.advance(5);
			} else {
				cursor.setPosition(bits.getSize());
			}
			cursor.setOther();
		}

		return new SegmentResult(false);
	}

	/**
	 * The loop condition reduces to: the position changed and the result is not complete. A pass
	 * that neither moves nor finishes ends the loop and returns that result's segment, which
	 * decodeStep checks for null.
	 */
	private DecodedSegment decodeBlock() throws DecodeException {
		SegmentResult segmentResult;
		int oldPos;
		boolean complete;
		do {
			oldPos = cursor.getPosition();

			if(cursor.isAlpha()) {
				segmentResult = decodeAlphaBlock();
				complete = segmentResult.isFinished();
			} else if(cursor.isOther()) {
				segmentResult = decodeOtherBlock();
				complete = segmentResult.isFinished();
			} else {
				segmentResult = decodeNumericBlockLoop();
				complete = segmentResult.isFinished();
			}
		} while( (oldPos != cursor.getPosition() || complete) && !complete );

		return segmentResult.getSegment();
	}

	/**
	 * Mirrors decodeAlphaBlock for the wider set, except that here the latch pattern returns to
	 * alphanumeric mode.
	 */
	private SegmentResult decodeOtherBlock() throws DecodeException {

		while(hasOtherChar(cursor.getPosition())) {
			final CharToken token = decodeOtherChar(cursor.getPosition());
			cursor.setPosition(token.getNewPosition());
			if(token.isSeparator()) {
				DecodedSegment segment = new DecodedSegment(cursor.getPosition(), buffer.toString());
				return new SegmentResult(segment, true);
			}

			buffer.append(token.getValue());
		}

		if(isTerminator(cursor.getPosition())) {
			cursor.advance(3);
			cursor.setNumeric();
		} else if(isLatchPattern(cursor.getPosition())) {
			if(cursor.getPosition() + 5 < bits.getSize()) {
				cursor.advance(5);
			} else {
				cursor.setPosition(bits.getSize());
			}
			cursor.setAlpha();
		}

		return new SegmentResult(false);
	}

	/**
	 * If the token marks its first digit as a separator, the segment ends and a real second digit
	 * is kept as its remaining digit. A separator in second place ends the segment after the first
	 * digit. Four zero bits switch back to alphanumeric mode.
	 */
	private SegmentResult decodeNumericBlockLoop() throws DecodeException {

		while(hasNumericChar(cursor.getPosition())) {
			final NumericToken token = decodeNumericBlock(cursor.getPosition());
			cursor.setPosition(token.getNewPosition());

			if(token.isFirstSeparator()) {
				DecodedSegment segment = token.isSecondSeparator()
						? new DecodedSegment(cursor.getPosition(), buffer.toString())
						: new DecodedSegment(cursor.getPosition(), buffer.toString(), token.getSecondDigit());

				return new SegmentResult(segment, true);
			}

			buffer.append(token.getFirstDigit());
			if(token.isSecondSeparator()) {
				DecodedSegment segment = new DecodedSegment(cursor.getPosition(), buffer.toString());
				return new SegmentResult(segment, true);
			}

			buffer.append(token.getSecondDigit());
		}

		if(isNumericEnd(cursor.getPosition())) {
			cursor.setAlpha();
			cursor.advance(4);
		}

		return new SegmentResult(false);
	}

	/**
	 * Appends each segment's text as mapped by CharMapper, skipping null, and resumes at the
	 * segment's end position. A remaining digit becomes the next step's starting text. The loop
	 * ends when a step returns its own start position, so a step that makes no progress stops the
	 * loop instead of repeating.
	 */
	String decodeText(StringBuilder text, int index) throws DecodeException, FormatException {

		DecodedSegment decodedSegment, previousResult = null;
		while(true) {
			decodedSegment = decodeStep(index, previousResult != null && previousResult.hasRemainingDigit() ? String.valueOf(previousResult.getRemainingDigit()) : null);
			final String fileId = CharMapper.map(decodedSegment.getText());

			if(fileId != null) {
				text.append(fileId);
			}

			previousResult = decodedSegment;
			if(index == decodedSegment.getNewPosition()) {
				return text.toString();
			}
			index = decodedSegment.getNewPosition();
		}
	}

	/**
	 * Rebuilds the segment from the cursor's final position and the buffer, so both reflect where
	 * decoding actually stopped, and keeps any remaining digit the block returned.
	 */
	DecodedSegment decodeStep(int index, String rollover) throws DecodeException {
		buffer.setLength(0);
		if(rollover != null) {
			buffer.append(rollover);
		}

		cursor.setPosition(index);
		DecodedSegment decodedSegment = decodeBlock();
		if(decodedSegment != null && decodedSegment.hasRemainingDigit()) {
			return new DecodedSegment(cursor.getPosition(), buffer.toString(), decodedSegment.getRemainingDigit());
		}

		return new DecodedSegment(cursor.getPosition(), buffer.toString());
	}

	int readBitsAt(int pos, int len) {
		return BitStreamDecoder.readBits(bits, pos, len);
	}
}
