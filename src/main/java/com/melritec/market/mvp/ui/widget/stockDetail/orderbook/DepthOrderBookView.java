/*
 * A RecyclerView that shows an order book in one of two modes: price-level rows that pair a bid
 * level with an ask level, or detail rows that pair a bid order entry with an ask order entry. The
 * caller hands over a DepthBookData with setOrderDepthDataParse and then calls setMode or
 * updateAdapter. Each adapter uses the bid list as its own data and reads the ask entry at the
 * same row position from the view's current DepthBookData. Grade, compare price, best bid/ask and
 * amount precision are view fields that both adapters read at bind time. Unless the is_all
 * attribute is set, the view's height is resized to the visible row count times rowHeight.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.orderbook;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.android.libui.layout.ExceptionLayoutManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.utils.ViewVisibilityUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.libplayer.util.ScreenSizeUtils;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.depth.DepthBookData;
import com.melritec.market.mvvm.adapter.TextBindingAdapters;
import skinview.SkinViewUtils;

import java.util.List;

import lb.quote.gateway.OrderBookResponseOuterClass.OrderBookResponse;
import lb.quote.gateway.OrderBookResponseOuterClass.OrderBookResponse.OrderDetail;

public class DepthOrderBookView extends RecyclerView {

    /**
     * Mode values are switched on by updateAdapter and adjustHeight. Any other value leaves both
     * the adapter and the height untouched.
     */
    public static final int MODE_ITEM = 1;

    public static final int MODE_DETAIL = 2;

    private OrderItemAdapter itemAdapter;

    private OrderDetailAdapter detailAdapter;

    /**
     * Resolved once when the view is built. It supplies the up, down and flat colors that both
     * adapters use.
     */
    private final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();

    /**
     * 买卖档行高 36dp
     */
    public final float rowHeight = DensityUtils.dp2px(36.0F);

    /**
     * Points at this view, set in the constructor. Every adapter and layout call goes through it.
     */
    RecyclerView recyclerView;

    private int mode = MODE_ITEM;

    /**
     * Passed to the compact number formatter for volumes. Changing it notifies no adapter, so the
     * new value only shows on the next bind.
     */
    private int amountPrecision;

    /**
     * Compared by exact string against each level's price, to decide whether that row shows the
     * best-price marker.
     */
    private String bboBid;
    private String bboAsk;
    private String unusedText;

    /**
     * The string form is used for exact-match flat coloring in level mode. The parsed value drives
     * the up/down numeric comparison in both modes.
     */
    private String comparePrice;
    private double comparePriceValue;

    /**
     * Read from the is_all attribute. When true, adjustHeight changes nothing and the layout's own
     * height stays.
     */
    private boolean showAll = false;
    /**
     * Caps the rows shown by both adapters through getItemCount. Until setGrade is called it is 0,
     * so no rows are shown.
     */
    private int grade;
    /**
     * Supplies the bid and ask lists and the max volumes. updateAdapter does nothing while this is
     * null.
     */
    private DepthBookData orderDepthDataParse;
    private final String placeholder;

    /**
     * Reads is_all, installs the layout manager and removes the item animator so that full
     * refreshes redraw without animating each row.
     */
    public DepthOrderBookView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DepthOrderBookView);
        showAll = typedArray.getBoolean(R.styleable.DepthOrderBookView_is_all, false);
        typedArray.recycle();
        recyclerView = this;
        placeholder = context.getString(R.string.common_text_placeholder);
        ExceptionLayoutManager layoutManager = new ExceptionLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(true);
        // Raises the recycled-view pool limit for view type 0 to 60, above RecyclerView's default
        // of 5, so rebinding many rows can reuse holders.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0,60);
    }

    /**
     * 调整盘口的高度
     */
    private void adjustHeight() {
        // Height is the current mode's row count times rowHeight. For example, grade 5 with 10 bid
        // levels gives min(5,10)=5 rows, so 5×36dp. The adapter for the current mode must already
        // exist, which callers check first.
        if (!showAll) {
            int height = recyclerView.getLayoutParams().height;
            switch (mode) {
                case MODE_ITEM:
                    height = (int) (itemAdapter.getItemCount() * rowHeight);
                    break;
                case MODE_DETAIL:
                    height = (int) (detailAdapter.getItemCount() * rowHeight);
                    break;
                default:
                    break;
            }
            // Only re-lays out when the measured height is off by more than 2px. This avoids a
            // layout pass for small float-to-int rounding gaps.
            if (Math.abs(recyclerView.getHeight() - height) > 2) {
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                layoutParams.height = height;
                recyclerView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 获取委卖一价
     */
    public String getBboAsk() {
        return bboAsk;
    }

    /**
     * 获取委买一价
     */
    public String getBboBid() {
        return bboBid;
    }

    public void updateAdapter(boolean reset, boolean isSimulated) {
        // Skips work while the view is off screen, unless reset is true, as it is from setMode.
        if (!ViewVisibilityUtils.isVisibleToUser(this) && !reset) {
            return;
        }
        if (orderDepthDataParse == null)
            return;
        switch (mode) {
            // The first call in a mode creates that mode's adapter around the current bid list.
            // Later calls reuse it, either re-attaching it or notifying it, and never pass a new
            // list.
            case MODE_ITEM:
                if (itemAdapter == null) {
                    itemAdapter = new OrderItemAdapter(isSimulated, R.layout.market_view_depth_order_book_item, orderDepthDataParse.bidItems);
                    recyclerView.setAdapter(itemAdapter);
                } else if (!(recyclerView.getAdapter() instanceof OrderItemAdapter)) {
                    recyclerView.setAdapter(itemAdapter);
                } else {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                adjustHeight();
                break;
            case MODE_DETAIL:
                if (detailAdapter == null) {
                    detailAdapter = new OrderDetailAdapter(R.layout.market_view_depth_order_book_detail_item, orderDepthDataParse.bidDetails);
                    recyclerView.setAdapter(detailAdapter);
                } else if (!(recyclerView.getAdapter() instanceof OrderDetailAdapter)) {
                    recyclerView.setAdapter(detailAdapter);
                } else {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                adjustHeight();
                break;
            default:
                break;
        }

    }

    /**
     * Passes reset=true so the switch applies even when the view is not visible to the user.
     */
    public void setMode(int mode, boolean isSimulated) {
        this.mode = mode;
        updateAdapter(true, isSimulated);
    }

    public void setAmountPrecision(int amountPrecision) {
        this.amountPrecision = amountPrecision;
    }

    /**
     * 委卖1价
     */
    public void setBboAsk(String bboAsk) {
        this.bboAsk = bboAsk;
    }

    /**
     * 委买1价
     */
    public void setBboBid(String bboBid) {
        this.bboBid = bboBid;
    }

    /**
     * 用来判断买卖盘价格的颜色，使用该参考价和买卖价格做比较
     */
    public void setComparePrice(String comparePrice) {
        // Re-parses and refreshes only when the text changes. Only the level adapter is notified,
        // so detail rows pick up the new price on their next bind.
        if (!TextUtils.equals(comparePrice, this.comparePrice)) {
            this.comparePrice = comparePrice;
            this.comparePriceValue = NumberUtils.toDouble(comparePrice);
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 盘口深度
     */
    public void setGrade(int grade) {
        // Both adapters are notified, since each caps its count by grade. adjustHeight runs only
        // when the current mode's adapter exists, because it reads that adapter's count.
        this.grade = grade;
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
        if (detailAdapter != null) {
            detailAdapter.notifyDataSetChanged();
        }
        if ((mode == MODE_ITEM && itemAdapter != null) || (mode == MODE_DETAIL && detailAdapter != null)) {
            adjustHeight();
        }
    }

    /**
     * Only stores the data. Call updateAdapter afterwards to bind it.
     */
    public void setOrderDepthDataParse(DepthBookData orderDepthDataParse) {
        this.orderDepthDataParse = orderDepthDataParse;
    }

    /**
     * Binds bid level i from its own list on the left and ask level i from askItems on the right,
     * within one row layout.
     */
    class OrderItemAdapter extends BaseQuickAdapter<OrderBookResponse.OrderItem, BaseViewHolder> {

        private float barMaxWidth;

        private boolean isSimulated;

        public OrderItemAdapter(boolean isSimulated,
                                @LayoutRes int layoutResId,
                                @Nullable List<OrderBookResponse.OrderItem> data) {
            super(layoutResId, data);
            this.isSimulated = isSimulated;
            // Each side's bar can use half of the screen width left after 76dp. On a 1080px screen
            // at density 3 that is (1080−228)/2 = 426px.
            barMaxWidth = (ScreenSizeUtils.getScreenWidth(DepthOrderBookView.this.getContext()) - DensityUtils.dp2px(76.0F)) / 2;
        }

        @Override
        public int getItemCount() {
            // Shows at most grade rows, even if the data list is longer.
            return Math.min(grade, super.getItemCount());
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Sets the number font and the side colors once per created holder. Bid views use the
            // up color and ask views use the down color, with the isSimulated flag fixed when the
            // adapter was built.
            BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
            View bV = holder.getView(R.id.v_bid_vol_percent);
            View bB = holder.getView(R.id.v_bid_bbo);
            TextView bP = holder.getView(R.id.tv_bid_sequence);
            View aV = holder.getView(R.id.v_ask_vol_percent);
            View aB = holder.getView(R.id.v_ask_bbo);
            TextView aP = holder.getView(R.id.tv_ask_sequence);
            TextView bidVolumeText = holder.getView(R.id.tv_bid_amount);
            SkinViewUtils.setNumberFont(bP);
            SkinViewUtils.setNumberFont(bidVolumeText);
            SkinViewUtils.setNumberFont(holder.getView(R.id.tv_bid_price));
            SkinViewUtils.setNumberFont(aP);
            SkinViewUtils.setNumberFont(holder.getView(R.id.tv_ask_amount));
            SkinViewUtils.setNumberFont(holder.getView(R.id.tv_ask_price));
            bB.setBackgroundColor(accountService.getUpColor(isSimulated));
            bV.setBackgroundColor(accountService.getUpColor(isSimulated));
            tintBackground(bP, accountService.getUpColor(isSimulated));
            aB.setBackgroundColor(accountService.getDownColor(isSimulated));
            aV.setBackgroundColor(accountService.getDownColor(isSimulated));
            tintBackground(aP, accountService.getDownColor(isSimulated));
            return holder;
        }

        /**
         * The cast requires the sequence label's background to be a GradientDrawable, and a
         * ClassCastException is thrown otherwise.
         */
        private void tintBackground(TextView textView, @ColorInt int color) {
            Drawable drawable = textView.getBackground();
            GradientDrawable gradient = (GradientDrawable) drawable;
            gradient.setColor(color);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder holder, OrderBookResponse.OrderItem item) {
            View bV = holder.getView(R.id.v_bid_vol_percent);
            View bB = holder.getView(R.id.v_bid_bbo);
            TextView bP = holder.getView(R.id.tv_bid_sequence);
            TextView bidP = holder.getView(R.id.tv_bid_price);
            TextView bidVolumeText = holder.getView(R.id.tv_bid_amount);
            View aV = holder.getView(R.id.v_ask_vol_percent);
            View aB = holder.getView(R.id.v_ask_bbo);
            TextView aP = holder.getView(R.id.tv_ask_sequence);
            TextView askP = holder.getView(R.id.tv_ask_price);
            TextView askVolumeText = holder.getView(R.id.tv_ask_amount);
            // askItems must hold at least as many entries as there are visible rows, or get
            // throws.
            OrderBookResponse.OrderItem rightItem = orderDepthDataParse.askItems.get(holder.getLayoutPosition());
            bindView(item, bV, bP, bidP, bB, bidVolumeText, holder.getLayoutPosition(), true);
            bindView(rightItem, aV, aP, askP, aB, askVolumeText, holder.getLayoutPosition(), false);
        }

        /**
         * 绑定单个view.
         */
        private void bindView(final OrderBookResponse.OrderItem item,
                              final View v,
                              final TextView pos,
                              final TextView price,
                              final View bbo,
                              final TextView vol,
                              final int position,
                              boolean isLeft) {
            // A null item returns early, so that side keeps whatever the recycled holder last
            // showed.
            if (item == null) {
                return;
            }
            // A price level of 0 marks an empty slot. It shows the row number position+1, a
            // flat-colored placeholder price and no volume, and hides the bar and the best-price
            // marker.
            if (item.getPriceLevel() == 0) {
                v.setVisibility(View.GONE);
                bbo.setVisibility(View.GONE);
                pos.setText(String.valueOf(position + 1));
                price.setText(placeholder);
                price.setTextColor(accountService.getFlatColor(isSimulated));
                vol.setText("");
            } else {
                v.setVisibility(View.VISIBLE);
                pos.setText("" + item.getPriceLevel());

                // Both sides share one scale, the larger of the max bid and max ask volume. For
                // example, volume 300 against a max of 1200 gives 0.25, and 0.25×426 gives a 106px
                // bar.
                float maxVolume = Math.max(orderDepthDataParse.maxBidVolume, orderDepthDataParse.maxAskVolume);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                float proportion = item.getVolume() * 1f / (maxVolume * 1f);
                int layoutWidth = (int) (barMaxWidth * proportion);
                layoutParams.width = layoutWidth;
                v.setLayoutParams(layoutParams);

                // The marker is shown only when the price string equals the matching best price
                // exactly, that price is non-empty and the quote is not simulated.
                String bboPrice = isLeft ? getBboBid() : getBboAsk();
                if (TextUtils.equals(item.getPrice(), bboPrice)
                        && !TextUtils.isEmpty(bboPrice)
                        && !isSimulated) {
                    bbo.setVisibility(View.VISIBLE);
                } else {
                    bbo.setVisibility(View.GONE);
                }
                if (StringUtils.isEmpty(item.getPrice())) {
                    price.setText(placeholder);
                } else {
                    price.setText(item.getPrice());
                }

                // An exact string match with comparePrice gives the flat color. Otherwise the
                // number decides, so "10.00" against "10" is not below, and gets the up color.
                double compareResult = NumberUtils.toDouble(item.getPrice());
                if (TextUtils.equals(item.getPrice(), comparePrice)) {
                    price.setTextColor(accountService.getFlatColor(isSimulated));
                } else {
                    if (compareResult < comparePriceValue) {
                        price.setTextColor(accountService.getDownColor(isSimulated));
                    } else {
                        price.setTextColor(accountService.getUpColor(isSimulated));
                    }
                }
                // A volume of 0 always shows "0", whatever the formatter returns. An empty
                // formatted result falls back to the placeholder.
                String formatText = TextBindingAdapters.formatCompactNumberWithPrecision(item.getVolume(), amountPrecision);
                if (item.getVolume() == 0) {
                    formatText = "0";
                }
                ViewUtils.setText(vol, TextUtils.isEmpty(formatText) ? placeholder : formatText);
            }
        }

    }

    /**
     * Pairs bid detail i from its own list with ask detail i from askDetails. Colors here always
     * use the non-simulated palette.
     */
    class OrderDetailAdapter extends BaseQuickAdapter<OrderDetail, BaseViewHolder> {

        public OrderDetailAdapter(@LayoutRes int layoutResId,
                                  @Nullable List<OrderDetail> data) {
            super(layoutResId, data);
        }

        @Override
        public int getItemCount() {
            return Math.min(grade, super.getItemCount());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, OrderDetail item) {
            TextView mpId = holder.getView(R.id.tv_bid_mpid);
            View vPrice = holder.getView(R.id.v_bid_price_bg);
            TextView price = holder.getView(R.id.tv_bid_price);
            TextView vol = holder.getView(R.id.tv_bid_amount);
            bindDetailView(item, mpId, price, vol, vPrice, true);
            // The ask side is bound only when askDetails has an entry at this position. If the bid
            // list is longer, the ask views keep their previous content.
            if (orderDepthDataParse.askDetails == null
                    || holder.getLayoutPosition() < 0
                    || holder.getLayoutPosition() >= orderDepthDataParse.askDetails.size()) {
                return;
            }
            OrderDetailAdapter.this.bindDetailView(orderDepthDataParse.askDetails.get(
                    holder.getLayoutPosition()),
                    holder.getView(R.id.tv_ask_mpid),
                    holder.getView(R.id.tv_ask_price),
                    holder.getView(R.id.tv_ask_amount),
                    holder.getView(R.id.v_ask_price_bg),
                    false);
        }

        private void bindDetailView(OrderDetail item,
                                    TextView mpId,
                                    TextView price,
                                    TextView vol,
                                    View vPrice,
                                    boolean isBid) {
            // An id of 0 marks an empty entry. It shows placeholders over a faint up-colored
            // background at alpha 0.05.
            if (item.getId() == 0) {
                mpId.setText(placeholder);
                price.setText(placeholder);
                vol.setText(placeholder);
                vPrice.setBackgroundColor(accountService.getUpColor(false));
                vPrice.setAlpha(0.05f);
            } else {
                // The detail entry carries only an id and a market-participant id. The text for
                // the id, and the price and level, come from DepthBookData lookups on the given
                // side.
                String mpIdText = orderDepthDataParse.getMpIdText(item.getMpId());
                mpId.setText(mpIdText);

                OrderBookResponse.OrderItem itemSub = orderDepthDataParse.findOrderItem(item.getId(), isBid);
                String itemPrice = itemSub.getPrice();
                long level = itemSub.getPriceLevel();
                vPrice.setBackgroundColor(isBid ? accountService.getUpColor(false) : accountService.getDownColor(false));
                // Alternates the shading by price level, with even levels at alpha 0.1 and odd
                // levels at 0.05, so runs of orders at one level read as a band.
                vPrice.setAlpha(level % 2 == 0 ? 0.1f : 0.05f);
                if (StringUtils.isEmpty(itemPrice)) {
                    price.setText(placeholder);
                } else {
                    price.setText(itemPrice);
                }
                // Unlike level mode this compares numbers only, so "10.00" against "10" counts as
                // equal and gets the flat color.
                double compareResult = NumberUtils.toDouble(itemPrice);
                if (compareResult < comparePriceValue) {
                    price.setTextColor(accountService.getDownColor(false));
                } else if (compareResult == comparePriceValue) {
                    price.setTextColor(accountService.getFlatColor(false));
                } else {
                    price.setTextColor(accountService.getUpColor(false));
                }
                String formatText = TextBindingAdapters.formatCompactNumberWithPrecision(item.getVolume(), amountPrecision);
                if (item.getVolume() == 0) {
                    formatText = "0";
                }
                ViewUtils.setText(vol, TextUtils.isEmpty(formatText) ? placeholder : formatText);
            }

        }

    }

}
