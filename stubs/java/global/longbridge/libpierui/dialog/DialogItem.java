// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): one row of an option
// or bottom-sheet dialog.
package global.longbridge.libpierui.dialog;

public class DialogItem {
    private String title;
    private String text;
    private int type;

    public String getTitle() {
        return title;
    }

    public DialogItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getText() {
        return text;
    }

    public DialogItem setText(String text) {
        this.text = text;
        return this;
    }

    public int getType() {
        return type;
    }

    public DialogItem setType(int type) {
        this.type = type;
        return this;
    }

    /** What the row shows: the text, else the title. */
    String label() {
        return text != null ? text : title;
    }
}
