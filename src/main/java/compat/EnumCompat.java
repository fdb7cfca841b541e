package compat;

/**
 * The case number a touch mode takes in StickerViewX's move handling: the modes count from 1 (idle)
 * and the cases from the first active mode, so drag (2) is case 1.
 */
public final class EnumCompat {
    public static int ordinal(int mode) {
        return mode - 1;
    }
}
