package com.melritec.common.global.entity;

/** The news of a watchlist group finished loading. */
public class LoadNewsFinish {
}
