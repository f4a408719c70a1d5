/*
 * Declares a callback with one method that receives a single String result.
 */
package com.melritec.common.manager;

public interface StringCallback {
    void onResult(String result);
}
