/*
 * Binds a screen layout with sixteen required children to typed fields: three constraint sections,
 * relative, linear and frame containers, four images, two texts, two linear panels, a second frame
 * and a footer view. inflate creates the root without attaching it, adds it to the parent only
 * when attachToParent is true, and then calls bind. bind looks the children up one at a time in a
 * fixed order, nesting each step inside the previous success. The first missing view ends the
 * search and raises an exception carrying its resource name. Only a fully resolved tree yields a
 * binding, so every public field is non-null afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ScreenContentBinding implements ViewBinding {
    public final ConstraintLayout bottomLayout;
    /**
     * Held as a plain View bound from v_footer_bg; only its presence is required, not a widget
     * type.
     */
    public final View divider;
    public final LinearLayout firstPanel;
    public final ImageView firstImage;
    public final TextView firstText;
    /**
     * frameContainer and frameContent are both FrameLayouts, bound from fl_container and
     * fl_header_layout respectively; because the types match, the compiler cannot catch a mix-up.
     */
    public final FrameLayout frameContainer;
    public final FrameLayout frameContent;
    public final LinearLayout linearContainer;
    public final ConstraintLayout middleLayout;
    public final LinearLayout secondPanel;
    public final ImageView secondImage;
    public final TextView secondText;
    public final RelativeLayout relativeContainer;
    public final ConstraintLayout topLayout;
    public final ImageView thirdImage;
    /**
     * Bound from iv_thumb_img, separately from the three images found under iv_first, iv_second
     * and iv_third.
     */
    public final ImageView panelImage;
    private final ConstraintLayout root;

    /**
     * Parameter order groups views by kind and differs from both field order and lookup order;
     * bind must pass arguments in exactly this sequence.
     */
    private ScreenContentBinding(
        ConstraintLayout root,
        ConstraintLayout bottomLayout,
        ConstraintLayout middleLayout,
        ConstraintLayout topLayout,
        RelativeLayout relativeContainer,
        LinearLayout linearContainer,
        FrameLayout frameContainer,
        ImageView firstImage,
        ImageView secondImage,
        ImageView thirdImage,
        TextView firstText,
        LinearLayout firstPanel,
        TextView secondText,
        LinearLayout secondPanel,
        ImageView panelImage,
        FrameLayout frameContent,
        View divider) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.middleLayout = middleLayout;
        this.topLayout = topLayout;
        this.relativeContainer = relativeContainer;
        this.linearContainer = linearContainer;
        this.frameContainer = frameContainer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.firstPanel = firstPanel;
        this.secondText = secondText;
        this.secondPanel = secondPanel;
        this.panelImage = panelImage;
        this.frameContent = frameContent;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root; attachToRoot stays false so the inflater
        // returns the layout's own root, which bind requires to be a ConstraintLayout.
        View root = inflater.inflate(ResourceIds2.screen_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ScreenContentBinding.bind(root);
    }

    @NonNull
    public static ScreenContentBinding bind(@NonNull View rootView) {
        // Before each lookup, id is overwritten with the view being sought, so when a check fails
        // the id left behind is the one reported below.
        int id = ResourceIds.bottom_layout;
        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout != null) {
            id = ResourceIds.middle_layout;
            ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout != null) {
                id = ResourceIds.top_layout;
                ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
                if (topLayout != null) {
                    // The three containers differ in type; a view with one of these ids but a
                    // different class fails with ClassCastException at the assignment rather than
                    // through the missing-view path.
                    id = ResourceIds.rl_container;
                    RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
                    if (relativeContainer != null) {
                        id = ResourceIds.ll_container;
                        LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
                        if (linearContainer != null) {
                            id = ResourceIds.fl_container;
                            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
                            if (frameContainer != null) {
                                // The three images are looked up before any text, so a layout
                                // missing both an image and a text reports the image.
                                id = ResourceIds.iv_first;
                                ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
                                if (firstImage != null) {
                                    id = ResourceIds.iv_second;
                                    ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                                    if (secondImage != null) {
                                        id = ResourceIds.iv_third;
                                        ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                                        if (thirdImage != null) {
                                            id = ResourceIds.tv_first;
                                            TextView firstText = ViewBindings.findChildViewById(rootView, id);
                                            if (firstText != null) {
                                                // ll_header is bound to firstPanel and
                                                // ll_stage_title to secondPanel; both are
                                                // LinearLayouts, as is linearContainer.
                                                id = ResourceIds.ll_header;
                                                LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
                                                if (firstPanel != null) {
                                                    id = ResourceIds.tv_second;
                                                    TextView secondText = ViewBindings.findChildViewById(rootView, id);
                                                    if (secondText != null) {
                                                        id = ResourceIds.ll_stage_title;
                                                        LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
                                                        if (secondPanel != null) {
                                                            id = ResourceIds.iv_thumb_img;
                                                            ImageView panelImage = ViewBindings.findChildViewById(rootView, id);
                                                            if (panelImage != null) {
                                                                // fl_header_layout feeds frameContent, not
                                                                // frameContainer, which was resolved earlier from
                                                                // fl_container.
                                                                id = ResourceIds.fl_header_layout;
                                                                FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
                                                                if (frameContent != null) {
                                                                    id = ResourceIds.v_footer_bg;
                                                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                                                    if (divider != null) {
                                                                        // Sixteen views plus the cast root are passed
                                                                        // positionally; four ImageViews, three
                                                                        // ConstraintLayouts, three LinearLayouts, two
                                                                        // FrameLayouts and two TextViews share types, so
                                                                        // misordering compiles yet binds fields to the wrong
                                                                        // views.
                                                                        return new ScreenContentBinding((ConstraintLayout) rootView, bottomLayout,
                                                                                middleLayout, topLayout, relativeContainer, linearContainer,
                                                                                frameContainer, firstImage, secondImage, thirdImage, firstText,
                                                                                firstPanel, secondText, secondPanel, panelImage, frameContent,
                                                                                divider);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if lookups succeed up to iv_second but iv_third is missing, id equals
        // ResourceIds.iv_third and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
