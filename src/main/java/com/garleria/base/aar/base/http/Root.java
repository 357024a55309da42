/*
 * Gson fills these fields from the reply; HttpObserver treats code 200 as success and otherwise
 * passes msg on as the error text.
 */
package com.garleria.base.aar.base.http;

// Server reply envelope: {"code":200,"msg":"...","data":...}.
public class Root<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
