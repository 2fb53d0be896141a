package app.player

import androidx.media3.common.Player

/**
 * A media3 player listener that a player view subclasses, overriding only the callbacks it needs
 * (every Player.Listener callback does nothing by default).
 */
open class PlayerListener : Player.Listener
