/*
 * Two-method callback for e_2 calls: a takes the b0 response and may throw IOException, and b
 * takes the failure.
 */
package k

import java.io.IOException

public interface f_2 {

    @Throws(IOException::class)
    public fun a(call: e_2, response: b0)

    public fun b(call: e_2, e: IOException)
}
