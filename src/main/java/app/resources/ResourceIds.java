/*
 * Holds a fixed array of seven attribute resource ids, each selected by its index.
 */
package app.resources;

/** @noinspection all*/
public final class ResourceIds {

    public static final int[] styleableIds = new int[]{
            2130968935,
            2130968977,
            2130968988,
            2130969028,
            2130969097,
            2130969705,
            2130970047
    };
}
