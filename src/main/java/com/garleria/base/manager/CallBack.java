/*
 * A single untyped callback; the receiver must cast the object it is given.
 */
package com.garleria.base.manager;

public interface CallBack {
    void onCallBack(Object obj);
}
