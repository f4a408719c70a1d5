// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library, the 2.x line the app is written
// against; Maven Central serves only 3.x, whose API differs): an item that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
