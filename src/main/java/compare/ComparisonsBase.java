/*
 * Package-private link between b_2 and ComparisonsImpl, with only an empty constructor.
 */
package compare;

import compare.b_2;

class ComparisonsBase extends b_2 {
    public ComparisonsBase() {
    }
}
