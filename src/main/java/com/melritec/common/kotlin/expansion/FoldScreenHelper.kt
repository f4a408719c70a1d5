/*
 * Classifies the device and screen so callers can choose phone, tablet or wide-screen layouts. The
 * functions share static state on FBaseActivity: the cached deviceType, foldingFeature,
 * sPlaceHolderShow and isFoldScreenOpen(). They combine that state with screen sizes from
 * DensityUtils and split support from the window library's SplitController. getDeviceType fills
 * the cache, and isPad, isPadLandscape, the wide-mode checks and isFoldDeviceAllowed build on it.
 * Several Context receivers fall back to AppContextHolder's current or application context when
 * called on null. matchesFoldModel checks Build.MODEL against a fixed list of model-name regexes.
 */
@file:JvmName("FoldScreenHelper")

package com.melritec.common.kotlin.expansion

import android.content.Context
import android.os.Build
import androidx.window.embedding.SplitController
import appcontext.AppContextHolder
import com.melritec.common.base.FBaseActivity
import com.melritec.core.uitls.LogUtils
import com.melritec.common.utils.DeviceType
import com.melritec.core.uitls.AppUtils
import com.melritec.core.uitls.DensityUtils
import db.PreferenceKeys
import kotlin.math.min

/**
 * Each pattern is used with Regex.matches, which needs the whole model string to match. Entries
 * ending in .* therefore accept any suffix, while the others accept only that exact model name.
 */
private val foldModelPatterns = listOf(
    "^SM-F7.*".toRegex(), // Match SM-F7 followed by any characters
    "^SM-F9.*".toRegex(), // Match SM-F9 followed by any characters
    "^BAL-AL.*".toRegex(), // Match BAL-AL followed by any characters
    "^BAL-AN.*".toRegex(), // Match BAL-AN followed by any characters
    "^TET-AL.*".toRegex(), // Match TET-AL followed by any characters
    "^CPH2305".toRegex(),
    "^CPH2405".toRegex(),
    "^V2256A".toRegex(),
    "^V2356A".toRegex(),
    "^XT2321-3".toRegex(),
    "^XT2421-3".toRegex(),
    "^XT2381-3".toRegex(),
    "^2405CPX3DC".toRegex(),
    "^23078RKD5C".toRegex(),
    "^ELA-AN00".toRegex(),
    "^ELA-AN10".toRegex(),
    "^HONOR-AN00".toRegex()
)


/**
 * 是否展示折叠屏按钮
 */
fun shouldShowFoldButton(context: Context): Boolean {
    val displayMetrics = context.resources.displayMetrics
    // The button shows when the shorter screen side is under 1650 pixels and no placeholder is
    // showing. For example, 1080x2400 gives 1080 < 1650, so the result is true unless
    // sPlaceHolderShow is set.
    val result = min(displayMetrics.widthPixels, displayMetrics.heightPixels) < 1650 && !FBaseActivity.sPlaceHolderShow
    LogUtils.debug("是否展示折叠屏按钮", "width:${displayMetrics.widthPixels},height:${displayMetrics.heightPixels},showPlaceHolder:${FBaseActivity.sPlaceHolderShow}")
    return result
}

/**
 * 是否为pad
 */
fun Context?.isPad(): Boolean {
    this ?: AppContextHolder.currentContext() ?: AppContextHolder.appContext()
    return getDeviceType() == DeviceType.PAD
}

/**
 * 获取设备类型，已识别为折叠屏时不再变化
 */
fun getDeviceType(): DeviceType? {
    // Once FOLD is stored it is never recomputed. Otherwise every call re-evaluates: a non-null
    // foldingFeature gives FOLD, else the tablet check picks PAD or PHONE.
    if (FBaseActivity.deviceType != DeviceType.FOLD) {
        FBaseActivity.deviceType = FBaseActivity.foldingFeature?.let { DeviceType.FOLD } ?: run {
            if (AppUtils.isTablet(AppContextHolder.appContext())) DeviceType.PAD else DeviceType.PHONE
        }
    }
    return FBaseActivity.deviceType
}

