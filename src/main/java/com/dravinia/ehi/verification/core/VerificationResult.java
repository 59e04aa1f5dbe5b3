/*
 * Holds the one error message from a failed check, for the verification handler's JSON and page
 * output.
 */
package com.dravinia.ehi.verification.core;

/**
 * 验证结果
 */
public class VerificationResult {

    /**
     * 错误提示信息
     */
    private final String errorMsg;

    public VerificationResult(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
