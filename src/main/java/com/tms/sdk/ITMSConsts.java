package com.tms.sdk;

/**
 * The TMS push SDK's constants interface that its classes implement. The classes of this tree
 * name their keys and actions inline, so it declares no constant of its own.
 */
public interface ITMSConsts {
}
