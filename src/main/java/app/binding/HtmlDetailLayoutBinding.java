/*
 * Binds a detail layout whose root ConstraintLayout holds a title, a TextViewFromHtml, two icons,
 * six labels, several linear and relative panels, a badge, a bottom ConstraintLayout, a constraint
 * Group and a footer. bind is the only entry point. It looks up the nineteen children in a fixed
 * order, stops at the first absent one, and otherwise stores every view in a final field for
 * direct access.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.common.views.TextViewFromHtml;

import app.res.ResourceIds;

public final class HtmlDetailLayoutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextViewFromHtml htmlText;

	/**
	 * This is not a separate child: bind sets it to the root itself, so it is the same object that
	 * getRoot() returns.
	 */
	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final ImageView leftIcon;

	@NonNull
	public final ImageView rightIcon;

	@NonNull
	public final TextView labelOne;

	@NonNull
	public final TextView labelTwo;

	@NonNull
	public final TextView labelThree;

	@NonNull
	public final TextView labelFour;

	@NonNull
	public final TextView labelFive;

	@NonNull
	public final TextView labelSix;

	@NonNull
	public final LinearLayout linearPanel;

	@NonNull
	public final RelativeLayout relativePanel;

	@NonNull
	public final ImageView badgeImage;

	@NonNull
	public final ConstraintLayout bottomLayout;

	@NonNull
	public final RelativeLayout leftPanel;

	@NonNull
	public final RelativeLayout middlePanel;

	@NonNull
	public final RelativeLayout rightPanel;

	/**
	 * A constraint helper rather than a drawn view, yet bind still requires it under the root like
	 * any other child.
	 */
	@NonNull
	public final Group group;

	@NonNull
	public final TextView footerText;

	/**
	 * Only stores the views in the order bind found them. Many parameters share a type, such as
	 * the six label TextViews, so a swapped argument would still compile and would assign the
	 * wrong field.
	 */
	private HtmlDetailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
	                                @NonNull TextViewFromHtml htmlText, @NonNull ConstraintLayout contentLayout, @NonNull ImageView leftIcon,
	                                @NonNull ImageView rightIcon, @NonNull TextView labelOne, @NonNull TextView labelTwo,
	                                @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
	                                @NonNull TextView labelSix, @NonNull LinearLayout linearPanel, @NonNull RelativeLayout relativePanel,
	                                @NonNull ImageView badgeImage, @NonNull ConstraintLayout bottomLayout, @NonNull RelativeLayout leftPanel,
	                                @NonNull RelativeLayout middlePanel, @NonNull RelativeLayout rightPanel, @NonNull Group group,
	                                @NonNull TextView footerText) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.htmlText = htmlText;
		this.contentLayout = contentLayout;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
		this.labelFive = labelFive;
		this.labelSix = labelSix;
		this.linearPanel = linearPanel;
		this.relativePanel = relativePanel;
		this.badgeImage = badgeImage;
		this.bottomLayout = bottomLayout;
		this.leftPanel = leftPanel;
		this.middlePanel = middlePanel;
		this.rightPanel = rightPanel;
		this.group = group;
		this.footerText = footerText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HtmlDetailLayoutBinding bind(@NonNull View view) {
		// id is overwritten before every lookup, so when a check fails and control falls out of
		// the nesting, it still names the view that was not found.
		int id;
		id = ResourceIds.detailTitle;
		TextView titleText = ViewBindings.findChildViewById(view, id);
		if (titleText != null) {
			id = ResourceIds.detailHtml;
			TextViewFromHtml htmlText = ViewBindings.findChildViewById(view, id);
			if (htmlText != null) {
				// The root is cast only after the title and HTML view are found. If either is
				// missing, the missing-view exception is thrown before this cast runs.
				ConstraintLayout contentLayout = (ConstraintLayout) view;

				id = ResourceIds.detailLeftIcon;
				ImageView leftIcon = ViewBindings.findChildViewById(view, id);
				if (leftIcon != null) {
					id = ResourceIds.detailRightIcon;
					ImageView rightIcon = ViewBindings.findChildViewById(view, id);
					if (rightIcon != null) {
						id = ResourceIds.detailLabelOne;
						TextView labelOne = ViewBindings.findChildViewById(view, id);
						if (labelOne != null) {
							id = ResourceIds.detailLabelTwo;
							TextView labelTwo = ViewBindings.findChildViewById(view, id);
							if (labelTwo != null) {
								id = ResourceIds.detailLabelThree;
								TextView labelThree = ViewBindings.findChildViewById(view, id);
								if (labelThree != null) {
									id = ResourceIds.detailLabelFour;
									TextView labelFour = ViewBindings.findChildViewById(view, id);
									if (labelFour != null) {
										id = ResourceIds.detailLabelFive;
										TextView labelFive = ViewBindings.findChildViewById(view, id);
										if (labelFive != null) {
											id = ResourceIds.detailLabelSix;
											TextView labelSix = ViewBindings.findChildViewById(view, id);
											if (labelSix != null) {
												id = ResourceIds.detailLinearPanel;
												LinearLayout linearPanel = ViewBindings.findChildViewById(view, id);
												if (linearPanel != null) {
													id = ResourceIds.detailRelativePanel;
													RelativeLayout relativePanel = ViewBindings.findChildViewById(view, id);
													if (relativePanel != null) {
														id = ResourceIds.detailBadge;
														ImageView badgeImage = ViewBindings.findChildViewById(view, id);
														if (badgeImage != null) {
															id = ResourceIds.detailBottomLayout;
															ConstraintLayout bottomLayout = ViewBindings.findChildViewById(view, id);
															if (bottomLayout != null) {
																id = ResourceIds.detailLeftPanel;
																RelativeLayout leftPanel = ViewBindings.findChildViewById(view, id);
																if (leftPanel != null) {
																	id = ResourceIds.detailMiddlePanel;
																	RelativeLayout middlePanel = ViewBindings.findChildViewById(view, id);
																	if (middlePanel != null) {
																		id = ResourceIds.detailRightPanel;
																		RelativeLayout rightPanel = ViewBindings.findChildViewById(view, id);
																		if (rightPanel != null) {
																			// The Group is looked up like a drawn child, so
																			// removing it from the layout makes bind fail even
																			// though it draws nothing itself.
																			id = ResourceIds.detailGroup;
																			Group group = ViewBindings.findChildViewById(view, id);
																			if (group != null) {
																				id = ResourceIds.detailFooter;
																				TextView footerText = ViewBindings.findChildViewById(view, id);
																				if (footerText != null) {
																					// contentLayout is the root, so it is passed twice:
																					// once as rootView and once for the contentLayout
																					// field.
																					return new HtmlDetailLayoutBinding(contentLayout, titleText,
																							htmlText, contentLayout, leftIcon, rightIcon, labelOne, labelTwo, labelThree,
																							labelFour, labelFive, labelSix, linearPanel, relativePanel, badgeImage,
																							bottomLayout, leftPanel, middlePanel, rightPanel, group, footerText);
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
				}
			}
		}
		// Example: if labelOne through labelFour are found but labelFive is not, id is
		// ResourceIds.detailLabelFive and the message ends with that resource's name.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
