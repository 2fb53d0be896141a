/*
 * Keeps more resource identifiers as static fields of an abstract class. It holds plain ints set
 * from literals, then final ints copied from the same-named entries of the generated R.style
 * class. Any code can reassign the literal fields, while the style fields stay fixed once the
 * class initializes.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// Resource identifiers.
public abstract class ResourceIdsExtra
{
	public static int idExtraA = 2132017152;
	public static int idExtraB = 2132017156;
	public static int idExtraC = 2132017164;
	public static int idExtraD = 2132017165;
	public static int idExtraE = 2132017166;
	public static int idExtraF = 2132017169;
	public static int idExtraG = 2132017198;
	/**
	 * Letter order here does not follow value order. idExtraH is 2132017199 but idExtraI is
	 * 2132017186, and idExtraZ jumps 783 above idExtraY. Neither position nor name predicts a
	 * neighbour's value.
	 */
	public static int idExtraH = 2132017199;
	public static int idExtraI = 2132017186;
	public static int idExtraJ = 2132017187;
	public static int idExtraK = 2132017194;
	public static int idExtraL = 2132017481;
	public static int idExtraM = 2132017482;
	public static int idExtraN = 2132017483;
	public static int idExtraO = 2132017484;
	public static int idExtraP = 2132017485;
	public static int idExtraQ = 2132017486;
	public static int idExtraR = 2132017487;
	public static int idExtraS = 2132017489;
	public static int idExtraT = 2132017522;
	public static int idExtraU = 2132017523;
	public static int idExtraV = 2132017524;
	public static int idExtraW = 2132017525;
	public static int idExtraX = 2132017561;
	public static int idExtraY = 2132017579;
	public static int idExtraZ = 2132018362;

	public static int idExtraUpperA = 2132018420;

	public static final int ThemeDialogCommon = R.style.ThemeDialogCommon;
	public static final int alertDialogTheme = R.style.alertDialogTheme;
	public static final int bottomSheetTheme = R.style.bottomSheetTheme;
	public static final int dialogTheme = R.style.dialogTheme;
	public static final int fullScreenDialogTheme = R.style.fullScreenDialogTheme;
	public static final int imageShapeAppearance = R.style.imageShapeAppearance;
	public static final int loadingDialogDefaultStyle = R.style.loadingDialogDefaultStyle;
	public static final int loadingDialogStyle = R.style.loadingDialogStyle;
	public static final int o = R.style.o;
	public static final int popupDialogTheme = R.style.popupDialogTheme;
} // endclass
