// Stand-in for com.jay.widget (StickyHeaders layout managers, not served by Maven Central): what an adapter tells its
// layout manager about header rows.
package com.jay.widget;

import android.view.View;

public interface StickyHeaders {

    boolean isStickyHeader(int position);

    interface ViewSetup {

        void setupStickyHeaderView(View stickyHeader);

        void teardownStickyHeaderView(View stickyHeader);
    }
}
