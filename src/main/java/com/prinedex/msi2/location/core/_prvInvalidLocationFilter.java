// Stand-in for the positioning engine's private part (the msi2 location engine's _prv classes, not in the tree):
// the filter that drops invalid locations (no position at all).
package com.prinedex.msi2.location.core;

public class _prvInvalidLocationFilter implements _prvLocationFilter {
	@Override
	public boolean accept(MsiLocation location) {
		return location != null && !(location.getLatitude() == 0.0 && location.getLongitude() == 0.0);
	}
}
