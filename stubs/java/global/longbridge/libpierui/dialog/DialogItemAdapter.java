// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): the rows of the option
// dialogs, one centred text each.
package global.longbridge.libpierui.dialog;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class DialogItemAdapter extends BaseQuickAdapter<DialogItem, BaseViewHolder> {
    DialogItemAdapter(List<DialogItem> items) {
        super(items);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52,
                parent.getResources().getDisplayMetrics());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return new BaseViewHolder(row);
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogItem item) {
        ((TextView) helper.itemView).setText(item.label());
    }
}
