/*
 * Setters that each write one value into part of an ApiMethod. Parameter setters wrap the value as
 * a RequestParam in dealtParameters, path setters add a PathParam to pathParameters, and the
 * others assign baseUrl, pathSuffix or halfLogin. Null values and empty strings are skipped in
 * most setters, so an absent argument leaves the method's existing configuration unchanged.
 */
package com.melritec.core.network;

import android.text.TextUtils;

import com.melritec.core.network.utils.NetworkUtils;

public abstract class ConfigSetter {

    protected String key;
    protected boolean encode;

    abstract void apply(final ApiMethod method, Object value);

    public final static class ParamSetter extends ConfigSetter {
        int type;

        public ParamSetter(String name, int type, boolean encode) {
            this.key = name;
            this.type = type;
            this.encode = encode;
        }

        @Override
        void apply(ApiMethod method, Object value) {

            // Because && binds tighter than ||, this reads as "null, or an empty String"; a
            // non-String value such as an empty list still passes.
            if (value == null || value instanceof String && TextUtils.isEmpty((String) value)) {
                return;
            }

            // Argument order follows the RequestParam constructor: the result of
            // NetworkUtils.isEncodable becomes the parameter's signed flag, and this setter's
            // encode flag becomes its encrypted flag.
            RequestParam requestParam = new RequestParam(key, value, NetworkUtils.isEncodable(value), type, encode);
            method.dealtParameters.add(requestParam);
        }
    }

    final static class PathParamSetter extends ConfigSetter {
        PathParamSetter(String name) {
            key = name;
        }

        @Override
        void apply(ApiMethod method, Object value) {
            if (value == null || value instanceof String && TextUtils.isEmpty((String) value)) {
                return;
            }
            PathParam param = new PathParam(key, value);
            method.pathParameters.add(param);
        }
    }

    final static class BaseUrlSetter extends ConfigSetter {
        BaseUrlSetter(String name) {
            key = name;
        }

        @Override
        void apply(ApiMethod method, Object value) {
            if (value != null && value instanceof String && !TextUtils.isEmpty(((String) value))) {
                method.baseUrl = ((String) value);
            }
        }
    }

    final static class TrimmedStringSetter extends ConfigSetter {
        TrimmedStringSetter(String name) {
            key = name;
        }

        @Override
        void apply(ApiMethod method, Object value) {
            // Trimming happens before the emptiness check, so a value of only spaces leaves
            // pathSuffix as it was.
            if (value != null && value instanceof String) {
                String stringValue = ((String) value).trim();
                if (!TextUtils.isEmpty(stringValue)) {
                    method.pathSuffix = stringValue;
                }
            }
        }
    }

    final static class HalfLoginSetter extends ConfigSetter {
        HalfLoginSetter(String name) {
            key = name;
        }

        @Override
        void apply(ApiMethod method, Object value) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            // Only the key "isHalfLogin" has any effect. The cast means a value that is not a
            // Boolean throws ClassCastException.
            switch (key) {
                case "isHalfLogin":
                    method.halfLogin = (Boolean) value;
                    break;
            }
        }
    }
}
