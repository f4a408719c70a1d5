/*
 * A RecyclerView that lists the depth levels of one side of an option's book through an
 * OptionHandicapAdapter. showOrderBook replaces the whole list, records the counter id, and passes
 * the deal direction and compare price to the adapter. updateDepths applies pushes for that
 * counter id. It compares the new top entry with the shown one to set the adapter's animate and
 * growing flags, then keeps only the top entry. Tapping a non-null row sends its price to the
 * registered price click listener.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.orderbook;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.market.R;

import java.util.ArrayList;
import java.util.List;

import lb.quote.gateway.DepthOuterClass;

import skin.support.content.res.SkinCompatResources;

public class OptionOrderBookView extends RecyclerView {

    /**
     * Points at this view itself; it is assigned in the constructor.
     */
    RecyclerView recyclerView;

    private final OptionHandicapAdapter adapter;
    private String counterId;
    /**
     * The same list object is given to the adapter and is only changed in place with clear and
     * addAll, each followed by notifyDataSetChanged.
     */
    private final List<DepthOuterClass.Depth> depths = new ArrayList<>();
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener;
    private DealOrderBookView.OnPriceClickListener priceClickListener;
    private final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();

    public interface PriceSelectListener {
        void onPriceSelected(String price);
    }

    public OptionOrderBookView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Styleable attributes choose the row layout, the horizontal flag passed to the adapter,
        // and whether the LinearLayoutManager lays rows out in reverse.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OptionOrderBookView);
        int layoutId = typedArray.getResourceId(R.styleable.OptionOrderBookView_option_order_layoutId, R.layout.market_view_option_handicap_item);
        boolean isHorizontal = typedArray.getBoolean(R.styleable.OptionOrderBookView_option_is_horizontal, false);
        boolean isReverse = typedArray.getBoolean(R.styleable.OptionOrderBookView_option_is_reverse, false);
        typedArray.recycle();
        recyclerView = this;
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setReverseLayout(isReverse);
        recyclerView.setLayoutManager(lm);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);

        adapter = new OptionHandicapAdapter(depths, layoutId, isHorizontal);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Null placeholder rows are ignored, and the tap does nothing if no price listener
                // is set. A non-null listener passed to setOnItemChildClickListener is installed
                // through the same adapter setter and takes the place of this one.
                if (!CollectionUtils2.isEmpty(depths) && depths.get(position) != null) {
                    String depthPrice = depths.get(position).getPrice();
                    if (priceClickListener != null)
                        priceClickListener.onPriceClick(depthPrice);
                }
            }
        });
    }

    /**
     * Refreshes the top row from a push. It does nothing until showOrderBook has stored a matching
     * counter id. It also does nothing when either list is empty or either top entry is null. The
     * baseline is the shown list, which this method replaces with the new top entry.
     */
    public void updateDepths(List<DepthOuterClass.Depth> depths, String counterId) {
        if (TextUtils.isEmpty(this.counterId) || !this.counterId.equals(counterId)) {
            return;
        }

        if (depths.size() == 0 || this.depths.size() == 0) {
            return;
        }

        DepthOuterClass.Depth oldDepth = this.depths.get(0);
        DepthOuterClass.Depth newDepth = depths.get(0);
        if (newDepth == null) {
            LogUtils.i("OptionOrderBookView", "receive a null newDepth");
            return;
        }
        if (oldDepth == null) {
            LogUtils.i("OptionOrderBookView", "oldDepth is null");
            return;
        }
        LogUtils.i("TAG", "optionBboView refreshNewData oldDepth.getPrice() is " + oldDepth.getPrice() + " newDepth.getPrice() is " + newDepth.getPrice());
        // A price change counts first when the old price is non-empty; growing means the new price
        // is higher, so old 1.20 and new 1.25 give growing true. Otherwise only a volume change
        // animates: old 50 and new 40 give growing false. When neither price nor volume changes,
        // the adapter's flags are left as they were.
        if (!TextUtils.isEmpty(oldDepth.getPrice()) && !TextUtils.equals(oldDepth.getPrice(), newDepth.getPrice())) {
            this.adapter.setNeedAnimate(true);
            this.adapter.setGrowing(NumberUtils.toDouble(newDepth.getPrice()) > NumberUtils.toDouble(oldDepth.getPrice()));
        } else {
            long newVolume = newDepth.getVolume();
            long oldVolume = oldDepth.getVolume();
            if (newVolume != oldVolume) {
                this.adapter.setNeedAnimate(true);
                this.adapter.setGrowing(newVolume > oldVolume);
            }
        }
        // Only the top level is shown
        List<DepthOuterClass.Depth> newData = new ArrayList<>(depths);
        if (newData.size() > 1) {
            // After a push the list holds a single row, even if showOrderBook supplied several.
            newData = newData.subList(0, 1);
        }
        this.depths.clear();
        this.depths.addAll(newData);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list and stores counterId, which is what lets updateDepths accept pushes.
     * Direction 1 uses the buy background colour under reverse colour and the sell colour
     * otherwise; direction 2 does the opposite, and any other value sets colour 0. A null or empty
     * input leaves the list empty. The adapter's animate flags are not changed here.
     */
    public void showOrderBook(List<DepthOuterClass.Depth> depths, int dealDirection, String counterId, String comparePrice) {
        this.counterId = counterId;
        int backgroundColor = 0;
        if (dealDirection == 1) {
            backgroundColor = accountService.isReverseColor() ? SkinCompatResources.getColor(getContext(), R.color.market_order_book_item_bg_buy) : SkinCompatResources.getColor(getContext(), R.color.market_order_book_item_bg_sell);
        } else if (dealDirection == 2) {
            backgroundColor = accountService.isReverseColor() ? SkinCompatResources.getColor(getContext(), R.color.market_order_book_item_bg_sell) : SkinCompatResources.getColor(getContext(), R.color.market_order_book_item_bg_buy);
        }
        this.setBackgroundColor(backgroundColor);
        this.depths.clear();
        if (!CollectionUtils2.isEmpty(depths))
            this.depths.addAll(depths);
        this.adapter.setDealDirection(dealDirection);
        this.adapter.setComparePrice(comparePrice);
        this.adapter.notifyDataSetChanged();
    }

    public List<DepthOuterClass.Depth> getStockBidAskDepths() {
        // Returns the internal list itself; changing it changes what the adapter shows.
        return depths;
    }


    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        if (listener != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    public void setOnPriceClickListener(DealOrderBookView.OnPriceClickListener priceClickListener) {
        this.priceClickListener = priceClickListener;
    }

    /**
     * Only the adapter's compare price is changed here; no notify is sent, so the new price shows
     * only when rows are bound again.
     */
    public void setPrice(String price) {
        if (adapter != null)
            adapter.setComparePrice(price);
    }
}
