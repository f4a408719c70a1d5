/*
 * Maps the module's two AI guide layouts to their binding classes for the data-binding runtime.
 * getDataBinder builds a binding only when the layout id and the root view's tag name the same
 * layout, and getLayoutId maps a tag back to its id. Multi-root views and binding-resource ids are
 * not handled and give null.
 */
package com.melritec.android.mdcomment.export;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melritec.android.mdcomment.export.databinding.CommentOptionalListChatgptGuideBindingImpl;
import com.melritec.android.mdcomment.export.databinding.CommentStockDetailListChatgptGuideBindingImpl;

/** The data-binding mapper of the community export module: its two AI guide layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        // Both the id and the tag must match, so a view with the watchlist guide's id but a null
        // or different tag falls through to null.
        if (layoutId == R.layout.comment_optional_list_chatgpt_guide && "layout/comment_optional_list_chatgpt_guide_0".equals(tag)) {
            return new CommentOptionalListChatgptGuideBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.comment_stock_detail_list_chatgpt_guide && "layout/comment_stock_detail_list_chatgpt_guide_0".equals(tag)) {
            return new CommentStockDetailListChatgptGuideBindingImpl(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/comment_optional_list_chatgpt_guide_0".equals(tag)) {
            return R.layout.comment_optional_list_chatgpt_guide;
        }
        if ("layout/comment_stock_detail_list_chatgpt_guide_0".equals(tag)) {
            return R.layout.comment_stock_detail_list_chatgpt_guide;
        }
        // 0 means no layout is known for the tag, including a null tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
