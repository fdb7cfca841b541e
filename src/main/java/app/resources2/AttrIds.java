/*
 * Holds two public constant arrays of int ids.
 */
package app.resources2;

public final class AttrIds {
    
    /**
     * final fixes the reference, not the contents. Every reader shares this one array, so writing
     * to an element changes it for all of them.
     */
    public static final int[] attrIds = new int[]{
        16842986,
        16842987,
        2130969707,
        2130969709,
        2130969710,
        2130969711,
        2130969718,
        2130969719,
        2130969720,
        2130969721,
        2130969722,
        2130969723,
        2130969724,
        2130969726,
        2130969727,
        2130969728,
        2130969729,
        2130969730,
        2130969731,
        2130969732,
        2130969733,
        2130969734,
        2130969735,
        2130969737,
        2130969738,
        2130969739,
        2130969740,
        2130969741,
        2130969742,
        2130969743,
        2130969744,
        2130969745,
        2130969746,
        2130969747,
        2130969748,
        2130969749,
        2130969750
    };

    /**
     * Two ids, shared the same way as attrIds.
     */
    public static final int[] layoutAttrIds = new int[]{
        2130969329,
        2130969330
    };
}
