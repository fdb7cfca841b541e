/*
 * Holds two shared public int arrays of fixed values, three and nine entries long.
 */
package app.attrs;

public final class StyleableIds 
{
	public static final int[] attrIds = {2130969383, 2130969538, 2130969568};
	public static final int[] styleAttrIds =  {2130969026, 2130969338, 2130969437,
		2130969454, 2130969455, 2130969526, 2130969769, 2130969970, 2130969973};
}
