/*
 * A WebView that clips its own drawing to a rounded rectangle on every frame. By default all four
 * corners use a 5dp radius. After setTopCorner(true), onDraw switches to a 7dp radius and rounds
 * only the two top corners, leaving the bottom square.
 */
package com.renlavel.lottedutyfree.home.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.common.util.DensityUtils;

public class RoundedWebView extends WebView {
	private Context context;
	private int cornerRadius;
	private int width;
	private int height;
	private boolean topCorner;

	public RoundedWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private Path buildClipPath(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
		Path path = new Path();
		// The eight entries are x/y radius pairs in the order top-left, top-right, bottom-right,
		// bottom-left; a corner left unset keeps radius 0 and stays square.
		float[] radii = new float[8];

		if (topLeft) {
			radii[0] = cornerRadius;
			radii[1] = cornerRadius;
		}

		if (topRight) {
			radii[2] = cornerRadius;
			radii[3] = cornerRadius;
		}

		if (bottomRight) {
			radii[4] = cornerRadius;
			radii[5] = cornerRadius;
		}

		if (bottomLeft) {
			radii[6] = cornerRadius;
			radii[7] = cornerRadius;
		}

		// Sized from the current view bounds and placed at the current scroll offset on every draw.
		int scrollX = getScrollX();
		int scrollY = getScrollY();
		// The canvas is already translated by the scroll offset, so with scrollY 300 and height
		// 800 the clip spans 300 to 1100 and covers the visible viewport.
		path.addRoundRect(new RectF(scrollX, scrollY, scrollX + getWidth(), scrollY + getHeight()), radii, Path.Direction.CW);
		return path;
	}

	private void init(Context context) {
		this.context = context;
		this.cornerRadius = DensityUtils.dpToPx(context, 5.0f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (topCorner) {
			// This overwrites the field, so the 7dp radius stays in place after topCorner is later
			// set back to false.
			cornerRadius = DensityUtils.dpToPx(context, 7.0f);
			canvas.clipPath(buildClipPath(true, true, false, false));
		} else {
			canvas.clipPath(buildClipPath(true, true, true, true));
		}

		// The clip is set before the page is drawn, so the web content is confined to the rounded
		// shape.
		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;
	}

	/**
	 * The change takes effect at the next onDraw; this setter does not request a redraw itself.
	 */
	public void setTopCorner(boolean topCorner) {
		this.topCorner = topCorner;
	}
}
