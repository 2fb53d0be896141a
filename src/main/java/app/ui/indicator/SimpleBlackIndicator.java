package app.ui.indicator;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Page dots drawn into a given container, one view per page with the dot drawable as background; the selected page's dot is
 * in the selected state (the drawable's selector gives its look). The container is shared, so refresh empties it first.
 */
public class SimpleBlackIndicator implements PageIndicator {
    private final Context context;
    private final LinearLayout container;
    private final int dotResId;
    private int pageCount;

    public SimpleBlackIndicator(Context context, LinearLayout container, int dotResId) {
        this.context = context;
        this.container = container;
        this.dotResId = dotResId;
    }

    @Override
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public void refresh() {
        if (container == null) return;
        container.removeAllViews();
        int size = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            if (i > 0) lp.leftMargin = size;
            dot.setLayoutParams(lp);
            dot.setBackgroundResource(dotResId);
            dot.setSelected(i == 0);
            container.addView(dot);
        }
    }

    @Override
    public void setCurrentPage(int page) {
        if (container == null) return;
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(i == page);
        }
    }
}
