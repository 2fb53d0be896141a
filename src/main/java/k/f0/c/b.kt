/*
 * Public interface with no members, usable only as a type that classes implement or that values
 * are declared as.
 */
package k.f0.c

public interface b
