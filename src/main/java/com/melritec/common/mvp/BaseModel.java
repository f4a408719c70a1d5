package com.melritec.common.mvp;

/**
 * A model with no data of its own; presenters that make their requests directly use it.
 */
public class BaseModel implements IModel {
}
