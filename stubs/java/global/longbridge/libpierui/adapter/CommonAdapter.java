// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): a list adapter with an
// empty view, a footer (shown with the empty view when setHeaderFooterEmpty allows) and an item
// click listener that is handed the clicked item.
package global.longbridge.libpierui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int EMPTY_VIEW = 0x00000555;
    private static final int FOOTER_VIEW = 0x00000333;

    protected Context mContext;
    protected List<T> mData;
    private FrameLayout emptyLayout;
    private android.widget.LinearLayout footerLayout;
    private boolean useEmpty = true;
    private boolean footerWithEmpty;
    private boolean upFetchEnable;
    private OnItemClickListener<Object> onItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(T item, View view, int position);
    }

    public CommonAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    public abstract int getLayoutResId(int viewType);

    protected abstract BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType);

    protected abstract void convert(BaseViewHolder holder, T item, int position);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Shows the list itself (not a copy) as the data. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<Object> listener) {
        onItemClickListener = listener;
    }

    public void setUpFetchEnable(boolean enable) {
        upFetchEnable = enable;
    }

    public void setEmptyView(int layoutResId, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        emptyLayout = new FrameLayout(parent.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        emptyLayout.addView(view);
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyLayout = new FrameLayout(view.getContext());
        emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyLayout.addView(view);
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return emptyLayout;
    }

    /** Whether the empty view is shown for an empty list. */
    public void isUseEmpty(boolean useEmpty) {
        this.useEmpty = useEmpty;
        notifyDataSetChanged();
    }

    /** Whether the footer stays shown alongside the empty view (this adapter has no header). */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        footerWithEmpty = isFootAndEmpty;
        notifyDataSetChanged();
    }

    public android.widget.LinearLayout getFooterLayout() {
        return footerLayout;
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new android.widget.LinearLayout(footer.getContext());
            footerLayout.setOrientation(android.widget.LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return useEmpty && emptyLayout != null && mData.isEmpty();
    }

    private int footerCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 || (showsEmpty() && !footerWithEmpty) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return (showsEmpty() ? 1 : mData.size()) + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (footerCount() == 1 && position == getItemCount() - 1) {
            return FOOTER_VIEW;
        }
        return showsEmpty() ? EMPTY_VIEW : super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            if (emptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            }
            return new BaseViewHolder(emptyLayout);
        }
        if (viewType == FOOTER_VIEW) {
            if (footerLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) footerLayout.getParent()).removeView(footerLayout);
            }
            return new BaseViewHolder(footerLayout);
        }
        final BaseViewHolder holder = onCreateItemHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(getItem(position), v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW && holder.getItemViewType() != FOOTER_VIEW) {
            convert(holder, mData.get(position), position);
        }
    }
}
