/*
 * Receives console output as a type code and one or more message parts.
 */
package com.dralelix.debug;

public interface IDebugLog {
    void console(int type, String... msg);
}
