package com.dravinia.ehi.verification.core;

import com.dravinia.ehi.verification.annotation.*;
import org.junit.Test;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.bind.annotation.*;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;
import static org.springframework.test.web.servlet.setup.MockMvcBuilders.standaloneSetup;

@RestController
@Verification(params = @Param(value = "n", nullMsg = "a\"b\\c\nd"))
public class VerificationInterceptorTest {

    private final MockMvc mvc = standaloneSetup(this)
            .addInterceptors(new VerificationInterceptor(new DefaultVerificationHandler())).build();

    @RequestMapping("/p")
    public String page() { return "ok"; }

    @RequestMapping("/r")
    @Verification(params = {@Param(value = "a", nullFor = "b", pattern = "\\d+"),
            @Param(value = "p", require = false, asFor = "a", errorMsg = "diff"),
            @Param(value = "c", nullMsg = "no c", errorMsg = "bad c", len = @Len(min = 2, max = 3))})
    public String checked() { return "ok"; }

    private void fails(String uri, String errorMsg) throws Exception {
        mvc.perform(get(uri)).andExpect(view().name("error")).andExpect(request().attribute("errorMsg", errorMsg));
    }

    @Test
    public void pageRequestUsesClassRules() throws Exception {
        fails("/p", "a\"b\\c\nd");
        mvc.perform(get("/p?n=x")).andExpect(content().string("ok"));
    }

    @Test
    public void ajaxRequestGetsJson() throws Exception {
        mvc.perform(get("/p").header("X-Requested-With", "XMLHttpRequest"))
                .andExpect(content().string("{\"code\": \"error\",\"msg\": \"a\\\"b\\\\c\\u000ad\"}"));
    }

    @Test
    public void rules() throws Exception {
        fails("/r", "a不能为空");
        fails("/r?a=x", "a格式不正确");
        fails("/r?a=1&p=2", "diff");
        fails("/r?a=1&p=1", "no c");
        fails("/r?a=1&c=x", "bad c");
        fails("/r?a=1&c=xyzw", "bad c");
        mvc.perform(get("/r?b=1&c=xyz")).andExpect(content().string("ok"));
    }
}
