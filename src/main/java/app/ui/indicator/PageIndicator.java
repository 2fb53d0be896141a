package app.ui.indicator;

/**
 * A row of page dots for a pager: the page count, the selected page, and a redraw after the count changes.
 */
public interface PageIndicator {
    void setPageCount(int pageCount);

    /** Marks the dot at page as the selected one. */
    void setCurrentPage(int page);

    /** Redraws the dots for the current page count, the first page selected. */
    void refresh();
}
