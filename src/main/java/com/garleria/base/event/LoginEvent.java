/*
 * EventBus marker with no payload, told apart by its type alone.
 */
package com.garleria.base.event;

public class LoginEvent {
    public static class UserInfoChanged {
    }
}
