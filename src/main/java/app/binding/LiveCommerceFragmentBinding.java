/*
 * Binds the live commerce fragment layout. inflate creates the tree and bind resolves a header,
 * two pull-to-refresh layouts, a RecyclerView and a custom web view from the root's children. The
 * header view is passed to LottieBinding.bind and the resulting nested binding is stored, so
 * callers reach it through header rather than as a plain View. The first missing view stops the
 * lookup, and the exception names its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

import com.renlavel.lottedutyfree.common.ui.layout.PullToRefreshLayout;
import com.renlavel.lottedutyfree.main.webmain.webview.LiveCommerceCustomWebView;

public final class LiveCommerceFragmentBinding implements ViewBinding {

    /**
     * Holds the binding built from the header view, not the View found by ID.
     */
    public final LottieBinding header;

    public final PullToRefreshLayout refreshLayout;

    public final PullToRefreshLayout secondRefreshLayout;

    public final RecyclerView recyclerView;

    public final LiveCommerceCustomWebView webView;

    private final ConstraintLayout root;

    private LiveCommerceFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LottieBinding header, @NonNull PullToRefreshLayout refreshLayout, @NonNull PullToRefreshLayout secondRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull LiveCommerceCustomWebView webView) {
        this.root = rootView;
        this.header = header;
        this.refreshLayout = refreshLayout;
        this.secondRefreshLayout = secondRefreshLayout;
        this.recyclerView = recyclerView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LiveCommerceFragmentBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = ResourceIds.liveCommerceHeader;
            View header = ViewBindings.findChildViewById(view, id);
            if (header != null) {
                // The header binding is built before the refresh layouts are searched. Anything
                // LottieBinding.bind throws therefore surfaces ahead of a missing refreshLayout
                // and does not carry this method's missing-ID message.
                LottieBinding binding_header = LottieBinding.bind(header);
                id = ResourceIds.refreshLayout;
                PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                if (refreshLayout != null) {
                    id = ResourceIds.secondRefreshLayout;
                    PullToRefreshLayout secondRefreshLayout = ViewBindings.findChildViewById(view, id);
                    if (secondRefreshLayout != null) {
                        id = ResourceIds.liveCommerceList;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = ResourceIds.liveCommerceWebView;
                            // Reached only after the header and all three preceding lookups
                            // succeeded. If the web view is absent, id is liveCommerceWebView when
                            // the block is left.
                            LiveCommerceCustomWebView webView = ViewBindings.findChildViewById(view, id);
                            if (webView != null) {
                                return new LiveCommerceFragmentBinding((ConstraintLayout) view, binding_header, refreshLayout, secondRefreshLayout, recyclerView, webView);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LiveCommerceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root and uses parent
        // only for layout params. The root is then added by hand when attachToParent is true,
        // which needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.liveCommerceFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
