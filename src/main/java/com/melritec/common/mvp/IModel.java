package com.melritec.common.mvp;

/**
 * The data side of a screen's presenter: where its requests come from.
 */
public interface IModel {
}
