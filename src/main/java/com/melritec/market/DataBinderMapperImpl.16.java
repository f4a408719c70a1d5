package com.melritec.market;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melritec.market.databinding.BrokerDetailItemViewBindingImpl;
import com.melritec.market.databinding.CnHkHighLightDetailViewBindingImpl;
import com.melritec.market.databinding.HistoryHighLightDetailViewBindingImpl;
import com.melritec.market.databinding.ItemScrollerBrokerDetailBindingImpl;
import com.melritec.market.databinding.ItemScrollerRankGroupBindingImpl;
import com.melritec.market.databinding.ItemScrollerWatchlistBindingImpl;
import com.melritec.market.databinding.LayoutCnHkCapitalChartViewBindingImpl;
import com.melritec.market.databinding.LayoutCnHkCapitalDetailBindingImpl;
import com.melritec.market.databinding.LayoutCnHkRankListViewBindingImpl;
import com.melritec.market.databinding.LayoutStockListItemBindingImpl;
import com.melritec.market.databinding.LiveTradingTransactionBindingImpl;
import com.melritec.market.databinding.MarketDailyReportEventTitleViewBindingImpl;
import com.melritec.market.databinding.MarketEconomicCardItemViewBindingImpl;
import com.melritec.market.databinding.MarketFinancialRecentReportChatViewBindingImpl;
import com.melritec.market.databinding.MarketInvestmentHoldersViewBindingImpl;
import com.melritec.market.databinding.MarketItemDailyReportScreenerViewBindingImpl;
import com.melritec.market.databinding.MarketItemDeepDataBindingImpl;
import com.melritec.market.databinding.MarketItemDeepDataOutlineBindingImpl;
import com.melritec.market.databinding.MarketItemFinanceEntranceViewBindingImpl;
import com.melritec.market.databinding.MarketItemIndustryMapBindingImpl;
import com.melritec.market.databinding.MarketItemSameIndustryPathBindingImpl;
import com.melritec.market.databinding.MarketItemStarSupplyBindingImpl;
import com.melritec.market.databinding.MarketItemStockOperatingStatementBindingImpl;
import com.melritec.market.databinding.MarketItemStockOperatingStatementNewBindingImpl;
import com.melritec.market.databinding.MarketLayoutFollowCreateAccountBannerBindingImpl;
import com.melritec.market.databinding.MarketLayoutMarketFundRecItemBindingImpl;
import com.melritec.market.databinding.MarketLayoutStockDividendItemBindingImpl;
import com.melritec.market.databinding.MarketLayoutSupplyChainPlateStockdetailBindingImpl;
import com.melritec.market.databinding.MarketMarketTemperatureDetailViewBindingImpl;
import com.melritec.market.databinding.MarketMarketTemperatureModelViewBindingImpl;
import com.melritec.market.databinding.MarketMarketTemperatureViewBindingImpl;
import com.melritec.market.databinding.MarketOptionListVestTeachViewBindingImpl;
import com.melritec.market.databinding.MarketSearchHelpItemViewBindingImpl;
import com.melritec.market.databinding.MarketSearchMainDolphinCardViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailAnalystRatingViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailBusinessViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailDeepDataChartItemViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailDeepEmptyViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailKeyFactorChartItemViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailSegmentViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailShareholderItemViewBindingImpl;
import com.melritec.market.databinding.MarketStockDetailShareholderViewBindingImpl;
import com.melritec.market.databinding.MarketStockStakeholdersViewBindingImpl;
import com.melritec.market.databinding.MarketTemperatureChartViewBindingImpl;
import com.melritec.market.databinding.MarketTitleBarBindingImpl;
import com.melritec.market.databinding.MarketViewEtfAssetAllocationBindingImpl;
import com.melritec.market.databinding.MarketViewFinancialBindingImpl;
import com.melritec.market.databinding.MarketViewFinancialTimeChoseBindingImpl;
import com.melritec.market.databinding.MarketViewInvestStyleChartBindingImpl;
import com.melritec.market.databinding.MarketViewInvestStyleDetailChartBindingImpl;
import com.melritec.market.databinding.MarketViewOptionEvictedGuideBindingImpl;
import com.melritec.market.databinding.MarketViewOptionUpgradeQuoteGuideBindingImpl;
import com.melritec.market.databinding.MarketViewRecentInformationBindingImpl;
import com.melritec.market.databinding.MarketViewStockDetailIpoBaseInfoBindingImpl;
import com.melritec.market.databinding.MarketViewStockDetailTopHoldingBindingImpl;
import com.melritec.market.databinding.MarketViewStockGradeChartBindingImpl;
import com.melritec.market.databinding.MarketViewStockGradeNewBindingImpl;
import com.melritec.market.databinding.MarketViewStockPerformanceForecastBindingImpl;
import com.melritec.market.databinding.MarketViewValuationIndexNewBindingImpl;
import com.melritec.market.databinding.StockCapitalFlowVertGraphBindingImpl;
import com.melritec.market.databinding.StockContrastCorporateActionBindingImpl;
import com.melritec.market.databinding.StockDetailConceptBriefBindingImpl;
import com.melritec.market.databinding.StockDetailGradeViewBindingImpl;
import com.melritec.market.databinding.StockDetailHistoryReturnChartViewBindingImpl;
import com.melritec.market.databinding.StockDetailHistoryReturnViewBindingImpl;
import com.melritec.market.databinding.StockDetailInvestTypeViewBindingImpl;
import com.melritec.market.databinding.StockDetailLbscoreShareViewBindingImpl;
import com.melritec.market.databinding.StockDetailLbstyleShareViewBindingImpl;
import com.melritec.market.databinding.StockDetailNewIncludeTitleBarBindingImpl;
import com.melritec.market.databinding.StockDetailOperatingStatementViewBindingImpl;
import com.melritec.market.databinding.StockDetailSharelistViewBindingImpl;
import com.melritec.market.databinding.StockGradePieViewBindingImpl;
import com.melritec.market.databinding.StockGradeRatioViewBindingImpl;
import com.melritec.market.databinding.StockHoldFundBindingImpl;
import com.melritec.market.databinding.StockInvestTypeViewBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewCompanyOneWordBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewImportantNewsBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewImportantNewsQuoteBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewInvestRelationsBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewLbScoreBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewLbStyleBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewScore2BindingImpl;
import com.melritec.market.databinding.StockNewDetailviewScore3BindingImpl;
import com.melritec.market.databinding.StockNewDetailviewSeniorExecutiveBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewStandInfoBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewStockholderBindingImpl;
import com.melritec.market.databinding.StockNewDetailviewTopInfo2BindingImpl;
import com.melritec.market.databinding.TradeStatsHighLightViewBindingImpl;
import java.util.HashMap;

