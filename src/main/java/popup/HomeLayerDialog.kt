package popup

import android.app.Dialog
import android.content.Context

/**
 * A layer over the home page of the main screen (the main screen asks whether one is showing).
 */
class HomeLayerDialog(context: Context) : Dialog(context)
