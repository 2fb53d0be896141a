/*
 * Wraps an ArrayList so that the overridden mutators tell one registered ChangeListener about each
 * change. Each runs the ArrayList operation first, then calls onChanged, then returns the
 * ArrayList result, so the listener already sees the updated contents.
 */
package app.observable

import java.util.function.Predicate

class ObservableList : ArrayList<Any?>() {

    /**
     * Holds at most one listener; setListener replaces it, and null stops notification.
     */
    private var listener: ChangeListener? = null

    override fun add(element: Any?): Boolean {
        val d = super.add(element)
        listener?.onChanged()
        return d
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        val d = super.addAll(elements)
        listener?.onChanged()
        return d
    }

    override val size: Int
        get() = super.size

    override fun clear() {
        super.clear()
        listener?.onChanged()
    }

    // Removal by index does not notify the listener.
    override fun removeAt(index: Int): Any? {
        return super.removeAt(index)
    }

    fun setListener(listener: ChangeListener?) {
        this.listener = listener
    }

    /**
     * Notifies even when nothing was removed and the result is false, for example removeAll of an
     * empty collection.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        val d = super.removeAll(elements)
        listener?.onChanged()
        return d
    }

    override fun removeIf(filter: Predicate<in Any?>): Boolean {
        val d = super.removeIf(filter)
        listener?.onChanged()
        return d
    }

    override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
        listener?.onChanged()
    }

    override fun set(index: Int, element: Any?): Any? {
        val r = super.set(index, element)
        listener?.onChanged()
        return r
    }

    /**
     * The listener is called whether or not the element was found.
     */
    override fun remove(element: Any?): Boolean {
        return super.remove(element)
            .also { listener?.onChanged() }
    }
}
