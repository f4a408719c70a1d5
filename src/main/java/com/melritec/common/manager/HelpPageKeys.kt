/*
 * Collects the string keys of help and agreement pages in one object, plus one helper that picks
 * the money-market rule key by region. The constants are compile-time strings, inlined at each
 * call site at build time, so a changed value reaches its users only when they are rebuilt. Values
 * keep their exact case and separators, which differ from key to key: hyphens, underscores,
 * capitals and run-together words all occur.
 */
package com.melritec.common.manager

import com.melritec.common.global.constant.CommonConst
import db.SessionStore

/**
 * Reading a constant needs no setup; only getMmfRuleKey reads session state, and it does so on
 * every call.
 */
object HelpPageKeys {
    const val MARKET_DATA_DISCLAIMER = "market-data-disclaimer"
    const val SECOND_VERIFY = "second-verify"
    const val VALID_PERIOD = "validperiod"
    const val SGD_DLC = "sgd-dlc"
    const val CONDITION_ORDER = "conditionorder"
    const val ACCOUNT_CANCEL = "account-cancel"
    const val COST_INTRO = "cost-intro"
    const val ASSET_CALCULATION_METHOD = "asset-calculation-method"
    const val MARKET_MONITOR = "marketmonitor"
    const val ASSETS_FIELD_INSTRUCTION = "assets-field-instruction"
    const val STOCK_ACCOUNT_FIELD_INSTRUCTION = "stock-account-field-instruction"
    const val SUPPLY_CHAIN = "supplychain"
    const val QUOTE_LEVEL_GUIDE = "QuoteLevelGuide"
    const val GRID_TRADE_HELP = "grid_trade_help"
    const val US_SECURITIES_LENDING_AGREEMENT = "US_securities_lending_agreement"
    const val AUTOMATIC_CURRENCY_EXCHANGE = "Automatic_Currency_Exchange"
    const val FAQ_AUTOMATIC_CURRENCY_EXCHANGE = "FAQ_Automatic_Currency_Exchange"
    const val DAY_TRADE_INTRODUCTION = "day_trade_introduction"
    const val GRID_TRADE_DISCLAIMER = "grid_trade_disclaimer"
    const val PORTAI_SERVICE_RULES = "portai-service-rules"
    const val PRE_AFTER_TRADE = "preaftertrade"
    const val VIRTUAL_ASSET_FIELDS = "VirtualAsset_Fields"
    const val VIRTUAL_ASSET_TRADE_TYPES = "VirtualAsset_tradetypes"
    const val COST_DISTRIBUTION = "cost_distribution"
    const val OPTION_CALCULATOR = "Option_Calculator"
    const val OPTION_STATUS = "Option_status"
    const val GRID_TRADE_BASE_PRICE = "grid_trade_baseprice"
    /**
     * Holds the literal placeholder {currency}, as MMF_RULE does; nothing in this object fills it
     * in.
     */
    const val MMF_INTRODUCTION = "mmf-introduction-{currency}"
    const val MULTIPLE_PLACEMENT = "multiple_placement"
    const val MMF_RULE = "mmf-rule-{currency}"
    const val ATTACH_ORDER_HELP = "attach_order_help"
    const val HK_MMF_RULES = "hk-mmf-rules"
    const val ABOUT_MAXIMUM_BUYABLE = "about-maximum-buyable"
    const val COMMUNITY_PAY_AGREEMENT = "community-pay-agreement"
    const val LONGPORT_COMMUNITY_USER_AGREEMENT = "longport_community_user_agreement"
    const val OPEN_MMF_AGREEMENT = "open-mmf-agreement"
    const val TAKE_PROFIT_STOP_LOSS = "take_profit_stop_loss"
    const val BANK_CODE = "bank-code"
    const val OPTION_ATTENTION = "option_attention"
    const val CAPITAL_FLOW = "capital_flow"
    const val GIRD_TRADE_SLEEPING = "gird_trade_sleeping"
    const val HK_SHORT_SELL = "hkshortsell"
    const val PROTECTED_NOT_REPORTED = "ProtectedNotReported"
    const val RISK_AGREEMENT = "risk-agreement"
    const val COMBINATION_OPTIONS_HELP_URL = "combination_options_help_url"
    const val APP_INFORMATION = "app-information"
    /**
     * Same string as PRE_AFTER_TRADE, so the two constants name one key and give the same result
     * wherever they are used.
     */
    const val PRE_AFTER_TRADE_ALT = "preaftertrade"
    const val ABOUT_LB = "about-lb"
    const val ABOUT_APP = "about-app"
    const val COMMUNITY_SERVICE_AGREEMENT = "community-service-agreement"
    const val WT_FIELDS_INTRO = "wt-fields-intro"
    const val US_SHORT_SELL = "us-short-sell"
    const val HKBMP = "hkbmp"
    const val PERSONALIZED_PUSH_DESCRIPTION = "personalized-push-description"
    const val TRADES_DETAIL = "tradesdetail"
    const val TRANSLATION_STATEMENT = "translation-statement"
    const val INTRODUCTION_OF_ORDER_BOOK = "Introduction_Of_OrderBook"
    const val OP_FIELDS_INTRO = "op-fields-intro"
    const val US_OVERNIGHT_INTRODUCE = "US_Overnight_introduce"
    const val US_PRE_POST_MKT_INTRO = "us-pre-post-mkt-intro"
    const val OPTION_OVERNIGHT = "Option_overnight"
    const val STOCK_FIELDS = "stock-fields"
    /**
     * Compares CommonConst.MMF_RULE_REGION with the session region, ignoring case; on a match it
     * returns the templated MMF_RULE, and any other region gives HK_MMF_RULES.
     */
    fun getMmfRuleKey(): String {
        return if (CommonConst.MMF_RULE_REGION.equals(
                SessionStore.getRegion(),
                ignoreCase = true
            )
        ) MMF_RULE
        else HK_MMF_RULES
    }
}
