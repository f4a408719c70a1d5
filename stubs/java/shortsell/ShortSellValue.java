// Stand-in for the maker's chart library (not served): a short-sell figure, its number and the
// text it came as ("" when the day has none).
package shortsell;

public class ShortSellValue {
    public final float value;
    private final String text;

    public ShortSellValue(float value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
