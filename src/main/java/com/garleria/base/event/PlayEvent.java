/*
 * EventBus markers with no payload; subscribers tell them apart by type only.
 */
package com.garleria.base.event;

public class PlayEvent {
    public static class Refresh {
    }

    public static class SetDefaultView {
    }

    public static class SetView {
    }
}
