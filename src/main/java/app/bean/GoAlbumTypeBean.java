/*
 * Immutable value describing an album entry by an int type, a title and an int icon; the only
 * constructor always sets isNew to false. equals compares all four fields and hashCode folds them
 * together with the usual multiplier of 31, so equal beans always hash alike.
 */
package app.bean;

import kotlin.jvm.internal.Intrinsics;

public final class GoAlbumTypeBean {

    public final int type;
    public final String title;
    public final int icon;
    public final boolean isNew;

    public GoAlbumTypeBean(int type, String title, int icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.isNew = false;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GoAlbumTypeBean)) return false;
        GoAlbumTypeBean that = (GoAlbumTypeBean)other;
        if (this.type != that.type) return false;
        // A null title is handled here, but hashCode would throw on one.
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (this.icon != that.icon) return false;
        return this.isNew == that.isNew;
    }

    public int hashCode() {
        int result = this.type;
        // Requires a non-null title, even though the constructor does not check for one.
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.icon;
        result = 31 * result + Boolean.hashCode(this.isNew);
        return result;
    }

    public String toString() {
        return "GoAlbumTypeBean(type=" + this.type + ", title=" + this.title + ", icon=" + this.icon + ", isNew=" + this.isNew + ")";
    }
}
