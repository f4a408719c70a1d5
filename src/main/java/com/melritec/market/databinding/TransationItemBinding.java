/*
 * Row binding that looks up its five child views once, at construction, and fills two of them from
 * a trade. setMarketId only stores the id, and setVm reads it to pick the time zone, so the market
 * must be set before the trade. The getters return whatever was stored last.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melritec.android.mdmarket.export.util.MarketDateUtils;
import com.melritec.market.R;
import com.melritec.market.mvp.model.entity.Trade;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** A row of the tick-by-tick list: the trade's time (in its market's zone) and price, its volume and direction. */
public abstract class TransationItemBinding extends MarketDataBinding {
  public final TextView timeView;
  public final TextView priceView;
  public final TextView changeView;
  public final TextView amountView;
  public final ImageView iconView;

  protected String mMarketId;
  protected Trade mVm;

  protected TransationItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // Looked up once here; an id that is absent from the layout leaves its field null.
    timeView = root.findViewById(R.id.time_view);
    priceView = root.findViewById(R.id.price_view);
    changeView = root.findViewById(R.id.change_view);
    amountView = root.findViewById(R.id.amount_view);
    iconView = root.findViewById(R.id.icon_view);
  }

  public void setMarketId(String marketId) {
    mMarketId = marketId;
  }

  public String getMarketId() {
    return mMarketId;
  }

  public void setVm(Trade vm) {
    mVm = vm;
    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
    // A zone id that TimeZone does not recognise falls back to GMT.
    format.setTimeZone(TimeZone.getTimeZone(MarketDateUtils.getMarketTimeZoneId(mMarketId)));
    // The timestamp is read as epoch milliseconds: in America/New_York, 0 shows 19:00:00. A null
    // trade blanks the time and price, and changeView, amountView and iconView are never set here.
    timeView.setText(vm == null ? "" : format.format(new Date(vm.getTimestamp())));
    priceView.setText(vm == null ? "" : vm.getPrice());
  }

  public Trade getVm() {
    return mVm;
  }

  public static TransationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.transation_item, root, attachToRoot);
  }

  public static TransationItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
