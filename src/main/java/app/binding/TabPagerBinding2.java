/*
 * Binds a layout whose root is a LinearLayoutCompat holding tabs, a ViewPager2, three
 * ConstraintLayout panels, a frame, an icon, several text views and two rows. inflate creates the
 * tree from LayoutIds.tabPager and passes the root to bind. bind checks thirteen required children
 * in a fixed order, stops at the first absent one, and otherwise has the constructor store them
 * all together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout rowLayout;

    @NonNull
    public final ConstraintLayout firstPanel;

    @NonNull
    public final ConstraintLayout secondPanel;

    @NonNull
    public final ConstraintLayout thirdPanel;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView titleText;

    /**
     * The same object as the root: bind casts rootView into this field instead of searching for a
     * child.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final View divider;

    /**
     * A TabLayout from the Material Components library. Nothing in this class sets up its tabs or
     * links it to pager.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView tabTitle;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final TextView footerText;

    private TabPagerBinding2(@NonNull LinearLayoutCompat rootView, @NonNull ImageView icon, @NonNull RelativeLayout rowLayout, @NonNull ConstraintLayout firstPanel, @NonNull ConstraintLayout secondPanel, @NonNull ConstraintLayout thirdPanel, @NonNull ViewPager2 pager, @NonNull FrameLayout frame, @NonNull TextView titleText, @NonNull LinearLayoutCompat contentLayout, @NonNull View divider, @NonNull TabLayout tabs, @NonNull TextView tabTitle, @NonNull LinearLayout actionRow, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.icon = icon;
        this.rowLayout = rowLayout;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.pager = pager;
        this.frame = frame;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.tabs = tabs;
        this.tabTitle = tabTitle;
        this.actionRow = actionRow;
        this.footerText = footerText;
    }

    /**
     * The return type is narrowed from View to the root's actual class, LinearLayoutCompat, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding2 bind(@NonNull View rootView) {
        // Thirteen lookups follow in this order, with id tracking the current one. For example, if
        // icon through frame are present and titleText is absent, the exception names
        // tabTitleText.
        int id = ResourceIds.tabIcon;
        // A missing view leaves this block and its ID is reported below.
        missingId: {
            // A child with this ID that is not an ImageView throws ClassCastException at this
            // assignment instead of being reported as missing.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.tabRowLayout;
            RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = ResourceIds.tabFirstPanel;
            ConstraintLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }

            id = ResourceIds.tabSecondPanel;
            ConstraintLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = ResourceIds.tabThirdPanel;
            ConstraintLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
            if (thirdPanel == null) {
                break missingId;
            }

            id = ResourceIds.tabPager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = ResourceIds.tabFrame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = ResourceIds.tabTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast sits between the titleText and divider lookups. A root of another
            // class passes the first eight checks and then throws ClassCastException before
            // divider is looked up.
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

            id = ResourceIds.tabDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.tabLayout;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = ResourceIds.tabTitle;
            TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            id = ResourceIds.tabActionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = ResourceIds.tabFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // rootView is cast again here, so it and contentLayout refer to the same object.
            return new TabPagerBinding2((LinearLayoutCompat) rootView, icon, rowLayout, firstPanel,
                    secondPanel, thirdPanel, pager, frame, titleText, contentLayout, divider, tabs,
                    tabTitle, actionRow, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes inflate return the new root instead of parent. A given parent
        // only supplies layout parameters here.
        View root = inflater.inflate(LayoutIds.tabPager, parent, false);
        if (attachToParent) {
            // Attaching happens only on request and then needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
