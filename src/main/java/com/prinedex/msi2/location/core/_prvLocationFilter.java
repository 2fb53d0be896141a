// Stand-in for the positioning engine's private part (the msi2 location engine's _prv classes, not in the tree):
// a filter a location passes before it is handed on.
package com.prinedex.msi2.location.core;

public interface _prvLocationFilter {
	/** False drops the location. */
	boolean accept(MsiLocation location);
}
