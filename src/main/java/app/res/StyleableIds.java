/*
 * Collects integer arrays of attribute ids and integer indices into such arrays as static fields,
 * followed by final aliases of the generated R.styleable arrays and index constants. An index only
 * makes sense below the length of the array it is used with. The R.styleable names follow the
 * usual Android pattern in which Bar_legend is a position inside Bar.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// Styleable attribute arrays and indices into them.
public abstract class StyleableIds
{
	/**
	 * Each literal array lists its ids in ascending order, which is the order Android's
	 * styled-attribute lookup expects. The arrays are mutable, so a write to an element is seen by
	 * every other reader of that array.
	 */
	public static int[] styleableAttrsA = {2130969249};
	public static int[] styleableAttrsLowerB = {2130969979, 2130970004};
	public static int[] styleableAttrsUpperA = {2130969248, 2130969566, 2130969570};
	public static int[] styleableAttrsLowerC = {2130969650, 2130969651, 2130969652, 2130969767};
	public static int[] styleableAttrsLowerH = {2130969376};
	public static int[] styleableAttrsLowerJ = {2130969377};
	public static int[] styleableAttrsLowerL = {16843016, 2130968772, 2130968773, 2130968774, 2130968776};
	public static int[] styleableAttrsLowerN = {2130969015, 2130969016, 2130969498, 2130969577};
	public static int[] styleableAttrsLowerO = {2130969115};
	public static int[] styleableAttrsLowerQ = {2130968968, 2130969376};
	public static int[] styleableAttrsLowerT = {2130969376};
	public static int[] styleableAttrsLowerU = {2130969419};
	public static int[] styleableAttrsLowerV = {2130969875};
	public static int[] styleableAttrsLowerX = {2130969481};
	public static int[] styleableAttrsLowerZ = {2130969238, 2130969487, 2130970030};

	/**
	 * Index 1 exists only in arrays of two or more entries, and index 2 only in those of three or
	 * more. styleableAttrsA has a single entry, for example, so reading it at 1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int indexC = 1;
	public static int indexD = 2;
	public static int indexLowerE = 1;
	public static int indexLowerF = 2;
	public static int indexLowerG = 3;
	/**
	 * Fields without an initializer, such as indexB, start at 0. That index is in range for every
	 * array above, since none of them is empty.
	 */
	public static int indexB;

	public static int indexLowerI;
	public static int indexLowerD;

	/**
	 * Only styleableAttrsLowerL has five entries, so index 4 is in range for it alone among these
	 * arrays.
	 */
	public static int indexLowerM = 4;
	public static int indexLowerS = 1;
	public static int indexLowerW;
	public static int indexLowerR;
	public static int indexLowerK;

	public static int indexLowerP;
	public static int indexLowerY;

	/**
	 * These are final references to the very arrays held in R.styleable, not copies. Changing an
	 * element through Bar therefore changes R.styleable.Bar as well.
	 */
	public static final int[] Bar = R.styleable.Bar;
	public static final int[] BarChart = R.styleable.BarChart;
	public static final int BarChart_legends = R.styleable.BarChart_legends;
	public static final int Bar_legend = R.styleable.Bar_legend;
	public static final int[] CheckedTextView = R.styleable.CheckedTextView;
	public static final int CheckedTextView_checked = R.styleable.CheckedTextView_checked;
	public static final int[] GenderBar = R.styleable.GenderBar;
	public static final int GenderBar_icon = R.styleable.GenderBar_icon;
	public static final int GenderBar_legend = R.styleable.GenderBar_legend;
	public static final int[] attrs = R.styleable.attrs;
	public static final int attrs_title = R.styleable.attrs_title;
	public static final int[] flagView = R.styleable.flagView;
	/**
	 * flagViewStrokeColor and maxHeightIndex do not share their R names. Searching for them in R
	 * requires flagView_strokeColor and maxHeightAttrs_maxHeight.
	 */
	public static final int flagViewStrokeColor = R.styleable.flagView_strokeColor;
	public static final int[] maxHeightAttrs = R.styleable.maxHeightAttrs;
	public static final int maxHeightIndex = R.styleable.maxHeightAttrs_maxHeight;
	public static final int[] toggleImageView = R.styleable.toggleImageView;
	public static final int toggleImageViewIsOn = R.styleable.toggleImageView_isOn;
	public static final int toggleImageViewOffImage = R.styleable.toggleImageView_offImage;
	public static final int toggleImageViewOnImage = R.styleable.toggleImageView_onImage;
} // endclass StyleableIds
