/*
 * Immutable pairing of an int res with a title, with equals, hashCode and toString all built from
 * both fields.
 */
package app.bean;

import kotlin.jvm.internal.Intrinsics;

public final class SettingBean {

    public final int res;
    public final String title;

    public SettingBean(int res, String title) {
        this.res = res;
        this.title = title;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SettingBean)) return false;
        SettingBean that = (SettingBean)other;
        if (this.res != that.res) return false;
        return Intrinsics.areEqual(this.title, that.title);
    }

    public int hashCode() {
        int result = this.res;
        // Requires a non-null title, which the constructor does not check.
        result = 31 * result + this.title.hashCode();
        return result;
    }

    public String toString() {
        return "SettingBean(res=" + this.res + ", title=" + this.title + ")";
    }
}
