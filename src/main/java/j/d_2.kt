/*
 * Generic interface with a single type parameter R and no members of its own.
 */
package j

interface d_2<R>
