/*
 * Unchecked exception that carries only a message, so methods throwing it need no throws clause.
 */
package com.dravinia.ehi.verification.exception;

/**
 * 参数校验异常
 */
public class VerificationException extends RuntimeException {

    public VerificationException(String msg) {
        super(msg);
    }
}
