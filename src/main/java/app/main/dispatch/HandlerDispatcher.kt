/*
 * Base type for dispatchers that also accept delayed tasks.
 */
package app.main.dispatch

import app.main.dispatch.base.DelayedExecutor
import app.main.dispatch.base.DispatcherBase

sealed class HandlerDispatcher : DispatcherBase(), DelayedExecutor
