/*
 * Two-way choice between acting on a single device or on a group.
 */
package com.valmelor.colbor.model.enumerate;

public enum ModeType {
    Device,
    Group
}
