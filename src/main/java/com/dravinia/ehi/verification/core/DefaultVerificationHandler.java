package com.dravinia.ehi.verification.core;

/**
 * 默认验证处理
 */
public class DefaultVerificationHandler implements VerificationHandler {

}
