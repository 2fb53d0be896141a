/*
 * Binds a screen layout whose ConstraintLayout root holds thirty-five child views: text views,
 * buttons, icons, linear and relative layouts, a guideline, a seek bar and nested
 * ConstraintLayouts. Callers use either inflate overload or call bind on a view they inflated
 * themselves; both inflate paths end in bind. bind resolves thirty-one children one at a time in
 * nested checks. It then looks up the last four together and requires all four before building the
 * binding, throwing with the missing view's resource name otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

import app.res.ResourceIds;
import res.ResourceLayouts;

public final class ScreenContentLayoutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final LinearLayout headerLayout;

	@NonNull
	public final ImageView headerIcon;

	@NonNull
	public final TextView headerTitle;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView iconLabel;

	@NonNull
	public final LinearLayout infoLayout;

	@NonNull
	public final View infoDivider;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final ImageView contentIcon;

	@NonNull
	public final TextView contentText;

	@NonNull
	public final RelativeLayout leftPanel;

	@NonNull
	public final RelativeLayout rightPanel;

	/**
	 * Looked up with ResourceIds.divider, the same ID the frame item binding uses for its divider,
	 * so the field name differs from the ID name.
	 */
	@NonNull
	public final View separatorView;

	/**
	 * A ConstraintLayout Guideline, which bind requires under the root just as it requires drawn
	 * views.
	 */
	@NonNull
	public final Guideline guideline;

	@NonNull
	public final LinearLayout footerLayout;

	@NonNull
	public final ImageView footerIcon;

	@NonNull
	public final TextView footerText;

	@NonNull
	public final ImageView badgeIcon;

	@NonNull
	public final TextView badgeText;

	@NonNull
	public final ConstraintLayout overlayLayout;

	@NonNull
	public final LinearLayout bottomLayout;

	@NonNull
	public final ImageView bottomIcon;

	@NonNull
	public final TextView bottomText;

	@NonNull
	public final TextView summaryText;

	@NonNull
	public final TextView detailText;

	@NonNull
	public final SeekBar seekBar;

	@NonNull
	public final TextView extraText;

	@NonNull
	public final Button secondaryButton;

	@NonNull
	public final ConstraintLayout bottomPanelLayout;

	/**
	 * This field and the next three are resolved through R.id rather than ResourceIds, and are
	 * tested together only after every other lookup has succeeded.
	 */
	@NonNull
	public final TextView backgroundText;

	@NonNull
	public final TextView blackBtn;

	@NonNull
	public final TextView whiteBtn;

	/**
	 * Typed as plain View, so any view class carrying this ID satisfies the lookup.
	 */
	@NonNull
	public final View layoutTopViewBackContainer;

	/**
	 * Assigns the last four fields first, but each assignment only stores its argument, so the
	 * order has no effect. What matters is that the parameter order matches the argument order in
	 * bind, since many neighbouring parameters share a type.
	 */
	private ScreenContentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
	                                   @NonNull Button actionButton, @NonNull LinearLayout headerLayout, @NonNull ImageView headerIcon,
	                                   @NonNull TextView headerTitle, @NonNull ImageView iconImage, @NonNull TextView iconLabel,
	                                   @NonNull LinearLayout infoLayout, @NonNull View infoDivider, @NonNull LinearLayout contentLayout,
	                                   @NonNull ImageView contentIcon, @NonNull TextView contentText, @NonNull RelativeLayout leftPanel,
	                                   @NonNull RelativeLayout rightPanel, @NonNull View separatorView, @NonNull Guideline guideline,
	                                   @NonNull LinearLayout footerLayout, @NonNull ImageView footerIcon, @NonNull TextView footerText,
	                                   @NonNull ImageView badgeIcon, @NonNull TextView badgeText, @NonNull ConstraintLayout overlayLayout,
	                                   @NonNull LinearLayout bottomLayout, @NonNull ImageView bottomIcon, @NonNull TextView bottomText,
	                                   @NonNull TextView summaryText, @NonNull TextView detailText, @NonNull SeekBar seekBar,
	                                   @NonNull TextView extraText, @NonNull Button secondaryButton,
	                                   @NonNull ConstraintLayout bottomPanelLayout, @NonNull TextView backgroundText, @NonNull TextView blackBtn, @NonNull TextView whiteBtn, @NonNull View layoutTopViewBackContainer) {
		this.rootView = rootView;
		this.backgroundText = backgroundText;
		this.blackBtn = blackBtn;
		this.whiteBtn = whiteBtn;
		this.layoutTopViewBackContainer = layoutTopViewBackContainer;
		this.titleText = titleText;
		this.actionButton = actionButton;
		this.headerLayout = headerLayout;
		this.headerIcon = headerIcon;
		this.headerTitle = headerTitle;
		this.iconImage = iconImage;
		this.iconLabel = iconLabel;
		this.infoLayout = infoLayout;
		this.infoDivider = infoDivider;
		this.contentLayout = contentLayout;
		this.contentIcon = contentIcon;
		this.contentText = contentText;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
		this.separatorView = separatorView;
		this.guideline = guideline;
		this.footerLayout = footerLayout;
		this.footerIcon = footerIcon;
		this.footerText = footerText;
		this.badgeIcon = badgeIcon;
		this.badgeText = badgeText;
		this.overlayLayout = overlayLayout;
		this.bottomLayout = bottomLayout;
		this.bottomIcon = bottomIcon;
		this.bottomText = bottomText;
		this.summaryText = summaryText;
		this.detailText = detailText;
		this.seekBar = seekBar;
		this.extraText = extraText;
		this.secondaryButton = secondaryButton;
		this.bottomPanelLayout = bottomPanelLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Convenience overload with no parent and no attaching, so the root comes back detached and
	 * gets no layout parameters from a parent.
	 */
	@NonNull
	public static ScreenContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ScreenContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                                 boolean attachToParent) {
		// Inflates without attaching so the parent only supplies layout parameters, then attaches
		// manually when asked. Passing attachToParent true with a null parent fails at addView.
		View view = inflater.inflate(ResourceLayouts.screenContentLayout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	@NonNull
	public static ScreenContentLayoutBinding bind(@NonNull View view) {
		// id names the current lookup throughout. Each failed null check skips everything nested
		// inside it and falls to the throw at the end, where id identifies the missing view.
		int id;
		id = ResourceIds.screenTitle;
		TextView titleText = ViewBindings.findChildViewById(view, id);
		if (titleText != null) {
			id = ResourceIds.screenActionButton;
			Button actionButton = ViewBindings.findChildViewById(view, id);
			if (actionButton != null) {
				id = ResourceIds.screenHeader;
				LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
				if (headerLayout != null) {
					id = ResourceIds.screenHeaderIcon;
					ImageView headerIcon = ViewBindings.findChildViewById(view, id);
					if (headerIcon != null) {
						id = ResourceIds.screenHeaderTitle;
						TextView headerTitle = ViewBindings.findChildViewById(view, id);
						if (headerTitle != null) {
							id = ResourceIds.screenIcon;
							ImageView iconImage = ViewBindings.findChildViewById(view, id);
							if (iconImage != null) {
								id = ResourceIds.screenIconLabel;
								TextView iconLabel = ViewBindings.findChildViewById(view, id);
								if (iconLabel != null) {
									id = ResourceIds.screenInfo;
									LinearLayout infoLayout = ViewBindings.findChildViewById(view, id);
									if (infoLayout != null) {
										id = ResourceIds.screenInfoDivider;
										View infoDivider = ViewBindings.findChildViewById(view, id);
										if (infoDivider != null) {
											id = ResourceIds.screenContent;
											LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
											if (contentLayout != null) {
												id = ResourceIds.screenContentIcon;
												ImageView contentIcon = ViewBindings.findChildViewById(view, id);
												if (contentIcon != null) {
													id = ResourceIds.screenContentText;
													TextView contentText = ViewBindings.findChildViewById(view, id);
													if (contentText != null) {
														id = ResourceIds.screenLeftPanel;
														RelativeLayout leftPanel = ViewBindings.findChildViewById(view, id);
														if (leftPanel != null) {
															id = ResourceIds.screenRightPanel;
															RelativeLayout rightPanel = ViewBindings.findChildViewById(view, id);
															if (rightPanel != null) {
																// The divider ID is stored as separatorView.
																id = ResourceIds.divider;
																View separatorView = ViewBindings.findChildViewById(view, id);
																if (separatorView != null) {
																	id = ResourceIds.screenGuideline;
																	Guideline guideline = ViewBindings.findChildViewById(view, id);
																	if (guideline != null) {
																		id = ResourceIds.screenFooter;
																		LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
																		if (footerLayout != null) {
																			id = ResourceIds.screenFooterIcon;
																			ImageView footerIcon = ViewBindings.findChildViewById(view, id);
																			if (footerIcon != null) {
																				id = ResourceIds.screenFooterText;
																				TextView footerText = ViewBindings.findChildViewById(view, id);
																				if (footerText != null) {
																					id = ResourceIds.screenBadgeIcon;
																					ImageView badgeIcon = ViewBindings.findChildViewById(view, id);
																					if (badgeIcon != null) {
																						id = ResourceIds.screenBadgeText;
																						TextView badgeText = ViewBindings.findChildViewById(view, id);
																						if (badgeText != null) {
																							id = ResourceIds.screenOverlay;
																							ConstraintLayout overlayLayout = ViewBindings.findChildViewById(view, id);
																							if (overlayLayout != null) {
																								id = ResourceIds.screenBottom;
																								LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
																								if (bottomLayout != null) {
																									id = ResourceIds.screenBottomIcon;
																									ImageView bottomIcon = ViewBindings.findChildViewById(view, id);
																									if (bottomIcon != null) {
																										id = ResourceIds.screenBottomText;
																										TextView bottomText = ViewBindings.findChildViewById(view, id);
																										if (bottomText != null) {
																											id = ResourceIds.screenSummary;
																											TextView summaryText = ViewBindings.findChildViewById(view, id);
																											if (summaryText != null) {
																												id = ResourceIds.screenDetail;
																												TextView detailText = ViewBindings.findChildViewById(view, id);
																												if (detailText != null) {
																													id = ResourceIds.screenSeekBar;
																													SeekBar seekBar = ViewBindings.findChildViewById(view, id);
																													if (seekBar != null) {
																														id = ResourceIds.screenExtra;
																														TextView extraText = ViewBindings.findChildViewById(view, id);
																														if (extraText != null) {
																															id = ResourceIds.screenSecondaryButton;
																															Button secondaryButton = ViewBindings.findChildViewById(view, id);
																															if (secondaryButton != null) {
																																id = ResourceIds.screenBottomPanel;
																																ConstraintLayout bottomPanelLayout = ViewBindings
																																		.findChildViewById(view, id);
																																if (bottomPanelLayout != null) {
																																	// These four lookups run one after another without
																																	// checks in between, unlike the nested checks above,
																																	// so all four IDs are searched before any result is
																																	// tested.
																																	id = R.id.background_text;
																																	TextView backgroundText = ViewBindings.findChildViewById(view, id);
																																	id = R.id.black_btn;
																																	TextView blackBtn = ViewBindings.findChildViewById(view, id);
																																	id = R.id.white_btn;
																																	TextView whiteBtn = ViewBindings.findChildViewById(view, id);
																																	id = R.id.layout_top_view_back_container;
																																	View layoutTopViewBackContainer = ViewBindings.findChildViewById(view, id);
																																	// After the four lookups, id names the container, so
																																	// this picks the first missing view in field order.
																																	// Example: backgroundText found and blackBtn null
																																	// gives R.id.black_btn. If all three text views are
																																	// found, id stays
																																	// R.id.layout_top_view_back_container, the only view
																																	// that can still be missing if the check below
																																	// fails.
																																	id = backgroundText == null ? R.id.background_text : blackBtn == null ? R.id.black_btn : whiteBtn == null ? R.id.white_btn : id;
																																	// Only when all four are non-null is the root cast
																																	// and the binding built; otherwise control falls out
																																	// of every enclosing block to the throw.
																																	if (backgroundText != null && blackBtn != null && whiteBtn != null && layoutTopViewBackContainer != null) {
																																	return new ScreenContentLayoutBinding(
																																			(ConstraintLayout) view, titleText, actionButton,
																																			headerLayout, headerIcon, headerTitle, iconImage, iconLabel,
																																			infoLayout, infoDivider, contentLayout, contentIcon,
																																			contentText, leftPanel, rightPanel, separatorView, guideline,
																																			footerLayout, footerIcon, footerText, badgeIcon, badgeText,
																																			overlayLayout, bottomLayout, bottomIcon, bottomText,
																																			summaryText, detailText, seekBar, extraText, secondaryButton,
																																			bottomPanelLayout, backgroundText, blackBtn, whiteBtn, layoutTopViewBackContainer);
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
		// Reached from any failed check, including the grouped one above. The message carries the
		// resource name of id, such as the name of R.id.white_btn when only that view is absent.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
