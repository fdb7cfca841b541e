/*
 * Value holder for a date, a size string and a count, with equality, hashing and text form over
 * all four fields, including sizeL, which the constructor always sets to 0.
 */
package app.ai.loading;

import util.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CloudFolderData {
    public final long date;
    public final String size;
    /**
     * count is the only mutable field and takes part in equals and hashCode, so changing it while
     * the object sits in a hash-based collection leaves it filed under its old hash.
     */
    public int count;
    public final long sizeL;

    public CloudFolderData(long date, String str, int i) {
        Intrinsics.checkNotNullParameter(str, "size");
        this.date = date;
        this.size = str;
        this.count = i;
        this.sizeL = 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudFolderData)) {
            return false;
        }
        CloudFolderData cloudFolderData = (CloudFolderData) obj;
        if (this.date != cloudFolderData.date) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, cloudFolderData.size)) {
            return false;
        }
        if (this.count != cloudFolderData.count) {
            return false;
        }
        return this.sizeL == cloudFolderData.sizeL;
    }

    @Override
    public final int hashCode() {
        long j = this.date;
        // The long date is folded to an int the way Long.hashCode does it and combined with size
        // by HashHelper.combine; count is then added and the sum multiplied by 31.
        int m = (HashHelper.combine(((int) (j ^ (j >>> 32))) * 31, 31, this.size) + this.count) * 31;
        long j2 = this.sizeL;
        return m + ((int) (j2 ^ (j2 >>> 32)));
    }

    @Override
    public final String toString() {
        return new StringBuilder("CloudFolderData(date=").append(this.date).append(", size=").append(this.size)
                .append(", count=").append(this.count).append(", sizeL=").append(this.sizeL).append(")").toString();
    }
}
