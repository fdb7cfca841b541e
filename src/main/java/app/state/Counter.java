/*
 * Mutable holder for a single int count starting at zero.
 */
package app.state;

/**
 * 计数
 */
public final class Counter {

    public int count = 0;
}
