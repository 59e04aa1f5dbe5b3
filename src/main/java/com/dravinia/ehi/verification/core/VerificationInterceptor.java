/*
 * Checks request parameters against @Verification rules before a controller method runs, and
 * answers the request itself on the first rule that fails. Failed checks throw
 * VerificationException, which is caught here and turned into a VerificationResult for the
 * VerificationHandler. Ajax requests get the handler's JSON written directly and the chain
 * stopped; other requests get the handler's page view instead of the controller's output.
 */
package com.dravinia.ehi.verification.core;

import com.dravinia.ehi.verification.annotation.Param;
import com.dravinia.ehi.verification.annotation.Verification;
import com.dravinia.ehi.verification.exception.VerificationException;
import org.springframework.util.ObjectUtils;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.ModelAndViewDefiningException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 请求参数校验拦截器
 */
public class VerificationInterceptor implements HandlerInterceptor {

    /**
     * 校验失败时的处理
     */
    private final VerificationHandler verificationHandler;

    public VerificationInterceptor(VerificationHandler verificationHandler) {
        this.verificationHandler = verificationHandler;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Handlers that are not controller methods, such as static resources, pass without any
        // checks.
        if (!(handler instanceof HandlerMethod)) {
            return true;
        }
        HandlerMethod method = (HandlerMethod) handler;
        // Method-level rules replace class-level rules entirely rather than adding to them; with
        // neither annotation the loop runs over an empty array.
        Verification verification = method.hasMethodAnnotation(Verification.class)
                ? method.getMethodAnnotation(Verification.class) : method.getBeanType().getAnnotation(Verification.class);
        try {
            for (Param param : verification == null ? new Param[0] : verification.params()) {
                String value = request.getParameter(param.value());
                if (ObjectUtils.isEmpty(value)) {
                    // An empty value fails only when the parameter is required and the parameter
                    // named by nullFor is also empty; e.g. /r?b=1 passes without a because b is
                    // set.
                    if (param.require() && ObjectUtils.isEmpty(request.getParameter(param.nullFor()))) {
                        throw new VerificationException(param.nullMsg().isEmpty() ? param.value() + "不能为空" : param.nullMsg());
                    }
                } else if (!param.asFor().isEmpty() && !value.equals(request.getParameter(param.asFor()))
                        || !param.pattern().isEmpty() && !value.matches(param.pattern())
                        || value.length() < param.len().min() || param.len().max() > 0 && value.length() > param.len().max()) {
                    // A non-empty value fails if it differs from the asFor parameter, does not
                    // match the whole pattern, or has the wrong length; max 0 means no upper
                    // bound, so with min 2 and max 3 both "x" and "xyzw" fail.
                    throw new VerificationException(param.errorMsg().isEmpty() ? param.value() + "格式不正确" : param.errorMsg());
                }
            }
        } catch (VerificationException e) {
            VerificationResult result = new VerificationResult(e.getMessage());
            if ("XMLHttpRequest".equals(request.getHeader("X-Requested-With"))) {
                response.setContentType("application/json;charset=UTF-8");
                response.getWriter().write(verificationHandler.ajax(result));
                return false;
            }
            // Spring renders the ModelAndView carried by this exception in place of the
            // controller's response.
            throw new ModelAndViewDefiningException(new ModelAndView(verificationHandler.page(result, request)));
        }
        return true;
    }
}
