package app.productholder;

/**
 * A holder that the detail adapters record when it is created, so that clear() can release what
 * its views still hold (images, nested adapters).
 */
public interface GlideViewHolder {
    void clearBinding2();
}
