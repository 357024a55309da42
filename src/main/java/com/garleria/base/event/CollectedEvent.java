/*
 * EventBus message that reports the new collected state.
 */
package com.garleria.base.event;

public class CollectedEvent {
    public static class Success {
        public boolean collected;

        public Success(boolean collected) {
            this.collected = collected;
        }
    }
}
