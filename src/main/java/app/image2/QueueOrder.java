/*
 * Names the two queue orders, first-in-first-out and last-in-first-out.
 */
package app.image2;

public enum QueueOrder {
	FIFO, LIFO
}
