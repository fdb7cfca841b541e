/*
 * One feedback reason: content text that cannot be null or change, and a selected flag that can
 * change and that FeedbackSendListener reads. equals and hashCode both use content and selected,
 * so changing selected changes the hash of a stored instance. For example, content hash h gives
 * h*31+1237 when unselected and h*31+1231 when selected.
 */
package feedback;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ReasonType implements Serializable {
    public final String content;
    public boolean selected;

    public ReasonType(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        this.content = str;
        this.selected = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReasonType)) {
            return false;
        }
        ReasonType reasonType = (ReasonType) obj;
        return Intrinsics.areEqual(this.content, reasonType.content) && this.selected == reasonType.selected;
    }

    @Override
    public final int hashCode() {
        return (this.content.hashCode() * 31) + (this.selected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String str = this.content;
        boolean z10 = this.selected;
        return "ReasonType(content=" + str + ", selected=" + z10 + ")";
    }
}
