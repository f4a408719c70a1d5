package com.melritec.mdtrade.presenter;

/**
 * placeholder
 */
public final class PresenterPlaceholder {
}
