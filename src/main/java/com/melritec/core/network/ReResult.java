package com.melritec.core.network;

/** The envelope of a JSON response: {"code": 0, "message": "", "data": ...}; data is kept as JSON text. */
public class ReResult {
    public int code;
    public String message = "";
    public String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
