// Stand-in for com.brandongogetap:stickyheaders (not served by Maven Central): a vertical LinearLayoutManager; header
// rows scroll with the list.
package com.brandongogetap.stickyheaders;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StickyLayoutManager extends LinearLayoutManager {

    public StickyLayoutManager() {
        // LinearLayoutManager does not keep the context it is given
        super(null);
    }
}
