/*
 * Package-private link between ComparisonsBase and Comparisons, adding only an empty constructor.
 */
package compare;

class ComparisonsImpl extends ComparisonsBase {
    public ComparisonsImpl() {
    }
}
