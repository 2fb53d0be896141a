/*
 * Binds the banner layout: a ConstraintLayout root holding a nested section, two guidelines, an
 * image, a RelativeLayout container, a RecyclerView, a text view and an InfiniteViewPager. inflate
 * builds the view tree and hands its root to bind. bind checks eight ids in order, turns the
 * section child into a LinearCompatBinding, and constructs the binding only after all are found. A
 * missing id ends the labeled block and is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.antonyt.infiniteviewpager.InfiniteViewPager;

public final class InfiniteBannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the binding for the included section view rather than the view itself; its contents
     * come from LinearCompatBinding.bind.
     */
    public final LinearCompatBinding section;

    /**
     * guideline_start and guideline_end are ids also used by other bindings in this package. Each
     * binding looks them up only beneath its own root.
     */
    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final ImageView imageView;

    public final RelativeLayout relativeLayout;

    public final RecyclerView recyclerView;

    public final TextView textView;

    public final InfiniteViewPager pager;

    private InfiniteBannerBinding(ConstraintLayout rootView, LinearCompatBinding section,
            Guideline guidelineStart, Guideline guidelineEnd, ImageView imageView,
            RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView,
            InfiniteViewPager pager) {
        this.rootView = rootView;
        this.section = section;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InfiniteBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so parent only supplies layout params; when attachToParent is true the
        // root is added afterwards, and a null parent then fails in addView.
        View root = inflater.inflate(LayoutIds.infinite_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfiniteBannerBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.infinite_banner_section;
            View section = ViewBindings.findChildViewById(rootView, id);
            if (section == null) {
                break missingId;
            }
            // The nested binding is built as soon as the section view is found, before any later
            // id is checked. Anything LinearCompatBinding.bind throws therefore surfaces ahead of
            // a missing guideline, image or pager.
            LinearCompatBinding sectionBinding = LinearCompatBinding.bind(section);

            id = ResourceIds.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = ResourceIds.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = ResourceIds.infinite_banner_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.infinite_banner_container;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = ResourceIds.infinite_banner_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.infinite_banner_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Checked last: if every other view is present but the pager id is absent, id holds
            // infinite_banner_pager at the break, and the message ends with that entry name.
            id = ResourceIds.infinite_banner_pager;
            InfiniteViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root is cast only here, after all eight lookups, so a root of the wrong type is
            // reported only when every child was found.
            return new InfiniteBannerBinding((ConstraintLayout) rootView, sectionBinding,
                    guidelineStart, guidelineEnd, imageView, relativeLayout, recyclerView, textView,
                    pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
