/*
 * An empty abstract class that declares no members or behavior.
 */
package com.torveto.lottepass;

public abstract
class ReservedHelpers {}
