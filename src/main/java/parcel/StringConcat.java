package parcel;

import com.google.android.material.textfield.TextInputLayout;

public final class StringConcat implements TextInputLayout.f_2 {
    /**
     * Joins the four strings in order; Java concatenation writes a null argument as "null".
     */
    public static String concat(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }
}
