/*
 * Abstract binding that exposes a click target and two text views, each found by id once in the
 * constructor. The static inflate and bind factories obtain the concrete subclass through
 * DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketDiscoverOptionsListPageHeadViewBinding extends MarketDataBinding {
  /**
   * findViewById's generic return is cast to each field's declared type, so a view of another type
   * under that id fails here with ClassCastException.
   */
  public final View clickArea;
  public final TextView tvFirstIndicator;
  public final TextView tvSecondIndicator;

  protected MarketDiscoverOptionsListPageHeadViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    // An id absent from the inflated layout leaves its field null, and because the fields are
    // final that result holds for the binding's lifetime.
    clickArea = root.findViewById(R.id.click_area);
    tvFirstIndicator = root.findViewById(R.id.tv_first_indicator);
    tvSecondIndicator = root.findViewById(R.id.tv_second_indicator);
  }

  /**
   * attachToRoot true adds the tree to root. False returns it detached, with root only lending
   * layout params.
   */
  public static MarketDiscoverOptionsListPageHeadViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_discover_options_list_page_head_view, root, attachToRoot);
  }

  /**
   * An untagged view makes DataBindingUtil throw IllegalArgumentException, while a bound view
   * returns its existing binding.
   */
  public static MarketDiscoverOptionsListPageHeadViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
