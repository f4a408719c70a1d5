// Stand-in for the maker's chart engine (not served): told when the chart is scrolled to its left
// end and wants older data.
package klinecallback;

public interface KlineDataListener {
    void onLoadMore();
}
