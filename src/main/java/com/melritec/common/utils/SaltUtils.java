package com.melritec.common.utils;

/**
 * The salt AccountInfoPresenter.loadHashedInfo joins to the device info before hashing. No file of
 * the sources holds it and no endpoint, setting or entity hands it (a secret kept out of the
 * sources), so none is made up: getSalt throws, and loadHashedInfo ends in its error path (the
 * view is not told).
 */
public final class SaltUtils {

    private SaltUtils() {
    }

    public static String getSalt() {
        throw new IllegalStateException("the salt is not in the sources");
    }
}
