// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): an alert with a title,
// a message and a list of options; an option click goes to the item click listener and closes it.
package global.longbridge.libpierui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlertOptionsDialog extends Dialog {
    AlertOptionsDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final List<DialogItem> items = new ArrayList<>();
        private String title;
        private String message;
        private boolean cancelable = true;
        private BaseQuickAdapter.OnItemClickListener onItemClickListener;

        public Builder(Context context) {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder addItem(String text) {
            items.add(new DialogItem().setText(text));
            return this;
        }

        public Builder addOption(String text) {
            return addItem(text);
        }

        public Builder setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
            onItemClickListener = listener;
            return this;
        }

        public AlertOptionsDialog show(Context context) {
            final AlertOptionsDialog dialog = new AlertOptionsDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            for (String text : new String[]{title, message}) {
                if (!TextUtils.isEmpty(text)) {
                    TextView view = new TextView(context);
                    view.setGravity(Gravity.CENTER);
                    view.setText(text);
                    root.addView(view);
                }
            }
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            DialogItemAdapter adapter = new DialogItemAdapter(items);
            adapter.setOnItemClickListener((a, view, position) -> {
                dialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(a, view, position);
                }
            });
            list.setAdapter(adapter);
            root.addView(list);
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.show();
            return dialog;
        }
    }
}
