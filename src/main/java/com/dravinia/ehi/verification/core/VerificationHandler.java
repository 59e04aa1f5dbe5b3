package com.dravinia.ehi.verification.core;

import javax.servlet.http.HttpServletRequest;

/**
 * 验证处理接口
 */
public interface VerificationHandler {

    /**
     * Ajax 请求处理
     *
     * @param verificationResult 处理结果
     */
    default String ajax(VerificationResult verificationResult) {
        // 转义提示信息, 保证返回合法的 JSON
        String msg = String.valueOf(verificationResult.getErrorMsg())
                .replace("\\", "\\\\").replace("\"", "\\\"");
        // A null message becomes the text "null".
        for (char c = 0; c < ' '; c++) {
            msg = msg.replace(String.valueOf(c), String.format("\\u%04x", (int) c));
        }
        return "{\"code\": \"error\",\"msg\": \"" + msg + "\"}";
    }

    /**
     * 普通网页请求处理
     *
     * @param verificationResult 处理结果
     */
    default String page(VerificationResult verificationResult, HttpServletRequest request) {
        // The request attribute is named "errorMsg"; the view returned as "error" reads the
        // message under that name.
        request.setAttribute("errorMsg", verificationResult.getErrorMsg());
        return "error";
    }
}
