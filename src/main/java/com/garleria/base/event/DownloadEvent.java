/*
 * Empty EventBus type with no payload or members.
 */
package com.garleria.base.event;

public class DownloadEvent {
}
