/*
 * Empty payload type for replies whose data is not read.
 */
package com.garleria.base.entity;

public class SimpleEntity {
}
