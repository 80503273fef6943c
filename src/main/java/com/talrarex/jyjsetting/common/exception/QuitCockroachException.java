/*
 * Package-private unchecked exception that carries only a detail message.
 */
package com.talrarex.jyjsetting.common.exception;

final class QuitCockroachException extends RuntimeException {
    public QuitCockroachException(String detailMessage) {
        super(detailMessage);
    }
}
