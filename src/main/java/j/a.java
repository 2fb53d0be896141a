/*
 * Empty public interface with no methods, so any class can implement it without adding members.
 */
package j;

public interface a {}
