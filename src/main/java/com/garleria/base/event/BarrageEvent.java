/*
 * EventBus message that carries the text to send.
 */
package com.garleria.base.event;

public class BarrageEvent {
    public static class Send {
        public String content;

        public Send(String content) {
            this.content = content;
        }
    }
}
