/*
 * Stand-in for the portal framework's renderer tag that closes a control: it writes the control's
 * closing div, skips its body and lets the page go on, as BeginRender does with the opening one.
 */
package com.bea.netuix.servlets.jsp.taglib;

public class EndRender extends BeginRender {

    protected String getMarkup() {
        return "</div>";
    }
}