/**
 * Maps layout ids to the generated binding classes of this module. Every lookup goes through
 * INTERNAL_LAYOUT_ID_LOOKUP first, so a layout id missing from that table yields null here even
 * when a case below exists for its local constant.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants are local keys, not resource ids. Each must be positive, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats anything at or below 0
   * as "not ours". Each must also be distinct, since the switch cases cannot repeat. Nothing
   * depends on their order.
   */
  private static final int LAYOUT_BROKERDETAILITEMVIEW = 57;

  private static final int LAYOUT_CNHKHIGHLIGHTDETAILVIEW = 58;

  private static final int LAYOUT_HISTORYHIGHLIGHTDETAILVIEW = 183;

  private static final int LAYOUT_ITEMSCROLLERBROKERDETAIL = 270;

  private static final int LAYOUT_ITEMSCROLLERRANKGROUP = 271;

  private static final int LAYOUT_ITEMSCROLLERWATCHLIST = 272;

  private static final int LAYOUT_LAYOUTCNHKCAPITALCHARTVIEW = 324;

  private static final int LAYOUT_LAYOUTCNHKCAPITALDETAIL = 326;

  private static final int LAYOUT_LAYOUTCNHKRANKLISTVIEW = 327;

  private static final int LAYOUT_LAYOUTSTOCKLISTITEM = 328;

  private static final int LAYOUT_LIVETRADINGTRANSACTION = 329;

  private static final int LAYOUT_MARKETDAILYREPORTEVENTTITLEVIEW = 349;

  private static final int LAYOUT_MARKETECONOMICCARDITEMVIEW = 369;

  private static final int LAYOUT_MARKETFINANCIALRECENTREPORTCHATVIEW = 373;

  private static final int LAYOUT_MARKETINVESTMENTHOLDERSVIEW = 410;

  private static final int LAYOUT_MARKETITEMDAILYREPORTSCREENERVIEW = 412;

  private static final int LAYOUT_MARKETITEMDEEPDATA = 413;

  private static final int LAYOUT_MARKETITEMDEEPDATAOUTLINE = 414;

  private static final int LAYOUT_MARKETITEMFINANCEENTRANCEVIEW = 417;

  private static final int LAYOUT_MARKETITEMINDUSTRYMAP = 428;

  private static final int LAYOUT_MARKETITEMSAMEINDUSTRYPATH = 440;

  private static final int LAYOUT_MARKETITEMSTARSUPPLY = 442;

  private static final int LAYOUT_MARKETITEMSTOCKOPERATINGSTATEMENT = 448;

  private static final int LAYOUT_MARKETITEMSTOCKOPERATINGSTATEMENTNEW = 449;

  private static final int LAYOUT_MARKETLAYOUTFOLLOWCREATEACCOUNTBANNER = 453;

  private static final int LAYOUT_MARKETLAYOUTMARKETFUNDRECITEM = 455;

  private static final int LAYOUT_MARKETLAYOUTSTOCKDIVIDENDITEM = 457;

  private static final int LAYOUT_MARKETLAYOUTSUPPLYCHAINPLATESTOCKDETAIL = 459;

  private static final int LAYOUT_MARKETMARKETTEMPERATUREDETAILVIEW = 460;

  private static final int LAYOUT_MARKETMARKETTEMPERATUREMODELVIEW = 461;

  private static final int LAYOUT_MARKETMARKETTEMPERATUREVIEW = 462;

  private static final int LAYOUT_MARKETOPTIONLISTVESTTEACHVIEW = 465;

  private static final int LAYOUT_MARKETSEARCHHELPITEMVIEW = 469;

  private static final int LAYOUT_MARKETSEARCHMAINDOLPHINCARDVIEW = 470;

  private static final int LAYOUT_MARKETSTOCKDETAILANALYSTRATINGVIEW = 473;

  private static final int LAYOUT_MARKETSTOCKDETAILBUSINESSVIEW = 474;

  private static final int LAYOUT_MARKETSTOCKDETAILDEEPDATACHARTITEMVIEW = 478;

  private static final int LAYOUT_MARKETSTOCKDETAILDEEPEMPTYVIEW = 479;

  private static final int LAYOUT_MARKETSTOCKDETAILKEYFACTORCHARTITEMVIEW = 483;

  private static final int LAYOUT_MARKETSTOCKDETAILSEGMENTVIEW = 486;

  private static final int LAYOUT_MARKETSTOCKDETAILSHAREHOLDERITEMVIEW = 490;

  private static final int LAYOUT_MARKETSTOCKDETAILSHAREHOLDERVIEW = 491;

  private static final int LAYOUT_MARKETSTOCKSTAKEHOLDERSVIEW = 501;

  private static final int LAYOUT_MARKETTEMPERATURECHARTVIEW = 505;

  private static final int LAYOUT_MARKETTITLEBAR = 508;

  private static final int LAYOUT_MARKETVIEWETFASSETALLOCATION = 519;

  private static final int LAYOUT_MARKETVIEWFINANCIAL = 520;

  private static final int LAYOUT_MARKETVIEWFINANCIALTIMECHOSE = 521;

  private static final int LAYOUT_MARKETVIEWINVESTSTYLECHART = 530;

  private static final int LAYOUT_MARKETVIEWINVESTSTYLEDETAILCHART = 531;

  private static final int LAYOUT_MARKETVIEWOPTIONEVICTEDGUIDE = 533;

  private static final int LAYOUT_MARKETVIEWOPTIONUPGRADEQUOTEGUIDE = 534;

  private static final int LAYOUT_MARKETVIEWRECENTINFORMATION = 535;

  private static final int LAYOUT_MARKETVIEWSTOCKDETAILIPOBASEINFO = 538;

  private static final int LAYOUT_MARKETVIEWSTOCKDETAILTOPHOLDING = 539;

  private static final int LAYOUT_MARKETVIEWSTOCKGRADECHART = 542;

  private static final int LAYOUT_MARKETVIEWSTOCKGRADENEW = 543;

  private static final int LAYOUT_MARKETVIEWSTOCKPERFORMANCEFORECAST = 545;

  private static final int LAYOUT_MARKETVIEWVALUATIONINDEXNEW = 548;

  private static final int LAYOUT_STOCKCAPITALFLOWVERTGRAPH = 558;

  private static final int LAYOUT_STOCKCONTRASTCORPORATEACTION = 560;

  private static final int LAYOUT_STOCKDETAILCONCEPTBRIEF = 564;

  private static final int LAYOUT_STOCKDETAILGRADEVIEW = 565;

  private static final int LAYOUT_STOCKDETAILHISTORYRETURNCHARTVIEW = 566;

  private static final int LAYOUT_STOCKDETAILHISTORYRETURNVIEW = 567;

  private static final int LAYOUT_STOCKDETAILINVESTTYPEVIEW = 569;

  private static final int LAYOUT_STOCKDETAILLBSCORESHAREVIEW = 572;

  private static final int LAYOUT_STOCKDETAILLBSTYLESHAREVIEW = 573;

  private static final int LAYOUT_STOCKDETAILNEWINCLUDETITLEBAR = 574;

  private static final int LAYOUT_STOCKDETAILOPERATINGSTATEMENTVIEW = 575;

  private static final int LAYOUT_STOCKDETAILSHARELISTVIEW = 577;

  private static final int LAYOUT_STOCKGRADEPIEVIEW = 579;

  private static final int LAYOUT_STOCKGRADERATIOVIEW = 580;

  private static final int LAYOUT_STOCKHOLDFUND = 581;

  private static final int LAYOUT_STOCKINVESTTYPEVIEW = 583;

  private static final int LAYOUT_STOCKNEWDETAILVIEWCOMPANYONEWORD = 586;

  private static final int LAYOUT_STOCKNEWDETAILVIEWIMPORTANTNEWS = 589;

  private static final int LAYOUT_STOCKNEWDETAILVIEWIMPORTANTNEWSQUOTE = 590;

  private static final int LAYOUT_STOCKNEWDETAILVIEWINVESTRELATIONS = 591;

  private static final int LAYOUT_STOCKNEWDETAILVIEWLBSCORE = 592;

  private static final int LAYOUT_STOCKNEWDETAILVIEWLBSTYLE = 593;

  private static final int LAYOUT_STOCKNEWDETAILVIEWSCORE2 = 594;

  private static final int LAYOUT_STOCKNEWDETAILVIEWSCORE3 = 595;

  private static final int LAYOUT_STOCKNEWDETAILVIEWSENIOREXECUTIVE = 596;

  private static final int LAYOUT_STOCKNEWDETAILVIEWSTANDINFO = 597;

  private static final int LAYOUT_STOCKNEWDETAILVIEWSTOCKHOLDER = 598;

  private static final int LAYOUT_STOCKNEWDETAILVIEWTOPINFO2 = 600;

  private static final int LAYOUT_TRADESTATSHIGHLIGHTVIEW = 610;

  /**
   * 618 is only the initial capacity. SparseIntArray grows as keys are added, so more entries
   * still fit. Keys are the layoutId values callers pass in, and values are the LAYOUT_ constants
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(618);

  /**
   * This overload takes every root view of one inflated layout. Only views[0] is inspected; the
   * whole array goes to the binding constructor as the same array reference.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // range.
    if (views == null || views.length == 0) {
      return null;
    }
    // An unknown layoutId gives 0 here, which is the SparseIntArray default for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 or below means the layout does not belong to this mapper. Returning null
    // rather than throwing lets the caller try another mapper.
    if (localizedLayoutId <= 0) {
      return null;
    }
    // The root view's tag tells which layout the views were actually inflated from. It is checked
    // against the expected tag before any binding is built, so a mismatched view tree fails here
    // and not inside a binding constructor.
    Object tag = views[0].getTag();
    // A root with no tag is an error, not a "not ours" case. This throws, unlike the null returns
    // above.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every case follows the same rule. The tag must equal the literal "layout/<name>_0" exactly.
    // If it matches, a new binding is returned. Otherwise an IllegalArgumentException names the
    // layout and the tag received. A tag that is not a String never equals the literal, so it also
    // throws.
    switch (localizedLayoutId) {
      case  LAYOUT_BROKERDETAILITEMVIEW: {
        // Calling equals on the literal rather than on tag keeps the comparison defined for any
        // tag object, and tag is already known to be non-null.
        if ("layout/broker_detail_item_view_0".equals(tag)) {
          return new BrokerDetailItemViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for broker_detail_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CNHKHIGHLIGHTDETAILVIEW: {
        if ("layout/cn_hk_high_light_detail_view_0".equals(tag)) {
          return new CnHkHighLightDetailViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for cn_hk_high_light_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYHIGHLIGHTDETAILVIEW: {
        if ("layout/history_high_light_detail_view_0".equals(tag)) {
          return new HistoryHighLightDetailViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for history_high_light_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCROLLERBROKERDETAIL: {
        if ("layout/item_scroller_broker_detail_0".equals(tag)) {
          return new ItemScrollerBrokerDetailBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for item_scroller_broker_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCROLLERRANKGROUP: {
        if ("layout/item_scroller_rank_group_0".equals(tag)) {
          return new ItemScrollerRankGroupBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for item_scroller_rank_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCROLLERWATCHLIST: {
        if ("layout/item_scroller_watchlist_0".equals(tag)) {
          return new ItemScrollerWatchlistBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for item_scroller_watchlist is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCNHKCAPITALCHARTVIEW: {
        if ("layout/layout_cn_hk_capital_chart_view_0".equals(tag)) {
          return new LayoutCnHkCapitalChartViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for layout_cn_hk_capital_chart_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCNHKCAPITALDETAIL: {
        if ("layout/layout_cn_hk_capital_detail_0".equals(tag)) {
          return new LayoutCnHkCapitalDetailBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for layout_cn_hk_capital_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCNHKRANKLISTVIEW: {
        if ("layout/layout_cn_hk_rank_list_view_0".equals(tag)) {
          return new LayoutCnHkRankListViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for layout_cn_hk_rank_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTOCKLISTITEM: {
        if ("layout/layout_stock_list_item_0".equals(tag)) {
          return new LayoutStockListItemBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for layout_stock_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVETRADINGTRANSACTION: {
        if ("layout/live_trading_transaction_0".equals(tag)) {
          return new LiveTradingTransactionBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for live_trading_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETDAILYREPORTEVENTTITLEVIEW: {
        if ("layout/market_daily_report_event_title_view_0".equals(tag)) {
          return new MarketDailyReportEventTitleViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_daily_report_event_title_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETECONOMICCARDITEMVIEW: {
        if ("layout/market_economic_card_item_view_0".equals(tag)) {
          return new MarketEconomicCardItemViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_economic_card_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETFINANCIALRECENTREPORTCHATVIEW: {
        if ("layout/market_financial_recent_report_chat_view_0".equals(tag)) {
          return new MarketFinancialRecentReportChatViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_financial_recent_report_chat_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETINVESTMENTHOLDERSVIEW: {
        if ("layout/market_investment_holders_view_0".equals(tag)) {
          return new MarketInvestmentHoldersViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_investment_holders_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETITEMDAILYREPORTSCREENERVIEW: {
        if ("layout/market_item_daily_report_screener_view_0".equals(tag)) {
          return new MarketItemDailyReportScreenerViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_item_daily_report_screener_view is invalid. Received: " + tag);
      }
      // The match is on the whole string, so a view tagged
      // "layout/market_item_deep_data_outline_0" does not match this case even though it shares
      // the prefix. It goes only to the outline case below.
      case  LAYOUT_MARKETITEMDEEPDATA: {
        if ("layout/market_item_deep_data_0".equals(tag)) {
          return new MarketItemDeepDataBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_item_deep_data is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETITEMDEEPDATAOUTLINE: {
        if ("layout/market_item_deep_data_outline_0".equals(tag)) {
          return new MarketItemDeepDataOutlineBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_item_deep_data_outline is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETITEMFINANCEENTRANCEVIEW: {
        if ("layout/market_item_finance_entrance_view_0".equals(tag)) {
          return new MarketItemFinanceEntranceViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_item_finance_entrance_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETITEMINDUSTRYMAP: {
        if ("layout/market_item_industry_map_0".equals(tag)) {
          return new MarketItemIndustryMapBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_item_industry_map is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETITEMSAMEINDUSTRYPATH: {
        if ("layout/market_item_same_industry_path_0".equals(tag)) {
          return new MarketItemSameIndustryPathBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_item_same_industry_path is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETITEMSTARSUPPLY: {
        if ("layout/market_item_star_supply_0".equals(tag)) {
          return new MarketItemStarSupplyBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_item_star_supply is invalid. Received: " + tag);
      }
      // Same exact-match rule applies. A view tagged for the "_new" variant of this layout throws
      // here rather than binding the older class.
      case  LAYOUT_MARKETITEMSTOCKOPERATINGSTATEMENT: {
        if ("layout/market_item_stock_operating_statement_0".equals(tag)) {
          return new MarketItemStockOperatingStatementBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_item_stock_operating_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETITEMSTOCKOPERATINGSTATEMENTNEW: {
        if ("layout/market_item_stock_operating_statement_new_0".equals(tag)) {
          return new MarketItemStockOperatingStatementNewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_item_stock_operating_statement_new is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETLAYOUTFOLLOWCREATEACCOUNTBANNER: {
        if ("layout/market_layout_follow_create_account_banner_0".equals(tag)) {
          return new MarketLayoutFollowCreateAccountBannerBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_layout_follow_create_account_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETLAYOUTMARKETFUNDRECITEM: {
        if ("layout/market_layout_market_fund_rec_item_0".equals(tag)) {
          return new MarketLayoutMarketFundRecItemBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_layout_market_fund_rec_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETLAYOUTSTOCKDIVIDENDITEM: {
        if ("layout/market_layout_stock_dividend_item_0".equals(tag)) {
          return new MarketLayoutStockDividendItemBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_layout_stock_dividend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETLAYOUTSUPPLYCHAINPLATESTOCKDETAIL: {
        if ("layout/market_layout_supply_chain_plate_stockdetail_0".equals(tag)) {
          return new MarketLayoutSupplyChainPlateStockdetailBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_layout_supply_chain_plate_stockdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETMARKETTEMPERATUREDETAILVIEW: {
        if ("layout/market_market_temperature_detail_view_0".equals(tag)) {
          return new MarketMarketTemperatureDetailViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_market_temperature_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETMARKETTEMPERATUREMODELVIEW: {
        if ("layout/market_market_temperature_model_view_0".equals(tag)) {
          return new MarketMarketTemperatureModelViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_market_temperature_model_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETMARKETTEMPERATUREVIEW: {
        if ("layout/market_market_temperature_view_0".equals(tag)) {
          return new MarketMarketTemperatureViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_market_temperature_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETOPTIONLISTVESTTEACHVIEW: {
        if ("layout/market_option_list_vest_teach_view_0".equals(tag)) {
          return new MarketOptionListVestTeachViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_option_list_vest_teach_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETSEARCHHELPITEMVIEW: {
        if ("layout/market_search_help_item_view_0".equals(tag)) {
          return new MarketSearchHelpItemViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_search_help_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETSEARCHMAINDOLPHINCARDVIEW: {
        if ("layout/market_search_main_dolphin_card_view_0".equals(tag)) {
          return new MarketSearchMainDolphinCardViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_search_main_dolphin_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETSTOCKDETAILANALYSTRATINGVIEW: {
        if ("layout/market_stock_detail_analyst_rating_view_0".equals(tag)) {
          return new MarketStockDetailAnalystRatingViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_analyst_rating_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETSTOCKDETAILBUSINESSVIEW: {
        if ("layout/market_stock_detail_business_view_0".equals(tag)) {
          return new MarketStockDetailBusinessViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_business_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETSTOCKDETAILDEEPDATACHARTITEMVIEW: {
        if ("layout/market_stock_detail_deep_data_chart_item_view_0".equals(tag)) {
          return new MarketStockDetailDeepDataChartItemViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_deep_data_chart_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETSTOCKDETAILDEEPEMPTYVIEW: {
        if ("layout/market_stock_detail_deep_empty_view_0".equals(tag)) {
          return new MarketStockDetailDeepEmptyViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_deep_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETSTOCKDETAILKEYFACTORCHARTITEMVIEW: {
        if ("layout/market_stock_detail_key_factor_chart_item_view_0".equals(tag)) {
          return new MarketStockDetailKeyFactorChartItemViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_key_factor_chart_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETSTOCKDETAILSEGMENTVIEW: {
        if ("layout/market_stock_detail_segment_view_0".equals(tag)) {
          return new MarketStockDetailSegmentViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_segment_view is invalid. Received: " + tag);
      }
      // The item view and the shareholder view below are separate cases with separate tags.
      // Swapping their local constants would send each layout to the other's binding class.
      case  LAYOUT_MARKETSTOCKDETAILSHAREHOLDERITEMVIEW: {
        if ("layout/market_stock_detail_shareholder_item_view_0".equals(tag)) {
          return new MarketStockDetailShareholderItemViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_shareholder_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETSTOCKDETAILSHAREHOLDERVIEW: {
        if ("layout/market_stock_detail_shareholder_view_0".equals(tag)) {
          return new MarketStockDetailShareholderViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_stock_detail_shareholder_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETSTOCKSTAKEHOLDERSVIEW: {
        if ("layout/market_stock_stakeholders_view_0".equals(tag)) {
          return new MarketStockStakeholdersViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_stock_stakeholders_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETTEMPERATURECHARTVIEW: {
        if ("layout/market_temperature_chart_view_0".equals(tag)) {
          return new MarketTemperatureChartViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_temperature_chart_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETTITLEBAR: {
        if ("layout/market_title_bar_0".equals(tag)) {
          return new MarketTitleBarBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETVIEWETFASSETALLOCATION: {
        if ("layout/market_view_etf_asset_allocation_0".equals(tag)) {
          return new MarketViewEtfAssetAllocationBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_view_etf_asset_allocation is invalid. Received: " + tag);
      }
      // Tags for market_view_financial and market_view_financial_time_chose share a prefix. Only
      // an exact match selects this class.
      case  LAYOUT_MARKETVIEWFINANCIAL: {
        if ("layout/market_view_financial_0".equals(tag)) {
          return new MarketViewFinancialBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_view_financial is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETVIEWFINANCIALTIMECHOSE: {
        if ("layout/market_view_financial_time_chose_0".equals(tag)) {
          return new MarketViewFinancialTimeChoseBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_view_financial_time_chose is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETVIEWINVESTSTYLECHART: {
        if ("layout/market_view_invest_style_chart_0".equals(tag)) {
          return new MarketViewInvestStyleChartBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_view_invest_style_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETVIEWINVESTSTYLEDETAILCHART: {
        if ("layout/market_view_invest_style_detail_chart_0".equals(tag)) {
          return new MarketViewInvestStyleDetailChartBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_view_invest_style_detail_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETVIEWOPTIONEVICTEDGUIDE: {
        if ("layout/market_view_option_evicted_guide_0".equals(tag)) {
          return new MarketViewOptionEvictedGuideBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_view_option_evicted_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETVIEWOPTIONUPGRADEQUOTEGUIDE: {
        if ("layout/market_view_option_upgrade_quote_guide_0".equals(tag)) {
          return new MarketViewOptionUpgradeQuoteGuideBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_view_option_upgrade_quote_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETVIEWRECENTINFORMATION: {
        if ("layout/market_view_recent_information_0".equals(tag)) {
          return new MarketViewRecentInformationBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_view_recent_information is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETVIEWSTOCKDETAILIPOBASEINFO: {
        if ("layout/market_view_stock_detail_ipo_base_info_0".equals(tag)) {
          return new MarketViewStockDetailIpoBaseInfoBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_view_stock_detail_ipo_base_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETVIEWSTOCKDETAILTOPHOLDING: {
        if ("layout/market_view_stock_detail_top_holding_0".equals(tag)) {
          return new MarketViewStockDetailTopHoldingBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_view_stock_detail_top_holding is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETVIEWSTOCKGRADECHART: {
        if ("layout/market_view_stock_grade_chart_0".equals(tag)) {
          return new MarketViewStockGradeChartBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_view_stock_grade_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETVIEWSTOCKGRADENEW: {
        if ("layout/market_view_stock_grade_new_0".equals(tag)) {
          return new MarketViewStockGradeNewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_view_stock_grade_new is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETVIEWSTOCKPERFORMANCEFORECAST: {
        if ("layout/market_view_stock_performance_forecast_0".equals(tag)) {
          return new MarketViewStockPerformanceForecastBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_view_stock_performance_forecast is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETVIEWVALUATIONINDEXNEW: {
        if ("layout/market_view_valuation_index_new_0".equals(tag)) {
          return new MarketViewValuationIndexNewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for market_view_valuation_index_new is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKCAPITALFLOWVERTGRAPH: {
        if ("layout/stock_capital_flow_vert_graph_0".equals(tag)) {
          return new StockCapitalFlowVertGraphBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_capital_flow_vert_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKCONTRASTCORPORATEACTION: {
        if ("layout/stock_contrast_corporate_action_0".equals(tag)) {
          return new StockContrastCorporateActionBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_contrast_corporate_action is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKDETAILCONCEPTBRIEF: {
        if ("layout/stock_detail_concept_brief_0".equals(tag)) {
          return new StockDetailConceptBriefBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_detail_concept_brief is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKDETAILGRADEVIEW: {
        if ("layout/stock_detail_grade_view_0".equals(tag)) {
          return new StockDetailGradeViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_detail_grade_view is invalid. Received: " + tag);
      }
      // The chart view and the plain history return view are distinct layouts. Each tag is
      // accepted only by its own case.
      case  LAYOUT_STOCKDETAILHISTORYRETURNCHARTVIEW: {
        if ("layout/stock_detail_history_return_chart_view_0".equals(tag)) {
          return new StockDetailHistoryReturnChartViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_detail_history_return_chart_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKDETAILHISTORYRETURNVIEW: {
        if ("layout/stock_detail_history_return_view_0".equals(tag)) {
          return new StockDetailHistoryReturnViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_detail_history_return_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKDETAILINVESTTYPEVIEW: {
        if ("layout/stock_detail_invest_type_view_0".equals(tag)) {
          return new StockDetailInvestTypeViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_detail_invest_type_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKDETAILLBSCORESHAREVIEW: {
        if ("layout/stock_detail_lbscore_share_view_0".equals(tag)) {
          return new StockDetailLbscoreShareViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_detail_lbscore_share_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKDETAILLBSTYLESHAREVIEW: {
        if ("layout/stock_detail_lbstyle_share_view_0".equals(tag)) {
          return new StockDetailLbstyleShareViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_detail_lbstyle_share_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKDETAILNEWINCLUDETITLEBAR: {
        if ("layout/stock_detail_new_include_title_bar_0".equals(tag)) {
          return new StockDetailNewIncludeTitleBarBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_detail_new_include_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKDETAILOPERATINGSTATEMENTVIEW: {
        if ("layout/stock_detail_operating_statement_view_0".equals(tag)) {
          return new StockDetailOperatingStatementViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_detail_operating_statement_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKDETAILSHARELISTVIEW: {
        if ("layout/stock_detail_sharelist_view_0".equals(tag)) {
          return new StockDetailSharelistViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_detail_sharelist_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKGRADEPIEVIEW: {
        if ("layout/stock_grade_pie_view_0".equals(tag)) {
          return new StockGradePieViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_grade_pie_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKGRADERATIOVIEW: {
        if ("layout/stock_grade_ratio_view_0".equals(tag)) {
          return new StockGradeRatioViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_grade_ratio_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKHOLDFUND: {
        if ("layout/stock_hold_fund_0".equals(tag)) {
          return new StockHoldFundBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_hold_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKINVESTTYPEVIEW: {
        if ("layout/stock_invest_type_view_0".equals(tag)) {
          return new StockInvestTypeViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_invest_type_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKNEWDETAILVIEWCOMPANYONEWORD: {
        if ("layout/stock_new_detailview_company_one_word_0".equals(tag)) {
          return new StockNewDetailviewCompanyOneWordBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_company_one_word is invalid. Received: " + tag);
      }
      // The "_quote" layout has its own case below. Its tag fails this equals check and does not
      // fall through to it.
      case  LAYOUT_STOCKNEWDETAILVIEWIMPORTANTNEWS: {
        if ("layout/stock_new_detailview_important_news_0".equals(tag)) {
          return new StockNewDetailviewImportantNewsBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_important_news is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKNEWDETAILVIEWIMPORTANTNEWSQUOTE: {
        if ("layout/stock_new_detailview_important_news_quote_0".equals(tag)) {
          return new StockNewDetailviewImportantNewsQuoteBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_important_news_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKNEWDETAILVIEWINVESTRELATIONS: {
        if ("layout/stock_new_detailview_invest_relations_0".equals(tag)) {
          return new StockNewDetailviewInvestRelationsBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_invest_relations is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKNEWDETAILVIEWLBSCORE: {
        if ("layout/stock_new_detailview_lb_score_0".equals(tag)) {
          return new StockNewDetailviewLbScoreBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_lb_score is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKNEWDETAILVIEWLBSTYLE: {
        if ("layout/stock_new_detailview_lb_style_0".equals(tag)) {
          return new StockNewDetailviewLbStyleBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_lb_style is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKNEWDETAILVIEWSCORE2: {
        if ("layout/stock_new_detailview_score_2_0".equals(tag)) {
          return new StockNewDetailviewScore2BindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_score_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKNEWDETAILVIEWSCORE3: {
        if ("layout/stock_new_detailview_score_3_0".equals(tag)) {
          return new StockNewDetailviewScore3BindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_score_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKNEWDETAILVIEWSENIOREXECUTIVE: {
        if ("layout/stock_new_detailview_senior_executive_0".equals(tag)) {
          return new StockNewDetailviewSeniorExecutiveBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_senior_executive is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKNEWDETAILVIEWSTANDINFO: {
        if ("layout/stock_new_detailview_stand_info_0".equals(tag)) {
          return new StockNewDetailviewStandInfoBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_stand_info is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKNEWDETAILVIEWSTOCKHOLDER: {
        if ("layout/stock_new_detailview_stockholder_0".equals(tag)) {
          return new StockNewDetailviewStockholderBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_stockholder is invalid. Received: " + tag);
      }
      case  LAYOUT_STOCKNEWDETAILVIEWTOPINFO2: {
        if ("layout/stock_new_detailview_top_info_2_0".equals(tag)) {
          return new StockNewDetailviewTopInfo2BindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for stock_new_detailview_top_info_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_TRADESTATSHIGHLIGHTVIEW: {
        if ("layout/trade_stats_high_light_view_0".equals(tag)) {
          return new TradeStatsHighLightViewBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for trade_stats_high_light_view is invalid. Received: " + tag);
      }
    }
    // Reached only when the lookup gives a positive local id that no case handles. That case
    // returns null instead of throwing.
    return null;
  }

  /**
   * Being a nested static class, LayoutIdMap and its map are created on first access to layoutIds,
   * not when the outer mapper loads.
   */
  private static class LayoutIdMap {
    /**
     * Keys are strings and values are boxed Integers. A get on a missing key returns null, not 0,
     * so callers must unbox with care.
     */
    static final HashMap<String, Integer> layoutIds;

    static
    {
      // With an initial capacity of 618, HashMap rounds the table up to 1024 buckets. At the
      // default 0.75 load factor, it does not resize until it holds more than 768 entries.
      layoutIds = new HashMap<String, Integer>(618);
      // The entries are filled in by the outer class's static helpers.
      registerLayoutIds();
      // This runs after registerLayoutIds in the same static initializer. A put with a key already
      // present replaces the earlier value. If either call throws, the first access fails with
      // ExceptionInInitializerError, and every later access fails with NoClassDefFoundError.
      registerMoreLayoutIds();
    }

  }
}
