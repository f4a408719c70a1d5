package com.melritec.common.global.constant;

import com.melritec.common.env.EnvConfig;

/** App-wide constants. */
public final class Constants {

    /** The flag of the environment this process runs against. */
    public static final int hostFlag = EnvConfig.INSTANCE.getFlag();

    private Constants() {
    }
}
