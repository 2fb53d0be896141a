package http2

/** Settings describe characteristics of the sending peer, which are used by the receiving peer.  */
class Settings2 {
    /**
     * Bit n is set once values[n] has been assigned. Ids 0 to 9 all fit in one Int.
     */
    private var presentFlags = 0
    private val values = IntArray(10)

    /** Returns true if a value has been assigned to setting [id].  */
    fun isSet(id: Int): Boolean {
        // Kotlin's shl uses only the low five bits of the shift count, so id 33 tests the same bit
        // as id 1.
        val flag = 1 shl id
        return presentFlags and flag != 0
    }

    // Setting 1: header table size.
    fun getHeaderTableSize() = if (presentFlags and 0x2 != 0) {
        values[1]
    } else {
        -1
    }

    // Setting 4: max concurrent streams.
    fun getMaxConcurrentStreams(): Int = if (presentFlags and 0x10 != 0) {
        values[4]
    } else {
        Int.MAX_VALUE
    }

    /** Stores [value] for setting [id]; ids outside the table are ignored.  */
    fun set(id: Int, value: Int): Settings2 {
        if (id < 0 || id >= values.size) {
            return this // Discard unknown settings.
        }

        val bit = 1 shl id
        presentFlags = presentFlags or bit
        values[id] = value

        return this
    }

    /**
     * Counts assigned settings, not the highest assigned id.
     */
    fun size(): Int = Integer.bitCount(presentFlags)

    // Setting 5: max frame size.
    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (presentFlags and 0x20 != 0) {
            values[5]
        } else {
            defaultValue
        }
    }

    /**
     * Returns the stored value even when unset, which is 0 for an id never assigned. Ids outside
     * 0..9 throw.
     */
    operator fun get(id: Int): Int = values[id]

    // Setting 7: initial window size.
    fun getInitialWindowSize() = when {
        // 0x80 is bit 7. When it is unset this falls back to 65535.
        presentFlags and 0x80 != 0 -> values[7]
        else -> 65535
    }

    fun merge(other: Settings2) {
        // Only ids set in other are copied, so values set here and absent there survive the merge.
        for (i in 0 until 10) {
            if (!other.isSet(i)) continue
            set(i, other[i])
        }
    }

    companion object
}
