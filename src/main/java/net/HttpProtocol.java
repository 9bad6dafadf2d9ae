/*
 * Two HTTP protocol versions, 1.0 and 1.1, as enum constants.
 */
package net;

public enum HttpProtocol {
    HTTP_1_0,
    HTTP_1_1
}
