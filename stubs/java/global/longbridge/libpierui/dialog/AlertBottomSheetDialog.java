// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): a bottom sheet with an
// optional title, a list of rows and a cancel row; a row click goes to the item click listener
// and closes the sheet.
package global.longbridge.libpierui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class AlertBottomSheetDialog extends BottomSheetDialogFragment {
    private final List<DialogItem> items = new ArrayList<>();
    private CharSequence title;
    private int titleRes;
    private boolean showTitle = true;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private View.OnClickListener onCancelClickListener;

    public void setItems(List<DialogItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        onCancelClickListener = listener;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (showTitle && (title != null || titleRes != 0)) {
            TextView titleView = row(context);
            titleView.setText(title != null ? title : context.getString(titleRes));
            root.addView(titleView);
        }
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        DialogItemAdapter adapter = new DialogItemAdapter(items);
        adapter.setOnItemClickListener((a, view, position) -> {
            dismissAllowingStateLoss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(a, view, position);
            }
        });
        list.setAdapter(adapter);
        root.addView(list);
        TextView cancel = row(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(v);
            }
        });
        root.addView(cancel);
        return root;
    }

    private static TextView row(Context context) {
        TextView view = new TextView(context);
        int height = (int) (52 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public static class Builder {
        private final List<DialogItem> items = new ArrayList<>();
        private int titleRes;
        private BaseQuickAdapter.OnItemClickListener onItemClickListener;

        public Builder(Context context) {
        }

        public Builder addItem(String text) {
            items.add(new DialogItem().setText(text));
            return this;
        }

        public Builder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
            onItemClickListener = listener;
            return this;
        }

        public AlertBottomSheetDialog show(FragmentManager manager) {
            AlertBottomSheetDialog dialog = new AlertBottomSheetDialog();
            dialog.setItems(items);
            dialog.titleRes = titleRes;
            dialog.setOnItemClickListener(onItemClickListener);
            dialog.show(manager);
            return dialog;
        }
    }
}
