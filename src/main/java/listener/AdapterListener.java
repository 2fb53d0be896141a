package listener;

/**
 * Section selection in the product detail list: the tab row reports the section (a ProductSection
 * value such as the contents, review or Q&A header) that was picked.
 */
public interface AdapterListener {
    void onSectionSelected(Integer type);
}
