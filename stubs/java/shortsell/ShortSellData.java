// Stand-in for the maker's chart library (not served): a point of the short-sell chart, as the
// chart hands it to its highlight panels.
package shortsell;

public interface ShortSellData {
}
