/*
 * Name and value pair whose value HttpRequestBuilder substitutes for the "{name}" placeholder in
 * an API path.
 */
package com.melritec.core.network;

public class PathParam {

    private String name;
    private Object value;

    PathParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
