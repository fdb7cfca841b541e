/*
 * Joins two, three or four strings in order by plain concatenation; a null argument appears as the
 * text "null".
 */
package parcel;

public final class StringConcat {
    public static String concat(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concat(String str, String str2, String str3) {
        return str + str2 + str3;
    }
}
