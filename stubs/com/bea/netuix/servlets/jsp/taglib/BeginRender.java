/*
 * Stand-in for the portal framework's renderer tag that opens a control: it writes the control's
 * opening div, skips its body and lets the page go on.
 */
package com.bea.netuix.servlets.jsp.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class BeginRender extends TagSupport {

    public int doStartTag() throws JspException {
        try {
            pageContext.getOut().print(getMarkup());
        }
        catch (IOException ex) {
            throw new JspException(ex);
        }
        return SKIP_BODY;
    }

    protected String getMarkup() {
        return "<div>";
    }
}
