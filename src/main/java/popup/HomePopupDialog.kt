package popup

import android.app.Dialog
import android.content.Context

/**
 * A popup over the home page of the main screen (the main screen asks whether one is showing).
 */
class HomePopupDialog(context: Context) : Dialog(context)
