package lib.core.app.setting;

/**
 * One row of a settings list: its type (0, a title over its summary), title and summary.
 */
public class SettingItem {
    private int type;
    private String title;
    private String summary;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
