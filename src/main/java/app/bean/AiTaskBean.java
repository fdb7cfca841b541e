/*
 * Holds one AI task, identified by a zip and a task id, together with an editable label, remark
 * and selection flag, and carries it across Android Parcels. writeToParcel writes the five fields
 * in a fixed order, and CREATOR must read them back in exactly that order. Any null string read
 * back becomes an empty string. Equality and hashing use only zip and taskId, so changing label,
 * remark or isSelected never changes the identity of a bean already held in a set or used as a map
 * key.
 */
package app.bean;

import androidx.annotation.NonNull;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * AI任务
 */
public final class AiTaskBean implements Parcelable {

    public final String zip;
    public final String taskId;
    public String label;
    public String remark;
    public boolean isSelected;

    public AiTaskBean(String zip, String taskId) {
        this.zip = zip;
        this.taskId = taskId;
        // Label and remark start empty rather than null, matching what CREATOR produces when the
        // parcel holds nulls.
        this.label = "";
        this.remark = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zip);
        dest.writeString(taskId);
        dest.writeString(label);
        dest.writeString(remark);
        // Parcel has no boolean write here, so the flag goes as one byte, 1 or 0, and is read back
        // as true for any non-zero byte.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final Creator<AiTaskBean> CREATOR = new Creator<AiTaskBean>() {
        @Override
        public AiTaskBean createFromParcel(Parcel in) {
            String zip = in.readString();
            String taskId = in.readString();
            // The null guards keep zip and taskId non-null after unparceling, which hashCode
            // relies on.
            AiTaskBean bean = new AiTaskBean(zip == null ? "" : zip, taskId == null ? "" : taskId);
            String label = in.readString();
            bean.label = label == null ? "" : label;
            String remark = in.readString();
            bean.remark = remark == null ? "" : remark;
            bean.isSelected = in.readByte() != 0;
            return bean;
        }

        @Override
        public AiTaskBean[] newArray(int size) {
            return new AiTaskBean[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        // Only the identity fields are printed, so two beans that differ only in label, remark or
        // selection print the same.
        return "AITaskBean(" +
                "zip=" + zip +
                ", taskId=" + taskId +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AiTaskBean)) return false;
        AiTaskBean that = (AiTaskBean) other;
        return Objects.equals(this.zip, that.zip) && Objects.equals(this.taskId, that.taskId);
    }

    @Override
    public int hashCode() {
        // Requires non-null zip and taskId, unlike equals, which tolerates nulls through
        // Objects.equals; beans built by CREATOR always satisfy this.
        return zip.hashCode() * 31 + taskId.hashCode();
    }
}
