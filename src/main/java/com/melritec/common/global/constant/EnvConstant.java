package com.melritec.common.global.constant;

/** The codes of the server environments (EnvConfig's flag). */
public class EnvConstant {
    public static final int TEST_CODE = 0;
    public static final int PRE_CODE = 1;
    public static final int PROD_CODE = 2;
    public static final int CANARY_CODE = 3;
    public static final int DEV_CODE = 4;
}