/**
 * 是否为pad横屏
 */
fun Context?.isPadLandscape(): Boolean {
    // A null receiver returns false directly and does not fall back to the holder contexts.
    // Landscape needs width strictly greater than height, so a square screen counts as not
    // landscape.
    return when (this) {
        null -> false
        else -> isPad() && DensityUtils.getScreenWidth() > DensityUtils.getScreenHeight()
    }
}

/**
 * 是否为pad横屏或者折叠屏
 */
@Deprecated("如果想判断宽屏模式（折叠屏展开/平板横屏）且未分屏==》请使用isLargeScreenMode")
fun Context?.isFoldOrPadWide(): Boolean {
    // Unlike isLargeScreenMode, an open fold counts here even when PreferenceKeys.isSplitScreen()
    // is true.
    return isSplitScreenSupported() && (FBaseActivity.isFoldScreenOpen() || (isPadLandscape() && !PreferenceKeys.isSplitScreen()))
}

/**
 * 是否为宽屏模式（折叠屏展开/平板横屏）且未分屏
 */
fun Context?.isLargeScreenMode(): Boolean {
    // && binds tighter than ||, so this reads supported && ((foldOpen && !split) || (padLandscape
    // && !split)). Both branches require the split-screen preference to be off.
    return isSplitScreenSupported() && (FBaseActivity.isFoldScreenOpen() && !PreferenceKeys.isSplitScreen() || (isPadLandscape() && !PreferenceKeys.isSplitScreen()))
}


/**
 * 是否为宽屏
 */
fun isWideFoldScreen(context: Context): Boolean {
    val width = DensityUtils.getScreenWidth()
    val height = DensityUtils.getScreenHeight()
    val showPlaceHolder = FBaseActivity.sPlaceHolderShow
    // This check is strictly greater than 1650, while shouldShowFoldButton is strictly less than.
    // A shorter side of exactly 1650 passes neither check.
    val result = min(width, height) > 1650
    LogUtils.debug("测试折叠屏", "width:$width,height:$height,showPlaceHolder:$showPlaceHolder,result:$result")
    return min(width, height) > 1650
}


/**
 * 是否为pad横屏或折叠屏展开，且机型不在折叠屏列表中
 */
fun Context?.isFoldDeviceAllowed(): Boolean {
    // An open fold or a landscape pad is allowed only when Build.MODEL matches none of
    // foldModelPatterns.
    return (isPadLandscape() || FBaseActivity.isFoldScreenOpen()) && !matchesFoldModel()
}

/**
 * 获取屏幕Key
 */
fun Context?.getScreenKey(): String {
    val context = this ?: AppContextHolder.currentContext() ?: AppContextHolder.appContext()
    val width = DensityUtils.getDisplayWidth(context)
    val height = DensityUtils.getDisplayHeight(context)
    val foldState = FBaseActivity.foldingFeature?.state
    // The fold state is formatted with its toString. With no folding feature, a 1080x2400 display
    // gives "1080_2400_null".
    val key = "${width}_${height}_${foldState}"
    LogUtils.debug("测试折叠屏", "Screen：$key")
    return key
}


/**
 * 检查设备是否支持分屏
 */
fun Context?.isSplitScreenSupported(): Boolean {
    val context = this ?: AppContextHolder.currentContext() ?: AppContextHolder.appContext()
    // The !! throws a NullPointerException if the receiver and both holder lookups are null.
    val splitController = SplitController.getInstance(context!!)
    if (splitController.splitSupportStatus == SplitController.SplitSupportStatus.SPLIT_AVAILABLE) {
        return true
    }
    // When split is not reported as available, a tablet still counts as supported.
    return AppUtils.isTablet(context)
}


/**
 * 当前机型是否在折叠屏机型列表中
 */
fun matchesFoldModel(): Boolean {
    if (foldModelPatterns.isEmpty()) return false
    // Returns on the first pattern that matches the whole model string.
    foldModelPatterns.forEach {
        if (it.matches(Build.MODEL)) return true
    }
    return false
}
