package com.melritec.common.manager;

/**
 * @Describe 本类为占位类
 **/
public final class ReservedManagerTwo {
}
