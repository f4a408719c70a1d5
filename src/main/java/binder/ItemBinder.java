package binder;

import android.view.View;

/** Binds one item of a list into its row, a view inflated from the binder's layout. */
public interface ItemBinder<T> {
    int getLayoutRes();

    void bind(View itemView, T item, int position, int totalSize);
}
