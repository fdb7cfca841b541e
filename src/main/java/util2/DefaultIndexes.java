/*
 * Holds a shared one-element int array that contains zero.
 */
package util2;

public final class DefaultIndexes {

    public static final int[] defaultValues = new int[]{0};

}
